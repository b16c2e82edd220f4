/*
 * Shows the library categories in a two-column grid with scroll paging and pull-to-refresh. Pages
 * are requested through the presenter, which calls back onShowLoader, onFatwaLibrary and
 * onDismissLoader. The offset field records the last page added. The afterLoad flag decides
 * whether scrolling may request the next page, and it opens only 1.5 seconds after a non-empty
 * page arrives. Errors and timeouts go through handleUiEmptyViews, which picks between the list,
 * the empty view and the network error view. Tapping a cell opens the category details screen.
 */
package com.selbevex.daraleftaa.ui.fawaLibrary.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityFatwaLibraryBinding;
import com.selbevex.daraleftaa.model.data.dto.CategoryDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.fatwaCategoryDetails.view.FatwaCategoryDetailsActivity;
import com.selbevex.daraleftaa.ui.fawaLibrary.presenter.FatwaLibraryPresenter;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.LinearPaginationScrollListener;

import java.util.ArrayList;

public class FatwaLibraryActivity extends BaseActivity implements FatwaLibraryView {

    private ActivityFatwaLibraryBinding binding;
    private FatwaLibraryPresenter presenter;
    private boolean loadedFirstTime;
    private FatwaLibraryAdapter adapter;
    /**
     * False while a request is pending and for 1500 ms after a page arrives; only when true does
     * scrolling fetch another page.
     */
    private boolean afterLoad = false;

    /**
     * The presenter is built here, before onCreate, and keeps this activity as its view for every
     * callback.
     */
    public FatwaLibraryActivity() {
        presenter = new FatwaLibraryPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFatwaLibraryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
    }

    private void initUI() {
        try {
            binding.toolbar.mBackButton.setOnClickListener(view -> onBackPressed());
            // With no item animator, appending or clearing pages redraws the grid without change
            // animations.
            binding.allFatwaLibraryRC.setItemAnimator(null);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            binding.allFatwaLibraryRC.setLayoutManager(gridLayoutManager);
            binding.allFatwaLibraryRC.addOnScrollListener(new LinearPaginationScrollListener(gridLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    // This flag is the only guard against repeat requests in this listener,
                    // because isLoading and isLastPage below always report false.
                    if (afterLoad) {
                        getAllFatwaLibrary();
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
            adapter = new FatwaLibraryAdapter(new ArrayList<>(), this);
            binding.allFatwaLibraryRC.setAdapter(adapter);

            // Refresh empties the adapter and resets offset to -1, so the next request asks for
            // page 0 again. The swipe spinner is stopped at once, and the loader dialog then shows
            // the progress.
            binding.swipeContainer.setOnRefreshListener(() -> {
                adapter.clear();
                afterLoad = false;
                binding.swipeContainer.setRefreshing(false);
                offset = -1;
                getAllFatwaLibrary();
            });
            binding.swipeContainer.setBackgroundColor(Color.TRANSPARENT);
            binding.swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
            binding.emptyView.noDataMessage.setText(R.string.no_dar_service);
            getAllFatwaLibrary();
        } catch (Exception ignored) {}
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Index of the last page added to the adapter, or -1 before any. For example, after pages 0
     * and 1 have loaded it is 1, and the next request asks for page 2.
     */
    int offset = -1;
    private void getAllFatwaLibrary() {
        // Closing the gate before the request stops further scroll events from sending a second
        // request for the same page while this one is pending.
        afterLoad = false;
        presenter.getAllFatwaLibrary(offset + 1);
    }

    @Override
    public void onFatwaLibrary(ListModel<CategoryDTO> categoryList) {
        try {
            loadedFirstTime = true;
            // Only a non-empty page advances offset and reopens afterLoad. After an empty or null
            // page, afterLoad stays false from getAllFatwaLibrary, so scrolling sends no further
            // requests until a refresh.
            if (categoryList.getModel() != null && categoryList.getModel().size() > 0) {
                offset ++;
                afterLoad = false;
                // The handler posts to the thread that delivers this callback, which is the main
                // thread because the presenter observes on it.
                new Handler().postDelayed(() -> {
                    afterLoad = true;
                }, 1500);
                adapter.addToList(categoryList.getModel());
            }
        } catch (Exception e) {
            // A failure here, such as a null categoryList, shows a retry toast, and the view state
            // below is still updated.
            AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
        }
        // Passing the data state means that an empty adapter after this call shows the empty view
        // rather than the network error view.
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
        // The network error view appears only if no items are loaded yet; otherwise the existing
        // list stays visible.
        handleUiEmptyViews(Constants.UI_STAT_NETWORK_ERROR);
    }

    @Override
    public void onError(int errCode) {
        AppUtils.HideLoader();
        // Like onTimeOut, but an empty list shows the empty view instead of the network error
        // view.
        handleUiEmptyViews(Constants.UI_STAT_DATA_ERROR);
    }

    @Override
    public void onTokenEnded(int errCode) {
        AppUtils.handleNoAuth(this);
    }

    /**
     * Stops the pull-to-refresh spinner if it is still showing, and ignores any exception.
     */
    private void setRefreshOf() {
        try {
            if (binding.swipeContainer.isRefreshing()) {
                binding.swipeContainer.setRefreshing(false);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Loaded items always win: if the adapter has any, the list is shown whatever uiState says.
     * With no items, UI_STAT_NETWORK_ERROR shows the network error view and any other state shows
     * the empty view. If anything throws, the fallback shows the list.
     */
    private void handleUiEmptyViews(int uiState) {
        try {
            setRefreshOf();
            if (adapter.getItemCount() > 0) {
                binding.allFatwaLibraryRC.setVisibility(View.VISIBLE);
                binding.emptyView.getRoot().setVisibility(View.GONE);
                binding.networkErroreView.getRoot().setVisibility(View.GONE);
            } else {
                if (uiState == Constants.UI_STAT_NETWORK_ERROR) {
                    binding.allFatwaLibraryRC.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.GONE);
                    binding.networkErroreView.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.allFatwaLibraryRC.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                    binding.networkErroreView.getRoot().setVisibility(View.GONE);
                }
            }

        } catch (Exception ignored) {
            binding.allFatwaLibraryRC.setVisibility(View.VISIBLE);
            binding.emptyView.getRoot().setVisibility(View.GONE);
            binding.networkErroreView.getRoot().setVisibility(View.GONE);
        }
    }

    public void openCategory(CategoryDTO categoryDTO) {
        try {
            Intent intent = new Intent(FatwaLibraryActivity.this, FatwaCategoryDetailsActivity.class);
            // The category travels as Gson JSON under the "category" key, so the details screen
            // must read that key and parse the same type.
            intent.putExtra("category", new Gson().toJson(categoryDTO));
            startActivity(intent);
        } catch (Exception ignored) {}
    }
}
