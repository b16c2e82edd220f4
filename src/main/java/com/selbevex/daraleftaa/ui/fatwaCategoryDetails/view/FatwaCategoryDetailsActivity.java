/*
 * Shows one category's fatwas as a list that loads more pages on scroll, with a keyword search,
 * pull-to-refresh and a favorite toggle on each row. The category arrives as a JSON string in the
 * intent and is parsed once in initUI. Its ID drives every page request sent through
 * FatwaCategoryDetailsPresenter, whose callbacks land in the FatwaCategoryDetailsView methods
 * here. Paging state lives in offset and afterLoad, and refresh and search both reset them and
 * empty the adapter before reloading from page 0. A favorite toggle stores its row in fields so
 * the later reply can update it.
 */
package com.selbevex.daraleftaa.ui.fatwaCategoryDetails.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityFatwaCategoryDetailsBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.CategoryDTO;
import com.selbevex.daraleftaa.model.data.dto.MobileFatawaDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.fatwaCategoryDetails.presenter.FatwaCategoryDetailsPresenter;
import com.selbevex.daraleftaa.ui.fatwaDetails.view.FatwaDetailsActivity;
import com.selbevex.daraleftaa.ui.settings.view.SettingsActivity;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.CommonImageTarget;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.LinearPaginationScrollListener;
import com.selbevex.daraleftaa.utils.PicassoUtil;

import java.util.ArrayList;

public class FatwaCategoryDetailsActivity extends BaseActivity
        implements FatwaCategoryDetailsView {


    private ActivityFatwaCategoryDetailsBinding binding;

    private CategoryDTO categoryDTO;

    /**
     * Built at field initialization with this activity as its view, so it exists before onCreate
     * runs.
     */
    private FatwaCategoryDetailsPresenter presenter = new FatwaCategoryDetailsPresenter(this);

    private boolean loadedFirstTime;
    /**
     * Describes the row being toggled: toggleFavorit stores it, and onFavoriteAndUnfavoriteFatwa
     * reads it back when the server answers.
     */
    private long currentFatwaId;
    private int currentPosition;
    private boolean currentIsAddToFavorite;
    private FatwaCategoryDetailsAdapter adapter;

    /**
     * Gate for scroll-triggered loading. It is cleared whenever a request goes out and set again
     * 1500 ms after a non-empty page arrives, so after an empty page scrolling loads nothing until
     * refresh or search.
     */
    private boolean afterLoad = false;

    /**
     * Index of the last page loaded; -1 means none, so the next request asks for page 0.
     */
    int offset = -1;

    /**
     * Keyword sent with every page request. It stays empty until a search is made and is then kept
     * for later pages and refreshes.
     */
    private String mSearchKeyWord = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFatwaCategoryDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initUI();
    }

    private void initUI() {
        // Any exception here, such as a missing or unparsable category extra, is printed, and the
        // rest of the setup and the first load are skipped.
        try{
            String categoryJson = getIntent().getStringExtra("category");
            categoryDTO = new Gson().fromJson(categoryJson, CategoryDTO.class);
            binding.toolbar.mBackButton.setOnClickListener(v->onBackPressed());
            binding.btnSettings.setOnClickListener(v->startActivity(new Intent(this, SettingsActivity.class)));

            binding.tvCategoryName.setText(categoryDTO.getName());
            PicassoUtil.loadImage(
                    Constants.BASE_CATEGORY_PHOTO_BASE_URL + categoryDTO.getIcon(),
                    categoryDTO.getIcon(),
                    new CommonImageTarget(
                            binding.imgCategoryIcon,
                            R.drawable.top_art),this, R.drawable.top_art, 0);

            binding.etSearchFatwa.setHint(getString(R.string.search_in) + " " +  categoryDTO.getName());

            binding.etSearchFatwa.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            });

            binding.btnSearch.setOnClickListener(v->performSearch());

            binding.allFatwaCategoryDetailsRC.setItemAnimator(null);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.allFatwaCategoryDetailsRC.setLayoutManager(linearLayoutManager);

            // With isLoading and isLastPage always false here, afterLoad is the only thing that
            // stops repeated requests when loadMoreItems fires.
            binding.allFatwaCategoryDetailsRC.addOnScrollListener(new LinearPaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    if (afterLoad){
                        GetMobileFatwaByCategoryId();
                    }
                }

                @Override
                public boolean isLoading() {
                    return false;
                }

                @Override
                public boolean isLastPage() {
                    return false;
                }

                @Override
                public int getTotalPageCount() {
                    return 0;
                }
            });

            adapter = new FatwaCategoryDetailsAdapter(new ArrayList<>(), this);
            binding.allFatwaCategoryDetailsRC.setAdapter(adapter);

            // Resets paging so the reload starts at page 0 with the current keyword. The swipe
            // spinner is stopped at once because onShowLoader shows progress instead.
            binding.swipeContainer.setOnRefreshListener(() -> {
                adapter.clear();
                afterLoad = false;
                binding.swipeContainer.setRefreshing(false);
                offset = -1;
                GetMobileFatwaByCategoryId();

            });
            binding.swipeContainer.setBackgroundColor(Color.TRANSPARENT);

            binding.swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);

            binding.emptyView.noDataMessage.setText(R.string.no_fatawa_founded);

            GetMobileFatwaByCategoryId();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void performSearch() {
        // Blank or whitespace-only input only shows a toast. Otherwise the untrimmed text becomes
        // the keyword and paging restarts from page 0, as in refresh.
        if (binding.etSearchFatwa.getText().toString().trim().isEmpty()) {
            AppUtils.makeToast(this, getString(R.string.enter_search_keyword), FancyToast.ERROR);
        }else {
            mSearchKeyWord = binding.etSearchFatwa.getText().toString();
            adapter.clear();
            afterLoad = false;
            binding.swipeContainer.setRefreshing(false);
            offset = -1;
            GetMobileFatwaByCategoryId();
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

    private void GetMobileFatwaByCategoryId(){
        // afterLoad is cleared before sending so scrolling cannot fire a second request for the
        // same page. offset + 1 is the next page: 0 after a reset, 1 after the first page has
        // arrived.
        afterLoad = false;
        presenter.GetMobileFatwaByCategoryId(offset + 1 , categoryDTO.getID(), mSearchKeyWord);
    }


    @Override
    public void onFatwaCategoryDetails(ListModel<MobileFatawaDTO> listModel) {
            try{
                loadedFirstTime = true;
                // Only a non-empty page advances offset and appends rows. A null or empty list
                // leaves offset and afterLoad as they were, which stops scroll loading.
                if(listModel.getModel() !=null && listModel.getModel().size()>0){
                    offset = offset + 1;
                    afterLoad = false;
                    // Handler() binds to this thread's looper, here the main thread, so afterLoad
                    // flips back on that thread after the delay.
                    new Handler().postDelayed(() ->afterLoad = true, 1500);
                    adapter.addToList(listModel.getModel());
                }
            }catch (Exception e){
                AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
            }
            // Runs even when the page was empty or could not be added, so an empty adapter shows
            // the empty view.
            handleUiEmptyViews(Constants.UI_STAT_DATA_VIEW);

    }


    @Override
    public void onFavoriteAndUnfavoriteFatwa(ObjectModel<Boolean> model) {
        try{
            onDismissLoader();
            // The reply's Boolean says whether the server applied the change. A null value fails
            // unboxing and lands in the catch, which shows the same retry toast.
            if (model.getModel()) {
                adapter.updateFavoritFatwa(currentFatwaId, currentIsAddToFavorite, currentPosition);
            }else {
                AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
            }
        }catch (Exception e){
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
        handleUiEmptyViews(Constants.UI_STAT_NETWORK_ERROR);

    }

    @Override
    public void onError(int errCode) {
        AppUtils.HideLoader();
        AppUtils.makeToast(this, AppUtils.getMessage(errCode , this), FancyToast.ERROR);
        handleUiEmptyViews(Constants.UI_STAT_DATA_ERROR);
    }

    @Override
    public void onTokenEnded(int errCode) {
        AppUtils.handleNoAuth(this);
    }

    private void setRefreshOf(){
        try {
            if (binding.swipeContainer.isRefreshing()){
                binding.swipeContainer.setRefreshing(false);
            }

        }catch (Exception ex){

        }
    }

    /**
     * Only this value makes handleUiEmptyViews show the network-error view; every other state
     * falls through to the empty view.
     */
    private static final int NETWORK_ERRORE = 2;

    /**
     * Loaded rows win: if the adapter has any items, the list is shown whatever uiState says, and
     * the placeholders appear only when it is empty. If changing the views throws, the list is
     * forced visible.
     */
    private  void handleUiEmptyViews(int uiState){
        try{
            setRefreshOf();
            if (adapter.getItemCount() > 0){
                binding.allFatwaCategoryDetailsRC.setVisibility(View.VISIBLE);
                binding.emptyView.getRoot().setVisibility(View.GONE);
                binding.networkErroreView.getRoot().setVisibility(View.GONE);
            }else {
                if (uiState == NETWORK_ERRORE){
                    binding.allFatwaCategoryDetailsRC.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.GONE);
                    binding.networkErroreView.getRoot().setVisibility(View.VISIBLE);
                }else {
                    binding.allFatwaCategoryDetailsRC.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                    binding.networkErroreView.getRoot().setVisibility(View.GONE);
                }
            }
        }catch (Exception xe){
            binding.allFatwaCategoryDetailsRC.setVisibility(View.VISIBLE);
            binding.emptyView.getRoot().setVisibility(View.GONE);
            binding.networkErroreView.getRoot().setVisibility(View.GONE);
        }
    }




    public void toggleFavorit(long fatwaId, long langID, int position, boolean isAddToFavorite) {
        try {
            // Guests get the login dialog, and no request is sent.
            if (DataManager.getInstance().getCashedUserData().isGuest()) {
                showLoginDialog(this, null);
                return;
            }
            // The presenter's reply carries only a Boolean, so the id, position and new state are
            // kept here for onFavoriteAndUnfavoriteFatwa to apply.
            currentFatwaId = fatwaId;
            currentPosition = position;
            currentIsAddToFavorite = isAddToFavorite;
            presenter.toggleFavorit(fatwaId, langID, isAddToFavorite);
        }catch (Exception exception){
            onDismissLoader();
        }
    }



    public void openFatwaDetails(MobileFatawaDTO item) {
        try {
            Intent fatwaDetailsActivity = new Intent(this, FatwaDetailsActivity.class);
            // Only the item's ID goes along, under the fatwa_id extra key.
            fatwaDetailsActivity.putExtra("fatwa_id" ,item.getID());
            startActivity(fatwaDetailsActivity);

        }catch (Exception ignore){
        }
    }

}
