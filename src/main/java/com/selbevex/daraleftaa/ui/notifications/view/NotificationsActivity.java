/*
 * Shows the notification list page by page and opens the screen that each tapped notification
 * refers to. Requests go through NotificationsPresenter, whose callbacks arrive on the main thread
 * and update the adapter and the list, empty and network-error views. offset and afterLoad work
 * together to drive paging: offset holds the last page that returned items, and afterLoad lets the
 * scroll listener ask for the next one. Swipe-to-refresh resets both and starts again from page 0,
 * and the first page that returns items also asks the server to mark everything as seen.
 */
package com.selbevex.daraleftaa.ui.notifications.view;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.App;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityNotificationsBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.NotificationDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.addFatwa.view.AddFatwaActivity;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.fatwaDetails.view.FatwaDetailsActivity;
import com.selbevex.daraleftaa.ui.home.view.HomeActivity;
import com.selbevex.daraleftaa.ui.myFatwaDetails.view.MyFatwaDetailsActivity;
import com.selbevex.daraleftaa.ui.notifications.presenter.NotificationsPresenter;
import com.selbevex.daraleftaa.ui.settings.view.SettingsActivity;
import com.selbevex.daraleftaa.ui.splash.view.SplashActivity;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.ItemClickSupport;
import com.selbevex.daraleftaa.utils.LinearPaginationScrollListener;

import java.util.ArrayList;
import java.util.List;

public class NotificationsActivity extends BaseActivity implements NotificationsView {
    private ActivityNotificationsBinding binding;
    private NotificationsAdapter adapter;
    private boolean loadedFirstTime;
    /**
     * Built in the field initializer with this activity as its view, so it exists before onCreate
     * runs. onDestroy disposes its requests.
     */
    private NotificationsPresenter presenter = new NotificationsPresenter(this);
    /**
     * Gate for the scroll listener. It is false while a request is outstanding or after an empty
     * page, and becomes true again 1500 ms after a page with items arrives.
     */
    private boolean afterLoad = false;

    /**
     * Index of the last page that returned items. -1 means none has yet, so the next request is
     * page 0.
     */
    int offset = -1;

    private long currentFatwaId;
    private boolean currentIsAddToFavorite;
    private int currentPosition;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
    }

    private void initUI() {
        try {
            binding.toolbar.mBackButton.setOnClickListener(v -> onBackPressed());
            binding.btnSettings.setOnClickListener(v -> startActivity(new Intent(NotificationsActivity.this, SettingsActivity.class)));

            // With no item animator, the inserts and full refreshes done by the adapter redraw
            // without animation.
            binding.allNotificationsRC.setItemAnimator(null);

            LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.allNotificationsRC.setLayoutManager(llm);

            binding.allNotificationsRC.addOnScrollListener(new LinearPaginationScrollListener(llm) {
                @Override
                protected void loadMoreItems() {
                    // Asks for more only while afterLoad is true, so scrolling sends no second
                    // request while one is in flight or during the 1500 ms after a page arrives.
                    if (afterLoad)
                        getAllNotifications();
                }

                // These are fixed values: no page count, last-page or loading state is tracked
                // here, so the decision to stop rests with afterLoad in loadMoreItems.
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

            // Any exception inside the handler is swallowed and the tap is ignored, including a
            // bad position passed to getItemAt.
            ItemClickSupport.addTo(binding.allNotificationsRC).setOnItemClickListener((recyclerView, position, v) -> {
                try {
                    // Guests get the login dialog instead of any destination, whatever the
                    // notification is.
                    if (DataManager.getInstance().getCashedUserData().isGuest()) {
                        showLoginDialog(NotificationsActivity.this, null);
                    } else {
                        NotificationDTO notificationDTO = adapter.getItemAt(position);

                        // System notifications have no destination, so tapping one does nothing.
                        if (notificationDTO.getNotificationGroupCode() == Constants.NOTIFICATION_GROUP_CODE_SYSTEM)
                            return;

                        Intent i = null;

                        // Each group code maps to one screen, and the fatwa screens receive the
                        // notification's reference id as fatwa_id. A code that matches no branch
                        // leaves i null, so nothing starts.
                        if (notificationDTO.getNotificationGroupCode() == Constants.NOTIFICATION_GROUP_CODE_ADD_FATWA_OPENED) {
                            i = new Intent(App.mContext, AddFatwaActivity.class);
                        } else if (notificationDTO.getNotificationGroupCode() == Constants.NOTIFICATION_GROUP_CODE_FATWA_ANSWERD) {
                            i = new Intent(App.mContext, MyFatwaDetailsActivity.class);
                            i.putExtra("fatwa_id", notificationDTO.getReferenceId());
                        }else if (notificationDTO.getNotificationGroupCode() == Constants.NOTIFCATIONTYPE_GROUP_ADD_FATWA_TO_OCCASION || notificationDTO.getNotificationGroupCode() == Constants.NOTIFCATIONTYPE_GROUP_ADD_FATWA_TO_CATEGORY) {
                            i = new Intent(App.mContext, FatwaDetailsActivity.class);
                            i.putExtra("fatwa_id", notificationDTO.getReferenceId());
                        }else if (notificationDTO.getNotificationGroupCode() == Constants.NOTIFCATIONTYPE_GROUP_ADD_CATEGORY || notificationDTO.getNotificationGroupCode() == Constants.NOTIFCATIONTYPE_GROUP_ADD_OCCASION) {
                            // Category and occasion notifications return to HomeActivity in a new
                            // task with the old task cleared, and this activity finishes.
                            Intent goToHome = new Intent(this, HomeActivity.class);
                            goToHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            startActivity(goToHome);
                            finish();
                            return;
                        }


                        if (i != null)
                            startActivity(i);

                    }
                } catch (Exception ignored) {
                }
            });

            adapter = new NotificationsAdapter(new ArrayList<>(), NotificationsActivity.this);
            binding.allNotificationsRC.setAdapter(adapter);

            // Refresh clears the list, stops the spinner, and resets offset to -1 and afterLoad to
            // false before loading page 0 again.
            binding.swipeContainer.setOnRefreshListener(() -> {
                adapter.clear();
                afterLoad = false;
                binding.swipeContainer.setRefreshing(false);
                offset = -1;
                getAllNotifications();
            });
            binding.swipeContainer.setBackgroundColor(Color.TRANSPARENT);
            binding.swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);

            binding.emptyView.noDataMessage.setText(R.string.no_notifications);

            getAllNotifications();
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
     * Closes the scroll gate first, then requests the page after offset. With offset -1 that is
     * page 0; with offset 2 it is page 3.
     */
    private void getAllNotifications() {
        afterLoad = false;
        presenter.getAllNotifications(offset + 1);
    }

    @Override
    public void onNotifications(ListModel<NotificationDTO> response) {
        try {
            loadedFirstTime = true;
            // An empty or missing page leaves offset unchanged and afterLoad false, so scrolling
            // asks for nothing more until a refresh. Example: pages 0 and 1 return items, which
            // makes offset 1; page 2 returns none, so offset stays 1.
            if (response.getModel() != null && response.getModel().size() > 0) {

                offset += 1;
                // offset becomes 0 only on the first page with items after start or after a
                // refresh, so the mark-all-seen request goes out once per load from scratch.
                if (offset == 0)
                    presenter.seeAllNotifications();

                afterLoad = false;
                // Reopens the scroll gate after 1500 ms. The Handler is created on the main thread
                // here, so the flag is set on that thread.
                new Handler().postDelayed(() -> afterLoad = true, 1500);

                adapter.addToList(response.getModel());
            }
        } catch (Exception ignored) {
            AppUtils.makeToast(NotificationsActivity.this, getString(R.string.try_again), FancyToast.ERROR);
        }
        // Called with the data state whether or not items came back. With an empty adapter this
        // shows the empty message.
        handleUiEmptyViews(Constants.UI_STAT_DATA_VIEW);
    }

    @Override
    public void onSeeAllNotifications(ObjectModel<Boolean> done) {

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

    /**
     * With no items loaded, this switches to the network error view; when items are present, the
     * list stays visible.
     */
    @Override
    public void onTimeOut() {
        AppUtils.HideLoader();
        handleUiEmptyViews(Constants.UI_STAT_NETWORK_ERROR);
    }

    /**
     * After the toast, an empty list shows the empty message, because UI_STAT_DATA_ERROR is not
     * the network state.
     */
    @Override
    public void onError(int errorCode) {
        AppUtils.HideLoader();
        AppUtils.makeToast(NotificationsActivity.this, AppUtils.getMessage(errorCode, this), FancyToast.ERROR);
        handleUiEmptyViews(Constants.UI_STAT_DATA_ERROR);
    }

    @Override
    public void onTokenEnded(int errCode) {
        AppUtils.handleNoAuth(this);
    }

    /**
     * Stops the swipe spinner if it is still running. It runs at the start of every view-state
     * update.
     */
    private void setRefreshOf() {
        try {
            if (binding.swipeContainer.isRefreshing())
                binding.swipeContainer.setRefreshing(false);
        } catch (Exception ignored) {
        }
    }

    /**
     * This only matters when the adapter is empty. uiState 2 shows the network error view; any
     * other value shows the empty message. With items present, the list always shows.
     */
    private void handleUiEmptyViews(int uiState) {
        try {
            setRefreshOf();

            if (adapter.getItemCount() > 0) {
                binding.allNotificationsRC.setVisibility(View.VISIBLE);
                binding.emptyView.getRoot().setVisibility(View.GONE);
                binding.networkErroreView.getRoot().setVisibility(View.GONE);
            } else {
                if (uiState == Constants.UI_STAT_NETWORK_ERROR) {
                    binding.allNotificationsRC.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.GONE);
                    binding.networkErroreView.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.allNotificationsRC.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                    binding.networkErroreView.getRoot().setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            // If updating the state throws, the list is shown and both other views are hidden.
            binding.allNotificationsRC.setVisibility(View.VISIBLE);
            binding.emptyView.getRoot().setVisibility(View.GONE);
            binding.networkErroreView.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfoList = manager.getRunningTasks(10);

            // When the most recent running task holds only this activity and it is on top,
            // SplashActivity starts in a new, cleared task before this one finishes. Otherwise, or
            // if the lookup throws, the activity just finishes.
            if (runningTaskInfoList.get(0).numActivities == 1
                    && runningTaskInfoList.get(0).topActivity.getClassName().equals(getClass().getName())) {
                Intent i = new Intent(this, SplashActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            } else
                finish();
        } catch (Exception e) {
            finish();
        }
    }
}
