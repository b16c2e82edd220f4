/*
 * Shows a full-screen dialog listing categories page by page and hands the tapped one to the
 * listener passed to newInstance. getAllCategories asks the presenter for page offset + 1, and the
 * presenter answers through the SelectCategoryView callbacks. onGetAllCategories advances offset,
 * adds the rows to the adapter and, after a short delay, sets afterLoad again so the scroll
 * listener may ask for the next page. Swipe-to-refresh clears the adapter and starts again from
 * page 0. The loader, timeout and error callbacks hide the progress bar, and handleUiEmptyViews
 * picks the list, the empty view or the network error view.
 */
package com.selbevex.daraleftaa.ui.home.selectCategory;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.FragmentSelectCategoryBinding;
import com.selbevex.daraleftaa.model.data.dto.CategoryDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.home.adapter.CategoryAdapter;
import com.selbevex.daraleftaa.ui.home.presenter.SelectCategoryPresenter;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.LinearPaginationScrollListener;

import java.util.ArrayList;

public class SelectCategoryFragment extends DialogFragment implements SelectCategoryView {

    /**
     * Held only in this field, not in the arguments bundle, so a fragment recreated by the system
     * has it null.
     */
    private OnSelectCategoryListener listener;


    /**
     * Creating the fragment any other way leaves listener null, and onCreate then dismisses it.
     */
    public static SelectCategoryFragment newInstance(OnSelectCategoryListener listener) {
        SelectCategoryFragment fragment = new SelectCategoryFragment();
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Paging gate. It is false while a page request is in flight and turns true 300 ms after a
     * non-empty page arrives. An empty page never sets it, so scrolling asks for nothing more
     * until a refresh.
     */
    private boolean afterLoad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
        // Restored by the system without its caller's listener: it closes, to be opened again.
        if (listener == null) dismiss();
    }

    private FragmentSelectCategoryBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSelectCategoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    CategoryAdapter adapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            binding.closeBTN.setOnClickListener(v -> dismiss());
            binding.parentLyt.setOnClickListener(v -> dismiss());
            // With no item animator, rows appended page by page appear without add animations.
            binding.allCategoriesRC.setItemAnimator(null);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            binding.allCategoriesRC.setLayoutManager(linearLayoutManager);
            // Scrolling to the last row asks for the next page once the previous one has settled.
            binding.allCategoriesRC.addOnScrollListener(new LinearPaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    // getAllCategories clears afterLoad at once, so repeated scroll events while
                    // waiting send only one request.
                    if (afterLoad)
                        getAllCategories();
                }

                // These are fixed answers whatever the state; the afterLoad check in loadMoreItems
                // is what holds paging back.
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
            adapter = new CategoryAdapter(new ArrayList<>(), this);
            binding.allCategoriesRC.setAdapter(adapter);
            binding.swipeContainer.setOnRefreshListener(() -> {
                // Refresh resets paging: offset goes back to -1, so the next request is page 0,
                // which again gets the "all" row prepended.
                adapter.clear();
                afterLoad = false;
                binding.swipeContainer.setRefreshing(false);
                offset = -1;
                getAllCategories();
            });
            binding.swipeContainer.setBackgroundColor(Color.TRANSPARENT);
            binding.swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            getAllCategories();
            // handleUiEmptyViews decides when this empty-view text is visible.
            binding.emptyView.noDataMessage.setText(R.string.no_categories_founded);

        } catch (Exception ignored) {
        }
    }

    /**
     * Built in a field initializer, so it exists before onViewCreated sends the first request.
     */
    SelectCategoryPresenter presenter = new SelectCategoryPresenter(this);
    /**
     * Index of the last page loaded, or -1 when none has loaded. Example: the first request asks
     * for 0, and a non-empty reply makes offset 0, so the next scroll asks for 1. An empty reply
     * leaves offset unchanged.
     */
    private int offset = -1;

    private void getAllCategories() {
        afterLoad = false;
        presenter.getAllCategories(offset + 1);
    }


    @Override
    public void onStart() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // Sizes the dialog window to the full display in pixels, so the dialog fills the screen
        // even though it uses a dialog style.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = width;
        params.height = height;
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
        super.onStart();
    }

    @Override
    public void onGetAllCategories(ListModel<CategoryDTO> categories) {
        try {
            if (categories.getModel() != null && categories.getModel().size() > 0) {
                offset++;
                afterLoad = false;
                // the first page starts with an "all" entry
                if (offset == 0) {
                    CategoryDTO all = new CategoryDTO();
                    all.setName(getString(R.string.all));
                    categories.getModel().add(0, all);
                }
                // afterLoad turns true only 300 ms later, so scroll events during that window
                // request nothing.
                new Handler().postDelayed(() -> afterLoad = true, 300);
                adapter.addToList(categories.getModel());
            }
        } catch (Exception e) {
            // Any failure while adding rows only shows a retry toast; the view state below is
            // still updated.
            AppUtils.makeToast(getContext(), getString(R.string.try_again), FancyToast.ERROR);
        }
        // Runs even for an empty page or after the catch. UI_STAT_DATA_VIEW means the empty view
        // shows when the adapter holds nothing.
        handleUiEmptyViews(Constants.UI_STAT_DATA_VIEW);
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
        // Shows the network error view only when no rows are loaded yet; a list that already has
        // rows stays on screen.
        handleUiEmptyViews(Constants.UI_STAT_NETWORK_ERROR);
    }

    @Override
    public void onError(int errCode) {
        binding.progressBar.setVisibility(View.GONE);
        // Every error code is treated alike: the empty view shows if the list holds no rows.
        handleUiEmptyViews(Constants.UI_STAT_DATA_ERROR);
    }


    /**
     * Stops the swipe spinner if it is still showing, and swallows any failure.
     */
    private void setRefreshOf() {
        try {
            if (binding.swipeContainer.isRefreshing()) {
                binding.swipeContainer.setRefreshing(false);
            }
        } catch (Exception ignored) {
        }
    }

    // UI_STAT_NETWORK_ERROR shows the network error view, any other state the empty view
    private void handleUiEmptyViews(int uiState) {
        try {
            setRefreshOf();
            // Rows present always win: the list is visible and both status views are hidden,
            // whatever uiState is.
            if (adapter.getItemCount() > 0) {
                binding.allCategoriesRC.setVisibility(View.VISIBLE);
                binding.emptyView.getRoot().setVisibility(View.GONE);
                binding.networkErroreView.getRoot().setVisibility(View.GONE);
            } else {
                if (uiState == Constants.UI_STAT_NETWORK_ERROR) {
                    binding.allCategoriesRC.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.GONE);
                    binding.networkErroreView.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.allCategoriesRC.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                    binding.networkErroreView.getRoot().setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // If anything fails here, the code falls back to showing the list.
            binding.allCategoriesRC.setVisibility(View.VISIBLE);
            binding.emptyView.getRoot().setVisibility(View.GONE);
            binding.networkErroreView.getRoot().setVisibility(View.GONE);
        }
    }


    @Override
    public void onTokenEnded(int errCode) {
        // Assumes the host activity is a BaseActivity; the cast fails otherwise.
        AppUtils.handleNoAuth((BaseActivity) getActivity());
    }


    /**
     * Dismisses first, then notifies the listener. For the "all" row the DTO carries only its
     * display name.
     */
    public void selectCategory(CategoryDTO categoryDTO) {
        dismiss();
        listener.onCategorySelected(categoryDTO);
    }

    public interface OnSelectCategoryListener {
        void onCategorySelected(CategoryDTO categoryDTO);
    }
}
