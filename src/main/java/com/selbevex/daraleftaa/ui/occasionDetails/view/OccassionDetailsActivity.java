/*
 * Shows the fatwas of one occasion as a paged vertical list; the occasion comes from the
 * "occasion_id" and "occasion_name" intent extras. Paging state is held in offset, the index of
 * the last page received, and afterLoad, which decides whether a scroll near the end may fetch.
 * getAllOccassionDetails sets afterLoad to false and requests page offset + 1. onOccassionDetails
 * moves offset forward only when the page has items, and sets afterLoad back to true 1500 ms
 * later; onTimeOut and onError set it back to true at once. Favorite taps arrive from the adapter
 * through toggleFavorit, which stores the fatwa id, row position and new state so that the Boolean
 * reply updates the right row.
 */
package com.selbevex.daraleftaa.ui.occasionDetails.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityOccassionDetailsBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.MobileFatawaDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.fatwaDetails.view.FatwaDetailsActivity;
import com.selbevex.daraleftaa.ui.occasionDetails.presenter.OccassionDetailsPresenter;
import com.selbevex.daraleftaa.ui.settings.view.SettingsActivity;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.LinearPaginationScrollListener;

import java.util.ArrayList;

public class OccassionDetailsActivity extends BaseActivity implements OccassionDetailsView {
    private ActivityOccassionDetailsBinding binding;
    /**
     * Built when the field is initialised, before onCreate, and handed this activity as its view.
     */
    private OccassionDetailsPresenter presenter = new OccassionDetailsPresenter(this);
    /**
     * When false, scroll-triggered loads are ignored; this keeps a second request from starting
     * while one page is pending.
     */
    private boolean afterLoad = false;
    /**
     * Starts at -1, and swipe refresh sets it back to -1. It does not change when a page comes
     * back empty.
     */
    int offset = -1;

    private OccassionDetailsAdapter adapter;
    private long occasionId;
    private String occasionName;
    private boolean loadedFirstTime;
    /**
     * These three fields hold the single pending favorite toggle. A second tap made before the
     * reply arrives overwrites them.
     */
    private long currentFatwaId;
    private int currentPosition;
    private boolean currentIsAddToFavorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOccassionDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
    }

    private void initUI() {

        try {
            // If the extra is missing, the id defaults to 0.
            occasionId = getIntent().getLongExtra("occasion_id", 0);
            occasionName = getIntent().getStringExtra("occasion_name");

            binding.toolbar.mBackButton.setOnClickListener(v -> {
                onBackPressed();
            });
            binding.toolbar.mTitle.setText(occasionName);
            binding.btnSettings.setOnClickListener(v -> {
                startActivity(new Intent(this, SettingsActivity.class));
            });
            // With no item animator, notifyItemChanged on a favorite update redraws the row
            // without the change animation.
            binding.allOccassionDetailsRC.setItemAnimator(null);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.allOccassionDetailsRC.setLayoutManager(linearLayoutManager);
            binding.allOccassionDetailsRC.addOnScrollListener(new LinearPaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {

                    // Scroll events that arrive during a request, or within 1500 ms after a page
                    // arrives, do nothing.
                    if (afterLoad)
                        getAllOccassionDetails();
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
            adapter = new OccassionDetailsAdapter(new ArrayList<>(), this);
            binding.allOccassionDetailsRC.setAdapter(adapter);
            // offset must be back at -1 before the fetch, so that the refreshed list starts again
            // from page 0 in a cleared adapter.
            binding.swipeContainer.setOnRefreshListener(() -> {
                adapter.clear();
                afterLoad = false;
                binding.swipeContainer.setRefreshing(false);
                offset = -1;
                getAllOccassionDetails();
            });
            binding.swipeContainer.setBackgroundColor(Color.TRANSPARENT);
            binding.swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            binding.emptyView.noDataMessage.setText(R.string.no_dar_service);
            getAllOccassionDetails();


        } catch (Exception e) {

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * afterLoad is set to false before the request is sent, so scrolling cannot start another
     * fetch while this one is pending.
     */
    private void getAllOccassionDetails() {
        afterLoad = false;
        presenter.getAllOccassionDetails(offset + 1, occasionId);
    }


    @Override
    public void onOccassionDetails(ListModel<MobileFatawaDTO> listModel) {
        try {
            loadedFirstTime = true;
            // Trace: offset -1 asks for page 0; a page with items sets offset to 0, and the next
            // scroll asks for page 1. An empty or null page leaves offset unchanged and afterLoad
            // false, so scrolling stops loading until a refresh or an error callback.
            if (listModel.getModel() != null && listModel.getModel().size() > 0) {
                offset = offset + 1;
                afterLoad = false;
                // The delay gives the appended rows time to be laid out before a scroll can ask
                // for the next page.
                new Handler().postDelayed(() -> {
                    afterLoad = true;
                }, 1500);
                adapter.addToList(listModel.getModel());
            }
        } catch (Exception e) {
            AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
        }
        // This runs even when nothing was added, so an empty first page shows the empty view.
        handleUiEmptyViews(Constants.UI_STAT_DATA_VIEW);
    }

    @Override
    public void onFavoriteAndUnfavoriteFatwa(ObjectModel<Boolean> objectModel) {
        try {
            onDismissLoader();
            // getModel() is unboxed here; a null Boolean throws, and the catch below then shows
            // the retry toast.
            if (objectModel.getModel()) {
                // Uses the values stored by toggleFavorit, not anything in the reply.
                adapter.updateFavoritFatwa(currentFatwaId,currentIsAddToFavorite,currentPosition);
             } else {
                AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
            }
        } catch (Exception e) {
            AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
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
        AppUtils.ShowLoader(this, getString(R.string.loading));

    }

    @Override
    public void onTimeOut() {
        AppUtils.HideLoader();
        // A failed page re-opens scroll paging, so the next scroll asks for it again.
        afterLoad = true;
        handleUiEmptyViews(Constants.UI_STAT_NETWORK_ERROR);
    }

    @Override
    public void onError(int errorCode) {
        AppUtils.HideLoader();
        AppUtils.makeToast(this, AppUtils.getMessage(errorCode, this), FancyToast.ERROR);
        // Like onTimeOut, this sets afterLoad back to true. It also shows a toast with the message
        // for errorCode.
        afterLoad = true;
        handleUiEmptyViews(Constants.UI_STAT_DATA_ERROR);
    }

    @Override
    public void onTokenEnded(int errCode) {
        AppUtils.handleNoAuth(this);
    }

    private void setRefreshOf() {
        try {
            // Stops the swipe spinner only if it is still showing.
            if (binding.swipeContainer.isRefreshing()) {
                binding.swipeContainer.setRefreshing(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * This only matters when the adapter is empty; any items keep the list shown. uiState 2
     * (timeout) shows the network error view. Every other value, including 1 from onError and 3
     * for no data, shows the empty view.
     */
    private void handleUiEmptyViews(int uiState) {
        try {
            setRefreshOf();
            if (adapter.getItemCount() > 0) {
                binding.allOccassionDetailsRC.setVisibility(View.VISIBLE);
                binding.emptyView.getRoot().setVisibility(View.GONE);
                binding.networkErroreView.getRoot().setVisibility(View.GONE);
            } else {
                if (uiState == Constants.UI_STAT_NETWORK_ERROR) {
                    binding.allOccassionDetailsRC.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.GONE);
                    binding.networkErroreView.getRoot().setVisibility(View.VISIBLE);
                } else if (uiState == Constants.UI_STAT_DATA_VIEW) {
                    binding.allOccassionDetailsRC.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                    binding.networkErroreView.getRoot().setVisibility(View.GONE);
                } else {
                    binding.allOccassionDetailsRC.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                    binding.networkErroreView.getRoot().setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // If anything above throws, the list stays visible and both placeholder views are
            // hidden.
            binding.allOccassionDetailsRC.setVisibility(View.VISIBLE);
            binding.emptyView.getRoot().setVisibility(View.GONE);
            binding.networkErroreView.getRoot().setVisibility(View.GONE);
        }
    }

    public void toggleFavorit( long id,long langId, int position, boolean isAddToFav) {
        try {
            // Guest users get the login dialog, and no request is sent.
            if (DataManager.getInstance().getCashedUserData().isGuest()) {
                showLoginDialog(this,null);
            } else {
                currentFatwaId = id;
                currentPosition = position;
                currentIsAddToFavorite = isAddToFav;
                presenter.toggleFavorit(id, langId,isAddToFav);
            }

        } catch (Exception e) {
            onDismissLoader();
        }
    }

    public void openFatwaDetails(MobileFatawaDTO model) {
        try {
            Intent intent = new Intent(this, FatwaDetailsActivity.class);
            // The details screen receives only the fatwa id.
            intent.putExtra("fatwa_id", model.getID());
            startActivity(intent);
        } catch (Exception e) {

        }
    }
}
