/*
 * Shows a paged list of MyFatwaDTO items with search, pull-to-refresh, a detail screen for each
 * row and a multi-select delete mode. GetMyFatwa asks FatwaInboxPresenter for page offset + 1 with
 * the current keyword. The presenter answers through the FatwaInboxView callbacks, which append
 * rows, advance offset and reopen the afterLoad gate, and handleUiEmptyViews then chooses between
 * the list, the empty view and the network error view. Search, refresh and a successful delete all
 * clear the adapter and reset offset to -1, so loading starts again from page 0. The delete
 * controls and the row checkboxes share selectedFatawaForDelete and shouldViewCheck.
 */
package com.selbevex.daraleftaa.ui.inbox.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityInboxBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.DeleteFatwaDTO;
import com.selbevex.daraleftaa.model.data.dto.MyFatwaDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.addFatwa.view.AddFatwaActivity;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.inbox.presenter.FatwaInboxPresenter;
import com.selbevex.daraleftaa.ui.myFatwaDetails.view.MyFatwaDetailsActivity;
import com.selbevex.daraleftaa.ui.settings.view.SettingsActivity;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.ItemClickSupport;
import com.selbevex.daraleftaa.utils.LinearPaginationScrollListener;

import java.util.ArrayList;
import java.util.List;

public class InboxActivity extends BaseActivity implements FatwaInboxView {

    /**
     * Built in the constructor with this activity as its view, so it already exists when initUI
     * makes the first request.
     */
    private FatwaInboxPresenter presenter;
    private ActivityInboxBinding binding;
    /**
     * Null when the search box is blank; it is sent with every page request, including pages
     * loaded by scrolling.
     */
    private String mSearchKeyWord;
    private FatwaInboxAdapter adapter;
    private boolean loadedFirstTime;
    /**
     * Pagination gate: cleared before every request and set again 1.5 s after a non-empty page
     * arrives, or at once when a request fails or times out. The scroll listener's isLoading()
     * always returns false, so this flag is the only thing that stops duplicate page requests.
     */
    private boolean afterLoad;
    /**
     * True while delete mode is on; clearDeleteIds flips it and copies it into the adapter so rows
     * can show their checkboxes.
     */
    private boolean shouldViewCheck;
    /**
     * Saved when a row is tapped so that onActivityResult can mark that same row as read.
     */
    private int currentFatwaId;
    private int currentPosition;

    public InboxActivity() {
        presenter = new FatwaInboxPresenter(this);
        afterLoad = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInboxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
    }

    private void initUI() {
        try {
            binding.toolbar.mBackButton.setOnClickListener(v -> onBackPressed());
            binding.btnSettings.setOnClickListener(v -> {
                Intent intent = new Intent(InboxActivity.this, SettingsActivity.class);
                startActivity(intent);
            });
            binding.etSearchFatwa.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            });
            binding.btnSearch.setOnClickListener(v -> performSearch());
            binding.btnRequest.setOnClickListener(v -> {
                // Guests get the login dialog instead of the new-fatwa screen.
                if (DataManager.getInstance().getCashedUserData().isGuest()) {
                    showLoginDialog(InboxActivity.this, null);
                    return;
                }
                Intent intent = new Intent(InboxActivity.this, AddFatwaActivity.class);
                startActivity(intent);
            });
            binding.deleteItemInitiator.setOnClickListener(v -> {
                // clearDeleteIds flips shouldViewCheck before this test, so the branch follows the
                // new mode: turning delete mode on shows the delete controls, turning it off
                // restores the normal header.
                clearDeleteIds();
                if (shouldViewCheck) {
                    showDeleteView();
                } else {
                    resetDeleteView();
                }
            });
            binding.btnDelete.setOnClickListener(v -> deleteSelectedFatawa());
            binding.allFatwaInboxRC.setItemAnimator(null);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.allFatwaInboxRC.setLayoutManager(layoutManager);
            binding.allFatwaInboxRC.addOnScrollListener(new LinearPaginationScrollListener(layoutManager) {
                @Override
                protected void loadMoreItems() {
                    // An empty page leaves afterLoad false, so once the server returns no rows,
                    // scrolling asks for nothing more until a search or refresh resets the list.
                    if (afterLoad) {
                        GetMyFatwa();
                    }
                }

                @Override
                public int getTotalPageCount() {
                    return 0;
                }

                @Override
                public boolean isLastPage() {
                    // No end-of-list detection happens here; the empty-page rule on afterLoad does
                    // that job.
                    return false;
                }

                @Override
                public boolean isLoading() {
                    return false;
                }
            });
            ItemClickSupport.addTo(binding.allFatwaInboxRC).setOnItemClickListener((recyclerView, position, v) -> {
                // The fatwa id is sent as a long under "fatwa_id"; any failure, such as a position
                // the adapter cannot resolve, is ignored and no screen opens.
                try {
                    MyFatwaDTO currentFatwa = adapter.getItemAtPosition(position);
                    currentFatwaId = currentFatwa.getFatwaID();
                    currentPosition = position;
                    Intent intent = new Intent(InboxActivity.this, MyFatwaDetailsActivity.class);
                    intent.putExtra("fatwa_id", (long) currentFatwa.getFatwaID());
                    startActivityForResult(intent, Constants.OPEN_INBOX_FATWA_REQUEST_CODE);
                } catch (Exception ignored) {
                }
            });
            // The adapter starts empty and outside delete mode, because shouldViewCheck is still
            // false here.
            adapter = new FatwaInboxAdapter(new ArrayList<>(), this, shouldViewCheck);
            binding.allFatwaInboxRC.setAdapter(adapter);
            binding.swipeContainer.setOnRefreshListener(() -> refreshInbox());
            binding.swipeContainer.setBackgroundColor(Color.TRANSPARENT);
            binding.swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            binding.emptyView.noDataMessage.setText(R.string.no_fatawa_founded);
            // offset is -1 at this point, so the first request is for page 0.
            GetMyFatwa();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void performSearch() {
        // A blank or whitespace-only query clears the filter; otherwise the text is kept
        // untrimmed.
        if (binding.etSearchFatwa.getText().toString().trim().isEmpty()) {
            mSearchKeyWord = null;
        } else {
            mSearchKeyWord = binding.etSearchFatwa.getText().toString();
        }
        // Clears the rows and closes the gate, then sets offset to -1 so that GetMyFatwa asks for
        // page 0 with the new keyword.
        adapter.clear();
        afterLoad = false;
        binding.swipeContainer.setRefreshing(false);
        offset = -1;
        GetMyFatwa();
    }

    /**
     * Same reset as performSearch, but it keeps the current keyword; the swipe indicator is
     * stopped at once instead of waiting for the response.
     */
    private void refreshInbox() {
        try {
            adapter.clear();
            afterLoad = false;
            binding.swipeContainer.setRefreshing(false);
            offset = -1;
            GetMyFatwa();
        } catch (Exception ignored) {

        }
    }

    /**
     * Empties the selection and toggles delete mode, so every call both clears the ids and
     * switches the mode.
     */
    private void clearDeleteIds() {
        selectedFatawaForDelete.clear();
        shouldViewCheck = !shouldViewCheck;
        adapter.shouldViewCheck = shouldViewCheck;
        adapter.notifyDataSetChanged();
        // The listener is detached while the box is unchecked, so the reset does not run
        // selectAllFatawa, and it is attached again afterwards.
        binding.selectCK.setOnCheckedChangeListener(null);
        binding.selectCK.setChecked(false);
        binding.selectCK.setOnCheckedChangeListener(selectAllFatawa);
    }

    private void showDeleteView() {
        binding.btnRequest.setVisibility(View.GONE);
        binding.tvLable.setVisibility(View.GONE);
        binding.btnDelete.setVisibility(View.VISIBLE);
        binding.selectCK.setVisibility(View.VISIBLE);
        binding.deleteItemInitiator.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_close));
    }

    private void resetDeleteView() {
        binding.btnRequest.setVisibility(View.VISIBLE);
        binding.tvLable.setVisibility(View.VISIBLE);
        binding.deleteItemInitiator.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.delete));
        binding.btnDelete.setVisibility(View.GONE);
        binding.selectCK.setVisibility(View.GONE);
    }

    private void deleteSelectedFatawa() {
        try {
            // An empty selection shows an error toast and sends no request.
            if (selectedFatawaForDelete.size() == 0) {
                AppUtils.makeToast(InboxActivity.this, getString(R.string.select_fatawa_delete), FancyToast.ERROR);
                return;
            }
            DeleteFatwaDTO deleteFatwa = new DeleteFatwaDTO();
            deleteFatwa.setIDs(selectedFatawaForDelete);
            presenter.deleteFatawa(deleteFatwa);
        } catch (Exception e) {
            // If building or sending the request throws, the loader is hidden so it does not stay
            // on screen.
            onDismissLoader();
            AppUtils.makeToast(InboxActivity.this, getString(R.string.try_again), FancyToast.ERROR);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * offset is the index of the last page loaded, so after two non-empty pages offset is 1 and
     * this asks for page 2; the gate stays closed until a callback reopens it.
     */
    private void GetMyFatwa() {
        afterLoad = false;
        presenter.GetMyFatwa(offset + 1, mSearchKeyWord);
    }

    @Override
    public void onFatwaInbox(ListModel<MyFatwaDTO> fatwaList) {
        try {
            loadedFirstTime = true;
            // Only a non-empty page advances offset and reopens the gate, which happens 1500 ms
            // later on the current thread's looper; a null or empty page leaves both unchanged.
            if (fatwaList.getModel() != null && fatwaList.getModel().size() > 0) {
                offset++;
                afterLoad = false;
                // allow loading the next page only after a short delay
                new Handler().postDelayed(() -> {
                    afterLoad = true;
                }, 1500);
                adapter.addToList(fatwaList.getModel());
            }
        } catch (Exception e) {
            AppUtils.makeToast(InboxActivity.this, getString(R.string.try_again), FancyToast.ERROR);
        }
        // Runs even when the block above threw, so the view state always matches the adapter's
        // current contents.
        handleUiEmptyViews(Constants.UI_STAT_DATA_VIEW);
    }

    @Override
    public void onFatwaDeleted(ObjectModel<Boolean> response) {
        // The delete button is visible only in delete mode, so the toggle in clearDeleteIds turns
        // that mode off; resetDeleteView restores the header, and refreshInbox reloads from page
        // 0.
        try {
            AppUtils.makeToast(InboxActivity.this, getString(R.string.deleted_successfully), FancyToast.SUCCESS);
            clearDeleteIds();
            resetDeleteView();
            refreshInbox();
        } catch (Exception e) {
            AppUtils.makeToast(InboxActivity.this, getString(R.string.try_again), FancyToast.ERROR);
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
        // Reopens the gate at once, so the next scroll retries the same page because offset did
        // not advance.
        afterLoad = true;
        handleUiEmptyViews(Constants.UI_STAT_NETWORK_ERROR);
    }

    @Override
    public void onError(int code) {
        AppUtils.HideLoader();
        // As with a time-out, offset is unchanged and the gate is open again, so scrolling retries
        // the page.
        afterLoad = true;
        AppUtils.makeToast(this, AppUtils.getMessage(code, this), FancyToast.ERROR);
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
     * Shows the list when it has items; otherwise the network error view for a
     * time-out (UI_STAT_NETWORK_ERROR) or the empty view for anything else.
     */
    private void handleUiEmptyViews(int uiState) {
        // States: 1 = request error, 2 = time-out, 3 = load finished.
        try {
            setRefreshOf();
            // Rows already shown always win over the state: a failed later page keeps the list
            // visible and shows no error view.
            if (adapter.getItemCount() > 0) {
                binding.allFatwaInboxRC.setVisibility(View.VISIBLE);
                binding.emptyView.getRoot().setVisibility(View.GONE);
                binding.networkErroreView.getRoot().setVisibility(View.GONE);
            } else {
                if (uiState == Constants.UI_STAT_NETWORK_ERROR) {
                    binding.allFatwaInboxRC.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.GONE);
                    binding.networkErroreView.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.allFatwaInboxRC.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                    binding.networkErroreView.getRoot().setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // If choosing a view throws, the list is shown as a fallback.
            binding.allFatwaInboxRC.setVisibility(View.VISIBLE);
            binding.emptyView.getRoot().setVisibility(View.GONE);
            binding.networkErroreView.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Index of the last page loaded; -1 means no page yet.
     */
    int offset = -1;
    List<Integer> selectedFatawaForDelete = new ArrayList();
    /**
     * Checking the box replaces the selection with every id the adapter holds, and unchecking
     * empties it; the redraw lets each row update its checkbox.
     */
    private CompoundButton.OnCheckedChangeListener selectAllFatawa = (buttonView, isChecked) -> {
        try {
            if (isChecked) {
                selectedFatawaForDelete = adapter.getAllFatwaIds();
                adapter.notifyDataSetChanged();
            } else {
                selectedFatawaForDelete.clear();
                adapter.notifyDataSetChanged();
            }
        } catch (Exception ignored) {

        }
    };

    public boolean isItemSelectedForDelete(int id) {
        try {
            return selectedFatawaForDelete.contains(id);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Adds the id without checking whether it is already in the list.
     */
    public void selectItemForDelete(int id) {
        try {
            selectedFatawaForDelete.add(id);
        } catch (Exception ignored) {

        }
    }

    public void removeItemFromDeleteList(int id) {
        try {
            // Integer.valueOf makes this remove(Object), which drops the value id instead of the
            // element at index id.
            selectedFatawaForDelete.remove(Integer.valueOf(id));
        } catch (Exception ignored) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OPEN_INBOX_FATWA_REQUEST_CODE is the request code used when a row opens
        // MyFatwaDetailsActivity.
        if (requestCode == Constants.OPEN_INBOX_FATWA_REQUEST_CODE && resultCode == RESULT_OK) {
            // The row is marked read only when the details screen returns Is_READED true, using
            // the id and position saved when the row was tapped.
            if (data.getBooleanExtra("Is_READED", false)) {
                adapter.setIsReaded(currentFatwaId, currentPosition);
            }
        }
    }
}
