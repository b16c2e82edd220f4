/*
 * Shows the user's favourite fatwas in a paged list with pull-to-refresh, asks FavoritesPresenter
 * for each page, and removes a row once a toggle succeeds. Paging rests on offset and afterLoad:
 * offset is the last page received, starting at -1, and afterLoad lets a scroll to the end request
 * the next page only 1.5 seconds after a non-empty page arrived. A toggle stores the row's ID,
 * position and flag in fields that the presenter's answer reads back. After each load or failure,
 * handleUiEmptyViews chooses between the list, the empty view and the network error view.
 */
package com.selbevex.daraleftaa.ui.favorites.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityFavoritesBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.MobileFatawaDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.fatwaDetails.view.FatwaDetailsActivity;
import com.selbevex.daraleftaa.ui.favorites.presenter.FavoritesPresenter;
import com.selbevex.daraleftaa.ui.settings.view.SettingsActivity;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.LinearPaginationScrollListener;

import java.util.ArrayList;

public class FavoritesActivity extends BaseActivity implements FavoritesView {


    private ActivityFavoritesBinding binding;
    /**
     * Built during field initialisation with this activity as its view; its callbacks reach the
     * activity until onDestroy disposes it.
     */
    private FavoritesPresenter presenter = new FavoritesPresenter(this);
    private FavoritesAdapter adapter;

    /**
     * afterLoad is the only gate on scroll-triggered loads, because the listener below always
     * reports that it is not loading and not on the last page.
     */
    private boolean loadedFirstTime, afterLoad = false;
    /**
     * Index of the last page received; -1 means none, so the first request asks for page 0.
     */
    int offset = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFavoritesBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initUI();
    }

    private void initUI() {
        try {

            binding.toolbar.mBackButton.setOnClickListener(v -> onBackPressed());
            binding.btnSettings.setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));


            binding.allFavoritesRC.setItemAnimator(null);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                    RecyclerView.VERTICAL,
                    false);

            binding.allFavoritesRC.setLayoutManager(linearLayoutManager);
            binding.allFavoritesRC.addOnScrollListener(new LinearPaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    // False while a request is out and during the 1.5 second pause after a page;
                    // after an empty page it stays false, so scrolling loads nothing more until a
                    // refresh.
                    if (afterLoad)
                        getAllFavorites();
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

            adapter = new FavoritesAdapter(new ArrayList<MobileFatawaDTO>(), this);
            binding.allFavoritesRC.setAdapter(adapter);

            // A refresh starts again from page 0: rows cleared, offset back to -1, and scroll
            // loads blocked until the new page arrives.
            binding.swipeContainer.setOnRefreshListener(() -> {
                adapter.clear();
                afterLoad = false;
                binding.swipeContainer.setRefreshing(false);

                offset = -1;
                getAllFavorites();
            });

            binding.swipeContainer.setBackgroundColor(Color.TRANSPARENT);


            // Configure the refreshing colors
            binding.swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);


            binding.emptyView.noDataMessage.setText(R.string.no_favorites);

            getAllFavorites();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy keeps pending requests from calling back into a
        // destroyed activity.
        presenter.dispose();
        super.onDestroy();
    }

    private void getAllFavorites() {
        // Blocks further scroll loads until this page answers.
        afterLoad = false;
        presenter.getAllFavorites(offset + 1);
    }

    @Override
    public void onFavorites(ListModel<MobileFatawaDTO> fatawaDTOListModel) {
        try {
            loadedFirstTime = true;
            // A null or empty page leaves offset and afterLoad unchanged, so the same index is
            // asked again next time and scroll loading stays off. Example: after pages 0 and 1,
            // offset is 1; an empty answer for page 2 keeps it at 1.
            if (fatawaDTOListModel.getModel()!=null && fatawaDTOListModel.getModel().size() > 0) {
                offset++;
                afterLoad = false;
                // The Handler runs on the main thread, where results are observed, and re-enables
                // scroll loads after 1500 ms, which spaces out page requests.
                new Handler().postDelayed(() -> {
                    afterLoad = true;
                }, 1500);

                adapter.addToList(fatawaDTOListModel.getModel());
            }
        } catch (Exception e) {
            AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
        }

        // Runs even after an empty page, so an empty first answer shows the empty view.
        handleUiEmptyViews(Constants.UI_STAT_DATA_VIEW);
    }

    /**
     * Details of the one toggle in flight, read back in onFavoriteAndUnfavoriteFatwa; a second
     * toggle sent before the first answers overwrites them.
     */
    private long currentFatwaId;
    private boolean currentIsAddToFavorite;
    private int currentPosition;

    public void toggleFavorit(long fatwaId, long langId, int position, boolean isAddToFavorite) {
        try {
            // Guests get the login dialog, and no request is sent.
            if (DataManager.getInstance().getCashedUserData().isGuest()) {
                showLoginDialog(this, null);
                return;
            }
            this.currentFatwaId = fatwaId;
            this.currentPosition = position;
            this.currentIsAddToFavorite = isAddToFavorite;

            presenter.toggleFavorit(fatwaId, langId, isAddToFavorite);

        } catch (Exception e) {

            // If anything throws before the request is set up, the loader is still hidden.
            onDismissLoader();
        }

    }

    @Override
    public void onFavoriteAndUnfavoriteFatwa(ObjectModel<Boolean> data) {
        try {
            onDismissLoader();
            // true means the toggle was accepted, and the adapter then removes the row by the
            // stored ID and position; a null result throws and ends in the error toast below.
            if (data.getModel()) {
                adapter.updateFavoritFatwa(currentFatwaId,currentIsAddToFavorite,currentPosition);
            } else {
                AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
            }
        } catch (Exception e) {
            AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
        }
    }

    public void openFatwaDetails(MobileFatawaDTO fatwa) {
        try {
            Intent intent = new Intent(this, FatwaDetailsActivity.class);
            // The ID travels under the extra key fatwa_id.
            intent.putExtra("fatwa_id",fatwa.getID());
            startActivity(intent);
        }catch (Exception e){}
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
        // UI_STAT_NETWORK_ERROR shows the network error view when no rows are loaded.
        handleUiEmptyViews(Constants.UI_STAT_NETWORK_ERROR);
    }

    @Override
    public void onError(int errCode) {
        AppUtils.HideLoader();
        AppUtils.makeToast(this, AppUtils.getMessage(errCode, this), FancyToast.ERROR);
        // With no rows loaded, this shows the empty view, not the network error view.
        handleUiEmptyViews(Constants.UI_STAT_DATA_ERROR);
    }

    @Override
    public void onTokenEnded(int errCode) {
        AppUtils.handleNoAuth(this);
    }

    private void setRefreshOf(){
        try{
            if (binding.swipeContainer.isRefreshing())
                binding.swipeContainer.setRefreshing(false);
        }catch (Exception e){

        }
    }

    /**
     * Rows already loaded always stay visible. With an empty list, a timeout
     * (UI_STAT_NETWORK_ERROR) shows the network error view and every other case shows the empty
     * view. If an exception occurs, the list is shown.
     */
    private void handleUiEmptyViews(int uiState) {
        //case 1//error
        //case 2//time out
        //case 3 //success
        try {
            // Stops the swipe spinner first, whatever the state.
            setRefreshOf();

            // Any loaded row takes precedence over the error state, so a failed later page keeps
            // the list on screen.
            if (adapter.getItemCount() > 0) {
                binding.allFavoritesRC.setVisibility(View.VISIBLE);
                binding.emptyView.getRoot().setVisibility(View.GONE);
                binding.networkErroreView.getRoot().setVisibility(View.GONE);
            } else {

                if (uiState == Constants.UI_STAT_NETWORK_ERROR) {
                    binding.allFavoritesRC.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.GONE);
                    binding.networkErroreView.getRoot().setVisibility(View.VISIBLE);
                }else{
                    binding.allFavoritesRC.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                    binding.networkErroreView.getRoot().setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            binding.allFavoritesRC.setVisibility(View.VISIBLE);
            binding.emptyView.getRoot().setVisibility(View.GONE);
            binding.networkErroreView.getRoot().setVisibility(View.GONE);
        }
    }
}
