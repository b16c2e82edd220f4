/*
 * Shows search results as a horizontal strip of categories above a ViewPager2 of result pages,
 * both driven by one category list. onCreate inflates the binding, then initUI wires the refresh
 * button, the paginated strip and the pager, and asks the presenter for the first page. The
 * presenter answers through the SearchResultView callbacks. Each non-empty answer appends to the
 * strip adapter's list, which the pager adapter was built on, and then refreshes the pager. Page
 * swipes and strip clicks are kept in step through onPageSelected and setCurrentPage.
 */
package com.selbevex.daraleftaa.ui.searchResult.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivitySearchResultBinding;
import com.selbevex.daraleftaa.model.data.dto.SearchCategoryDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.searchResult.presenter.SearchResultPresenter;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.LinearPaginationScrollListener;

import java.util.ArrayList;

public class SearchResultActivity extends BaseActivity implements SearchResultView {

    private ActivitySearchResultBinding binding;
    private String keyWord;
    private SearchResultCategoryAdapter adapter;
    /**
     * Category id from the launching intent; it stays 0 when the extra is absent.
     */
    private long categoryId;
    private SearchFragmentPagerAdapter mSearchFragmentPagerAdapter;
    private SearchResultPresenter presenter = new SearchResultPresenter(this);
    /**
     * Gate for scroll-triggered loading. It is false while a request is pending and for 1.5
     * seconds after a page arrives, and true once that delay has passed.
     */
    private boolean afterLoad = false;
    /**
     * Index of the last page loaded, -1 before any. Requests ask for offset + 1, so after two
     * pages offset is 1 and the next request asks for page 2.
     */
    int offset = -1;
    private boolean loadedFirstTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
    }

    private void initUI() {
        try {

            keyWord = getIntent().getStringExtra("keyWord");
            try {
                categoryId = getIntent().getLongExtra("CategoryId", 0);
            } catch (Exception e) {
            }
            binding.toolbar.mBackButton.setOnClickListener(view -> onBackPressed());
            // Refresh returns to the state before the first load: an empty list, offset -1 and a
            // closed load gate. It then rebuilds the pager on the emptied list and asks for page 0
            // again. Any failure only hides the loader.
            binding.btnRefresh.setOnClickListener(v -> {
                try {
                    adapter.clear();
                    afterLoad = false;
                    offset = -1;
                    refreshAdapter();
                    initFragments();
                    GetFatwaCategoriesWithFatwaCount();
                } catch (Exception e) {
                    onDismissLoader();
                }
            });
            binding.allSearchResultRC.setItemAnimator(null);
            binding.allSearchResultRC.hasFixedSize();
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            binding.allSearchResultRC.setLayoutManager(mLayoutManager);
            // The strip loads more only through afterLoad. The page-count, last-page and loading
            // hooks return fixed values, so the listener itself never holds a call back.
            binding.allSearchResultRC.addOnScrollListener(new LinearPaginationScrollListener(mLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    if (afterLoad)
                        GetFatwaCategoriesWithFatwaCount();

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
            adapter = new SearchResultCategoryAdapter(new ArrayList<>(), this);
            binding.allSearchResultRC.setAdapter(adapter);

            initFragments();
            GetFatwaCategoriesWithFatwaCount();
            binding.emptyView.noDataMessage.setText(R.string.no_fatawa_founded);

        } catch (Exception e) {
        }
    }

    /**
     * Builds the pager adapter over the strip adapter's own list object, so both views index the
     * same categories. Unregistering first keeps the refresh path from attaching the callback
     * twice.
     */
    private void initFragments() {
        try {
            binding.viewpager.unregisterOnPageChangeCallback(callback);
        } catch (Exception e) {
        }
        binding.viewpager.setOffscreenPageLimit(3);
        mSearchFragmentPagerAdapter = new SearchFragmentPagerAdapter(this, adapter.mItemsList, keyWord);
        binding.viewpager.setAdapter(mSearchFragmentPagerAdapter);
        binding.viewpager.registerOnPageChangeCallback(callback);
    }

    private void refreshAdapter() {
        try {
            mSearchFragmentPagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    private void setRefreshOf() {
    }

    /**
     * Selecting a pager page, by swipe or through setCurrentPage, marks the same index in the
     * strip and scrolls the strip to it.
     */
    ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            adapter.setSelectedIndex(position);
            adapter.notifyDataSetChanged();
            binding.allSearchResultRC.scrollToPosition(position);
        }
    };


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Closes the load gate before each request, so scrolling cannot send a second request while
     * one is pending.
     */
    private void GetFatwaCategoriesWithFatwaCount() {
        afterLoad = false;
        presenter.GetFatwaCategoriesWithFatwaCount(keyWord, categoryId, offset + 1);
    }

    @Override
    public void onGetCategorySearchResult(ListModel<SearchCategoryDTO> fatwaCategories) {
        try {
            loadedFirstTime = true;
            // An empty or missing model list leaves offset unchanged and the gate closed, so the
            // strip stops loading more until refresh.
            if (fatwaCategories.getModel() != null && fatwaCategories.getModel().size() > 0) {

                offset++;
                afterLoad = false;
                SearchCategoryDTO allSearchCategory = new SearchCategoryDTO();
                allSearchCategory.setName(getString(R.string.all));
                // Offset is 0 only for the first page. The "All" entry, a DTO with only a name,
                // therefore goes to the front once, and only when that page has more than one
                // category; a first page of 3 gives a strip of 4.
                if (offset == 0 && fatwaCategories.getModel().size() > 1)
                    fatwaCategories.getModel().add(0, allSearchCategory);


                // Reopens the load gate 1.5 seconds later, on the looper of the thread that runs
                // this callback.
                new Handler().postDelayed(() -> afterLoad = true ,1500);

                adapter.addToList(fatwaCategories.getModel());

                refreshAdapter();
            }
        } catch (Exception e) {
            AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
        }
        // Runs on every outcome. An empty first page shows the empty view, and a failure keeps the
        // pager visible if items already exist.
        handleUiEmptyViews(Constants.UI_STAT_DATA_VIEW);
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
        AppUtils.ShowLoader(this, getString(R.string.loading));
    }

    @Override
    public void onTimeOut() {
        AppUtils.HideLoader();
        handleUiEmptyViews(Constants.UI_STAT_NETWORK_ERROR);

    }

    @Override
    public void onError(int errCode) {
        AppUtils.HideLoader();
        // The toast appears on every error, even when earlier pages stay visible.
        AppUtils.makeToast(this, AppUtils.getMessage(errCode, this), FancyToast.ERROR);
        handleUiEmptyViews(Constants.UI_STAT_DATA_ERROR);
    }

    @Override
    public void onTokenEnded(int errCode) {
        AppUtils.handleNoAuth(this);
    }


    /**
     * With items in the strip the pager always shows. Otherwise uiState 2 (timeout) shows the
     * network error view, and any other state shows the empty view.
     */
    private void handleUiEmptyViews(int uiState) {
        try {
            setRefreshOf();
            if (adapter.getItemCount() > 0) {
                binding.viewpager.setVisibility(View.VISIBLE);
                binding.emptyView.getRoot().setVisibility(View.GONE);
                binding.networkErroreView.getRoot().setVisibility(View.GONE);
            } else {
                if (uiState == Constants.UI_STAT_NETWORK_ERROR) {
                    binding.viewpager.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.GONE);
                    binding.networkErroreView.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.viewpager.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                    binding.networkErroreView.getRoot().setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // If switching views fails, the pager is shown as a fallback.
            binding.viewpager.setVisibility(View.VISIBLE);
            binding.emptyView.getRoot().setVisibility(View.GONE);
            binding.networkErroreView.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Called by the strip adapter on a click. Jumping without smooth scrolling still fires
     * onPageSelected when the page changes, and that moves the strip selection.
     */
    public void setCurrentPage(int position) {
        try {
            binding.viewpager.setCurrentItem(position, false);
        } catch (Exception e) {
        }
    }
}
