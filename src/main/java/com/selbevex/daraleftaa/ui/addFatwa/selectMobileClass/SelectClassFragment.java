/*
 * Full-screen dialog that lists mobile classes page by page and, when a row is tapped, closes and
 * passes that class to its OnSelectClassListener. offset holds the index of the last page loaded
 * (-1 before any); each request asks for offset+1, and offset advances only when a non-empty page
 * arrives. afterLoad gates the scroll listener: it is false while a request is pending and turns
 * true 300 ms after a page is added. Pull to refresh clears the rows and resets offset so loading
 * starts again from page 0. Presenter callbacks switch the progress bar and choose among the list,
 * an empty message and a network error view.
 */
package com.selbevex.daraleftaa.ui.addFatwa.selectMobileClass;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.FragmentSelectClassBinding;
import com.selbevex.daraleftaa.model.data.dto.MobileClassesDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.ui.addFatwa.presenter.SelectClassPresenter;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.LinearPaginationScrollListener;

import java.util.ArrayList;

public class SelectClassFragment extends DialogFragment implements SelectClassView {

    private FragmentSelectClassBinding binding;
    /**
     * Created along with the fragment, before any view exists; its callbacks use binding, so
     * onDestroyView disposes it first.
     */
    SelectClassPresenter presenter=new SelectClassPresenter(this);
    MobileClassAdapter adapter;
    /**
     * -1 means no page loaded yet, so the first request is page 0.
     */
    private int offset=-1;
    private OnSelectClassListener listener;
    /**
     * Set to false when a request is sent, and to true only after a non-empty page has been added.
     */
    private boolean afterLoad;

    /**
     * The listener lives only in a field, not in the arguments Bundle, so the system does not
     * restore it when it recreates the fragment.
     */
    public static SelectClassFragment newInstance(OnSelectClassListener listener){
        SelectClassFragment fragment=new SelectClassFragment();
        fragment.listener=listener;
        return  fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
        // Restored by the system without its caller's listener: it closes, to be opened again.
        if (listener == null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=FragmentSelectClassBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {

            binding.closeBTN.setOnClickListener(v -> dismiss());
            binding.parentLyt.setOnClickListener(v -> dismiss());
            binding.allClassesRC.setItemAnimator(null);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            binding.allClassesRC.setLayoutManager(layoutManager);
            // Scrolling to the last row asks for the next page once the previous one has settled.
            binding.allClassesRC.addOnScrollListener(new LinearPaginationScrollListener(layoutManager) {
                @Override
                protected void loadMoreItems() {
                    // Only afterLoad decides whether a page loads; the other overrides return
                    // constants. After an empty page or an error, afterLoad stays false, so
                    // further scrolling requests nothing until a refresh.
                    if (afterLoad)
                        getAllClasses();
                }

                @Override
                public int getTotalPageCount() {
                    return 0;
                }

                @Override
                public boolean isLastPage() {
                    return false;
                }

                @Override
                public boolean isLoading() {
                    return false;
                }
            });
            adapter = new MobileClassAdapter(new ArrayList<>(), this);
            binding.allClassesRC.setAdapter(adapter);
            // The swipe spinner is stopped at once, and progressBar shows the reload instead. With
            // offset back at -1, the reload asks for page 0.
            binding.swipeContainer.setOnRefreshListener(() -> {
                adapter.clear();
                afterLoad = false;
                binding.swipeContainer.setRefreshing(false);
                offset = -1;
                getAllClasses();
            });

            binding.swipeContainer.setBackgroundColor(Color.TRANSPARENT);
            // Configure the refreshing colors
            binding.swipeContainer.setColorSchemeResources(
                    android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            // Runs after the adapter is attached, so the first page's rows have somewhere to go.
            getAllClasses();
            binding.emptyView.noDataMessage.setText(R.string.no_classes_founded);
        }catch (Exception e){

        }

    }


    private void getAllClasses() {
        // Cleared before the request is sent, so scroll events during loading send no second
        // request for the same page.
        afterLoad=false;
        presenter.getAllClasses(offset+1);
    }
    @Override
    public void onStart() {
        // Sets the dialog window to the display's full width and height in pixels; a 1080×2340
        // display gives a 1080×2340 window. This is done before super.onStart().
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = width;
        params.height  = height ;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Disposed before the view is torn down, so a late page or error does not reach callbacks
        // that use binding.
        presenter.dispose();
        super.onDestroyView();
    }

    @Override
    public void onFinished() {
        binding.progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onDismissLoader() {
        binding.progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onShowLoader() {
        binding.progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void onTimeOut() {
        binding.progressBar.setVisibility(View.GONE);
        // UI_STAT_NETWORK_ERROR selects the network error view when the list is empty.
        handleUiEmptyViews(Constants.UI_STAT_NETWORK_ERROR);
    }

    @Override
    public void onError(int errCode) {
        binding.progressBar.setVisibility(View.GONE);
        // Any state other than UI_STAT_NETWORK_ERROR shows the no-data message when the list is
        // empty.
        handleUiEmptyViews(Constants.UI_STAT_DATA_ERROR);

    }


    private void setRefreshOf(){
        try {
            if (binding.swipeContainer.isRefreshing()) {
                binding.swipeContainer.setRefreshing(false);
            }
        }catch (Exception ignored){}
    }

    /**
     * Existing rows always win. Otherwise UI_STAT_NETWORK_ERROR shows the network error view and
     * any other state shows the empty message. On an exception the list stays visible.
     */
    private void handleUiEmptyViews(int uiState) {
        try {
            setRefreshOf();
            if (adapter.getItemCount()>0){
                binding.allClassesRC.setVisibility(View.VISIBLE);
                binding.emptyView.getRoot().setVisibility(View.GONE);
                binding.networkErroreView.getRoot().setVisibility(View.GONE);
            }else{if (uiState==Constants.UI_STAT_NETWORK_ERROR){
                //Network error occurred
                binding.allClassesRC.setVisibility(View.GONE);
                binding.emptyView.getRoot().setVisibility(View.GONE);
                binding.networkErroreView.getRoot().setVisibility(View.VISIBLE);
            }else{
                binding.allClassesRC.setVisibility(View.GONE);
                binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                binding.networkErroreView.getRoot().setVisibility(View.GONE);
            }}
        }catch (Exception e){
            binding.allClassesRC.setVisibility(View.VISIBLE);
            binding.emptyView.getRoot().setVisibility(View.GONE);
            binding.networkErroreView.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onTokenEnded(int errCode) {
        // The host activity is cast to BaseActivity, so this throws ClassCastException if the
        // fragment is shown by any other kind of activity.
        AppUtils.handleNoAuth((BaseActivity) getActivity());

    }

    public void selectClass(MobileClassesDTO mItem) {
        // The dialog closes before the listener runs, so the listener works with the dialog
        // already dismissed.
        dismiss();
        listener.onClassSelected(mItem);
    }

    @Override
    public void onGetAllCategories(ListModel<MobileClassesDTO> response) {
        try{
            // A null or empty page leaves offset and afterLoad unchanged. With offset 0, a page of
            // 20 classes moves offset to 1, so the next request is page 2.
            if (response.getModel() != null && response.getModel().size() > 0) {
                offset++;
                afterLoad=false;
                // new Handler() uses the current thread's looper, which here is the main thread,
                // so afterLoad turns true 300 ms later on that thread.
                new Handler().postDelayed(() -> afterLoad=true,300);
                adapter.addToList(response.getModel());
            }
        }catch (Exception e){
            // A failure while adding rows shows a try-again toast, and the empty-view handling
            // still runs below.
            AppUtils.makeToast(getContext(),getString(R.string.try_again),FancyToast.ERROR);
        }

        // UI_STAT_DATA_VIEW is not the network state, so with no rows the empty message shows, and
        // with rows the list shows.
        handleUiEmptyViews(Constants.UI_STAT_DATA_VIEW);
    }

    public interface OnSelectClassListener{
        void onClassSelected(MobileClassesDTO mobileClassesDTO);
    }
}
