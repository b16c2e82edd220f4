/*
 * Lists services in a RecyclerView one page at a time. Each request asks the presenter for page
 * offset + 1, and each non-empty page is appended to the adapter. Tapping a row serializes that
 * item to JSON and opens DarServiceDetailsActivity. offset counts the pages loaded so far, and
 * afterLoad controls whether scrolling may fetch another page. afterLoad is cleared whenever a
 * request starts and turned back on 1.5 s after a non-empty page arrives. Swipe-to-refresh empties
 * the list and starts again from page 0. handleUiEmptyViews then picks the list, the empty view or
 * the network error view.
 */
package com.selbevex.daraleftaa.ui.darServices.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityDarServicesBinding;
import com.selbevex.daraleftaa.model.data.dto.DarServiceDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.darServiceDetails.view.DarServiceDetailsActivity;
import com.selbevex.daraleftaa.ui.darServices.presenter.DarServicesPresenter;
import com.selbevex.daraleftaa.ui.settings.view.SettingsActivity;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.ItemClickSupport;
import com.selbevex.daraleftaa.utils.LinearPaginationScrollListener;

import java.util.ArrayList;

public class DarServicesActivity extends BaseActivity implements DarServicesView {

    private ActivityDarServicesBinding binding;
    private DarServicesAdapter adapter;
    private DarServicesPresenter presenter = new DarServicesPresenter(this);
    /**
     * afterLoad true means a scroll to the end may request the next page.
     */
    private boolean loadedFirstTime, afterLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDarServicesBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initUI();
    }

    private void initUI() {
        try {
            binding.toolbar.mBackButton.setOnClickListener(v -> onBackPressed());
            binding.btnSettings.setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
            binding.toolbar.mTitle.setText(R.string.dar_services);

            binding.allServicesRC.setItemAnimator(null);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.allServicesRC.setLayoutManager(linearLayoutManager);
            binding.allServicesRC.addOnScrollListener(new LinearPaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    // This flag is the only gate on scroll-driven loading, because the overrides
                    // below report no loading, no last page and no page count.
                    if (afterLoad)
                        getAllServices();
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
            ItemClickSupport.addTo(binding.allServicesRC).setOnItemClickListener((recyclerView, position, v) -> {
                try {
                    Intent intent = new Intent(this, DarServiceDetailsActivity.class);
                    // position indexes the adapter's backing list directly. A bad index throws,
                    // and the catch ignores it, so the tap does nothing.
                    intent.putExtra("dar_service", new Gson().toJson(adapter.mItemsList.get(position)));
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            });

            adapter = new DarServicesAdapter(new ArrayList<>(), this);
            binding.allServicesRC.setAdapter(adapter);

            // Refresh resets offset to -1 so the next request asks for page 0. The swipe spinner
            // stops at once, and the presenter's loader dialog shows progress instead.
            binding.swipeContainer.setOnRefreshListener(() -> {
                adapter.clear();
                afterLoad = false;
                binding.swipeContainer.setRefreshing(false);
                offset = -1;
                getAllServices();
            });
            binding.swipeContainer.setBackgroundColor(Color.TRANSPARENT);
            binding.swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            binding.emptyView.noDataMessage.setText(R.string.no_dar_service);

            getAllServices();

        } catch (Exception ignored) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }

    /**
     * Index of the last page loaded, with -1 meaning none. For example, after two non-empty pages
     * offset is 1, so the next request asks for page 2.
     */
    int offset = -1;

    private void getAllServices() {
        // Clearing afterLoad here stops further scroll events from firing duplicate requests while
        // this one is running.
        afterLoad = false;
        presenter.getAllServices(offset + 1);
    }


    @Override
    public void onDarServices(ListModel<DarServiceDTO> response) {
        try {
            loadedFirstTime = true;
            // A null or empty page changes neither offset nor afterLoad. afterLoad stays false, so
            // scrolling stops loading, and only a swipe refresh starts again.
            if (response.getModel() != null && response.getModel().size() > 0) {
                offset++;
                afterLoad = false;

                // The handler uses the current thread's looper, which is the main thread because
                // the presenter observes there. Scroll loading is re-enabled only after 1500 ms.
                new Handler().
                        postDelayed(() -> afterLoad = true,
                                1500L);
                adapter.addToList(response.getModel());
            }
        } catch (Exception ex) {
            // Even after an error the code falls through, so the list or empty view is still
            // updated.
            AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
        }
        // Only UI_STAT_NETWORK_ERROR is treated specially, so UI_STAT_DATA_VIEW and
        // UI_STAT_DATA_ERROR show the empty view when the list has no items.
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
        // A timeout shows the network error view only when no items are loaded. An existing list
        // stays visible.
        handleUiEmptyViews(Constants.UI_STAT_NETWORK_ERROR);
    }

    @Override
    public void onError(int errCode) {
        AppUtils.HideLoader();
        AppUtils.makeToast(this, AppUtils.getMessage(errCode, this), FancyToast.ERROR);
        // After the toast, an empty list shows the empty view, not the network error view.
        handleUiEmptyViews(Constants.UI_STAT_DATA_ERROR);
    }

    @Override
    public void onTokenEnded(int errCode) {
        AppUtils.handleNoAuth(this);
    }

    private void setRefreshOf() {
        try {
            if (binding.swipeContainer.isRefreshing()) {
                binding.swipeContainer.setRefreshing(false);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A non-empty list is always shown. With no items, UI_STAT_NETWORK_ERROR picks the network
     * error view and any other value picks the empty view.
     */
    private void handleUiEmptyViews(int uiState) {
        try {
            // Any running swipe-refresh spinner is stopped first, whatever the state passed in.
            setRefreshOf();
            if (adapter.getItemCount() > 0) {
                binding.allServicesRC.setVisibility(View.VISIBLE);
                binding.emptyView.getRoot().setVisibility(View.GONE);
                binding.networkErroreView.getRoot().setVisibility(View.GONE);
            } else {
                // UI_STAT_NETWORK_ERROR = timeout: show the network error view instead of the empty view
                if (uiState == Constants.UI_STAT_NETWORK_ERROR) {
                    binding.allServicesRC.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.GONE);
                    binding.networkErroreView.getRoot().setVisibility(View.VISIBLE);
                } else {

                    binding.allServicesRC.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                    binding.networkErroreView.getRoot().setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {
            // If choosing a view fails, the code falls back to showing the list.
            binding.allServicesRC.setVisibility(View.VISIBLE);
            binding.emptyView.getRoot().setVisibility(View.GONE);
            binding.networkErroreView.getRoot().setVisibility(View.GONE);
        }
    }
}
