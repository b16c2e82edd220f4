/*
 * Shows one category's fatwa search results as a paged list with pull-to-refresh, and serves as
 * one page of the search results pager. The category and keyword come from the arguments. initUI
 * sets up the list, scroll paging and refresh, then asks the presenter for page offset+1. Paging
 * state lives in two fields. offset is the last page loaded, and afterLoad gates loads triggered
 * by scrolling. afterLoad is cleared when a request goes out. It is set again 1.5 s after a
 * non-empty page arrives, or at once on timeout or error. A favorite toggle stores the fatwa ID,
 * position and wanted state in fields, which the confirmation callback then reads.
 */
package com.selbevex.daraleftaa.ui.searchResult.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.FragmentSearchFatwaBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.MobileFatawaDTO;
import com.selbevex.daraleftaa.model.data.dto.SearchCategoryDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.fatwaDetails.view.FatwaDetailsActivity;
import com.selbevex.daraleftaa.ui.searchResult.presenter.SearchFatwaPresenter;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.LinearPaginationScrollListener;

import java.util.ArrayList;

public class SearchFatwaFragment extends Fragment implements SearchFatwaView {
    public SearchFatwaFragment() {
    }

    private SearchCategoryDTO categoryDTO;
    private SearchFatwaAdapter adapter;
    private FragmentSearchFatwaBinding binding;
    private boolean loadedFirstTime;
    // Store instance variables
    private long currentFatwaId;
    private int currentPosition;
    private boolean currentIsAddToFavorite;
    /**
     * The presenter is created at field initialisation and keeps a reference to this fragment as
     * its view.
     */
    private SearchFatwaPresenter presenter = new SearchFatwaPresenter(this);
    /**
     * Scroll-triggered loads run only while this is true. It is false from the moment a request is
     * sent until a reply or a failure re-enables it.
     */
    private boolean afterLoad = false;
    /**
     * Index of the last page loaded. -1 means none yet, so the first request asks for page 0.
     */
    int offset = -1;
    private String mSearchKeyWord = "";


    /**
     * Category and keyword are set as fields and also kept in the arguments Bundle, from which
     * onCreate reads them back when the system recreates this page.
     */
    public static SearchFatwaFragment newInstance(SearchCategoryDTO result, String mSearchKeyWord) {
        SearchFatwaFragment fragment = new SearchFatwaFragment();
        Bundle args = new Bundle();
        fragment.categoryDTO = result;
        fragment.mSearchKeyWord = mSearchKeyWord;
        args.putString("category", new Gson().toJson(result));
        args.putString("keyWord", mSearchKeyWord);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, which newInstance guarantees. This also restores both
        // values when the system recreates the fragment.
        categoryDTO = new Gson().fromJson(getArguments().getString("category"), SearchCategoryDTO.class);
        mSearchKeyWord = getArguments().getString("keyWord");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchFatwaBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        try {
            binding.tvCategoryName.setText(categoryDTO.getName());
            // Without an item animator, the notifyItemChanged calls after favorite updates redraw
            // rows without a change animation.
            binding.allFatwaCategoryDetailsRC.setItemAnimator(null);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            binding.allFatwaCategoryDetailsRC.setLayoutManager(mLayoutManager);
            // isLoading and isLastPage always answer false here, so the afterLoad check in
            // loadMoreItems is the only gate this code adds.
            binding.allFatwaCategoryDetailsRC.addOnScrollListener(new LinearPaginationScrollListener(mLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    if (afterLoad) {
                        GetMobileFatwaByCategoryId();
                    }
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
            adapter = new SearchFatwaAdapter(new ArrayList<>(), this);
            binding.allFatwaCategoryDetailsRC.setAdapter(adapter);

            // A refresh empties the list and resets offset to -1, so the reload asks for page 0
            // again. The spinner is stopped at once, and the loader dialog shows progress instead.
            binding.swipeContainer.setOnRefreshListener(() -> {
                adapter.clear();
                afterLoad = false;
                binding.swipeContainer.setRefreshing(false);
                offset = -1;
                GetMobileFatwaByCategoryId();

            });

            binding.swipeContainer.setBackgroundColor(Color.TRANSPARENT);
            binding.swipeContainer.setColorSchemeResources(
                    android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);

            binding.emptyView.noDataMessage.setText(R.string.no_fatawa_founded);
            GetMobileFatwaByCategoryId();



        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends the next page request. Example: once pages 0 and 1 have loaded, offset is 1 and this
     * asks for page 2.
     */
    private void GetMobileFatwaByCategoryId() {
        // Cleared before sending, so scrolling during the request cannot send another. If a page
        // comes back empty, offset stays the same and afterLoad stays false, so paging stops until
        // a refresh.
        afterLoad = false;
        presenter.GetMobileFatwaByCategoryId(offset + 1, categoryDTO.getID(), mSearchKeyWord);
    }

    @Override
    public void onFatwaCategoryDetails(ListModel<MobileFatawaDTO> response) {
        try {
            loadedFirstTime = true;
            if (response.getModel() != null && response.getModel().size() > 0) {
                // offset moves forward only when the page had items, so an empty reply does not
                // skip a page index.
                offset++;
                afterLoad = false;
                // The no-argument Handler uses the current thread's looper. That is the main
                // thread here, because the presenter observes on it. Scroll paging reopens after
                // 1500 ms.
                Handler handler = new Handler();
                Runnable r = () -> afterLoad = true;
                handler.postDelayed(r, 1500);
                adapter.addToList(response.getModel());
            }
        } catch (Exception ee) {
            AppUtils.makeToast(getContext(), getString(R.string.try_again), FancyToast.ERROR);
        }
        // This runs even when no items came back, so an empty first page shows the empty view.
        handleUiEmptyViews(Constants.UI_STAT_DATA_VIEW);
    }

    @Override
    public void onFavoriteAndUnfavoriteFatwa(ObjectModel<Boolean> response) {
        try {
            onDismissLoader();
            // getModel returns a Boolean. A null value fails on unboxing and falls into the catch,
            // which shows the retry toast.
            if (response.getModel()) {
                // Uses the fields saved by toggleFavorit, because the response carries only a
                // success flag.
                adapter.updateFavoritFatwa(currentFatwaId, currentIsAddToFavorite, currentPosition);
            } else {
                AppUtils.makeToast(getContext(), getString(R.string.try_again), FancyToast.ERROR);
            }
        } catch (
                Exception ee) {
            AppUtils.makeToast(getContext(), getString(R.string.try_again), FancyToast.ERROR);
        }
    }

    @Override
    public void onFinished() {
        AppUtils.HideLoader();
    }

    @Override
    public void onDismissLoader() {
        AppUtils.HideLoader();
    }

    @Override
    public void onShowLoader() {
        AppUtils.ShowLoader(getContext(), getString(R.string.loading));
    }

    @Override
    public void onTimeOut() {
        AppUtils.HideLoader();
        // afterLoad is reopened without moving offset, so the next scroll retries the same page.
        afterLoad = true;
        handleUiEmptyViews(Constants.UI_STAT_NETWORK_ERROR);
    }

    @Override
    public void onError(int errCode) {
        AppUtils.HideLoader();
        // As on timeout, paging reopens at the same offset, so scrolling retries the failed page.
        afterLoad = true;
        AppUtils.makeToast(getContext(), AppUtils.getMessage(errCode, getContext()), FancyToast.ERROR);
        handleUiEmptyViews(Constants.UI_STAT_DATA_ERROR);
    }

    @Override
    public void onTokenEnded(int errCode) {
        // The host activity must be a BaseActivity, or this cast throws.
        AppUtils.handleNoAuth((BaseActivity) getActivity());
    }

    private void setRefreshOf() {
        try {
            if (binding.swipeContainer.isRefreshing()) {
                binding.swipeContainer.setRefreshing(false);
            }
        } catch (Exception ee) {
        }
    }

    /**
     * If the list has any rows, it is shown whatever uiState says. Only an empty list picks
     * between the network error view and the empty view.
     */
    private void handleUiEmptyViews(int uiState) {
        try {
            setRefreshOf();
            if (adapter.getItemCount() > 0) {
                binding.allFatwaCategoryDetailsRC.setVisibility(View.VISIBLE);
                binding.emptyView.getRoot().setVisibility(View.GONE);
                binding.networkErroreView.getRoot().setVisibility(View.GONE);
            } else if (uiState == Constants.UI_STAT_NETWORK_ERROR) {//show network error view
                binding.allFatwaCategoryDetailsRC.setVisibility(View.GONE);
                binding.emptyView.getRoot().setVisibility(View.GONE);
                binding.networkErroreView.getRoot().setVisibility(View.VISIBLE);
            } else { //show empty view
                binding.allFatwaCategoryDetailsRC.setVisibility(View.GONE);
                binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                binding.networkErroreView.getRoot().setVisibility(View.GONE);
            }
        } catch (Exception ee) {
            // If anything here throws, the fallback shows the list and hides both message views.
            binding.allFatwaCategoryDetailsRC.setVisibility(View.VISIBLE);
            binding.emptyView.getRoot().setVisibility(View.GONE);
            binding.networkErroreView.getRoot().setVisibility(View.GONE);
        }

    }


    public void toggleFavorit(long currentFatwaId, long langId, int currentPosition, boolean currentIsAddToFavorite) {
        try {
            // Guests get the login dialog and no request is sent. The cast requires the host to be
            // SearchResultActivity.
            if (DataManager.getInstance().getCashedUserData().isGuest()) {
                BaseActivity baseActivity = (SearchResultActivity) getActivity();
                baseActivity.showLoginDialog(baseActivity, null);
                return;
            }
            // Saved before the request so that onFavoriteAndUnfavoriteFatwa can apply the result
            // to the right row.
            this.currentFatwaId = currentFatwaId;
            this.currentPosition = currentPosition;
            this.currentIsAddToFavorite = currentIsAddToFavorite;
            presenter.toggleFavorit(currentFatwaId, langId, currentIsAddToFavorite);
        } catch (Exception ee) {
            onDismissLoader();
        }
    }

    public void openFatwaDetails(MobileFatawaDTO fatwa) {
        try {
            Intent i = new Intent(getContext(), FatwaDetailsActivity.class);
            // FatwaDetailsActivity receives only the ID, under the extra key "fatwa_id".
            i.putExtra("fatwa_id", fatwa.getID());
            startActivity(i);
        } catch (Exception e) {
        }
    }
}
