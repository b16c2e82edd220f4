/*
 * Main screen: a view pager of four tabs, with a tab's label shown only while that tab is
 * selected, plus background sync scheduling. onCreate builds the tabs, updates the security
 * provider, and enqueues a periodic and a one-time SyncWorker job before asking GpsUtils to turn
 * GPS on. The GPS callback requests location permissions if they are missing. Whether permissions
 * are granted, denied or already held, the same jobs are enqueued again under KEEP policies. The
 * IsAzan extra opens the prayer-times tab, and leaving takes two back presses within two seconds.
 */
package com.selbevex.daraleftaa.ui.home.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.tabs.TabLayout;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityHomeBinding;
import com.selbevex.daraleftaa.service.SyncWorker;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.home.adapter.HomePagerAdapter;
import com.selbevex.daraleftaa.utils.GpsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class HomeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private HomeFragment mHomeFragment;
    private SearchFragment mSearchFragment;
    /**
     * Kept so the tab listener can call initPrayerTimes on this fragment.
     */
    private PrayerTimesFragment mPrayerTimesFragment;
    private MoreFragment mMoreFragment;
    private HomePagerAdapter adapter;
    /**
     * Time in milliseconds of the last back press that showed the toast. It starts at 0, so the
     * first press always shows the toast.
     */
    private double _backPressTime;
    private ActivityHomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUi();
        fixTLS();
        initBackGroundJob();
    }

    // updates the security provider so TLSv1.2 is available on older devices
    private void fixTLS() {
        try {
            ProviderInstaller.installIfNeededAsync(this.getApplicationContext(), new ProviderInstaller.ProviderInstallListener() {
                public void onProviderInstalled() {
                    try {
                        // After the update, builds a TLSv1.2 context with the default key
                        // managers, trust managers and random source (all null) and creates an
                        // engine from it. The results are discarded, and any failure is only
                        // printed.
                        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                        sslContext.init(null, null, null);
                        sslContext.createSSLEngine();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void initBackGroundJob() {
        try {
            // Both jobs are enqueued before the GPS step, so sync is scheduled even if GpsUtils
            // throws; the catch enqueues them once more.
            initSchedualingTask();
            startWorkerOnce();
            // GpsUtils reports the GPS result through handleGpsStatus, which goes on to check
            // permissions.
            new GpsUtils(HomeActivity.this).turnGPSOn(this::handleGpsStatus);
        } catch (Exception e) {
            initSchedualingTask();
            startWorkerOnce();
        }
    }

    /**
     * Both location permissions are checked and requested together, under request code 1000.
     */
    String[] permss = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private void handleGpsStatus(boolean isOn) {
        // Posted to the UI thread, so the permission dialog is built there whatever thread
        // GpsUtils calls back on.
        runOnUiThread(() -> {
            if (!EasyPermissions.hasPermissions(this, permss)) {
                // EasyPermissions later reports the user's answer through onPermissionsGranted or
                // onPermissionsDenied, and both of those enqueue the jobs.
                EasyPermissions.requestPermissions(
                        new PermissionRequest.Builder(this, 1000, permss)
                                .setRationale(R.string.access_location_perms)
                                .setPositiveButtonText(R.string.dialog_ok)
                                .setNegativeButtonText(getString(R.string.cancel))
                                .build());
            } else {
                initSchedualingTask();
                startWorkerOnce();
            }
        });

    }


    private void initUi() {
        try {
            // titles and icons are parallel lists indexed by tab position. They must follow the
            // order in which fragments are added below: 0 home, 1 search, 2 prayer times, 3 more.
            List<String> titles = new ArrayList<String>();
            titles.add(getString(R.string.home));
            titles.add(getString(R.string.search));
            titles.add(getString(R.string.praytime));
            titles.add(getString(R.string.more));


            List<Integer> icons = new ArrayList<Integer>();
            icons.add(R.drawable.ic_tab_home);
            icons.add(R.drawable.ic_tab_search);
            icons.add(R.drawable.ic_tab_prayer);
            icons.add(R.drawable.ic_tab_more);
            adapter = new HomePagerAdapter(getSupportFragmentManager());

            mHomeFragment = HomeFragment.newInstance();
            adapter.addFragment(mHomeFragment, titles.get(0));

            mSearchFragment = SearchFragment.newInstance();
            adapter.addFragment(mSearchFragment, titles.get(1));

            mPrayerTimesFragment = PrayerTimesFragment.newInstance();
            adapter.addFragment(mPrayerTimesFragment, titles.get(2));

            mMoreFragment = MoreFragment.newInstance();
            adapter.addFragment(mMoreFragment, titles.get(3));

            // A limit of 4 with four pages keeps every created page alive instead of destroying
            // distant ones.
            binding.viewpager.setOffscreenPageLimit(4);
            binding.viewpager.setAdapter(adapter);
            binding.tabLayout.setupWithViewPager(binding.viewpager);
            for (int i = 0; i < titles.size(); i++) {
                // Sets the text and icon again on the tabs that setupWithViewPager created from
                // the adapter titles.
                binding.tabLayout.getTabAt(i).setText(titles.get(i));
                binding.tabLayout.getTabAt(i).setIcon(icons.get(i));
                // the tab label is hidden until the tab gets selected
                try {
                    // Reaches into TabLayout's own views: child 0 is the tab strip, and child 1 of
                    // each tab view is its TextView. If that structure differs, the cast or lookup
                    // fails and the label stays visible.
                    LinearLayout tabStrip = (LinearLayout) binding.tabLayout.getChildAt(0);
                    LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(i);
                    TextView tv = (TextView) tabView.getChildAt(1);
                    tv.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
            }
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        // Position 2 is the prayer times tab; its data is initialised each time
                        // the tab is selected.
                        if (tab.getPosition() == 2) {
                            mPrayerTimesFragment.initPrayerTimes();
                        }
                        LinearLayout tabStrip = (LinearLayout) binding.tabLayout.getChildAt(0);
                        LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
                        TextView tv = (TextView) tabView.getChildAt(1);
                        tv.setVisibility(View.VISIBLE);
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Same view lookup as in onTabSelected, here hiding the label of the tab being
                    // left.
                    LinearLayout tabStrip = (LinearLayout) binding.tabLayout.getChildAt(0);
                    LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
                    TextView tv = (TextView) tabView.getChildAt(1);
                    tv.setVisibility(View.GONE);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Calling select() on the tab that is already selected arrives here.
                    // setupWithViewPager has already selected tab 0, so selecting it at start
                    // reveals the label the loop above hid.
                    try {
                        LinearLayout tabStrip = (LinearLayout) binding.tabLayout.getChildAt(0);
                        LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
                        TextView tv = (TextView) tabView.getChildAt(1);
                        tv.setVisibility(View.VISIBLE);
                    } catch (Exception ignore) {
                    }
                }
            });
            // Spreads the tabs evenly (weight 1, centered), adds an outer margin on the first and
            // last tab, and top and bottom margins and padding on each. requestLayout applies the
            // changes made in place to the params after setLayoutParams.
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                View tab = ((ViewGroup) binding.tabLayout.getChildAt(0)).getChildAt(i);
                ViewGroup.LayoutParams layoutParams = tab.getLayoutParams();
                ((LinearLayout.LayoutParams) layoutParams).weight = 1;
                ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
                tab.setLayoutParams(layoutParams);
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
                if (i == 0) {
                    p.setMarginStart((int) getResources().getDimension(R.dimen.dime_10_dip));
                } else if (i == titles.size() - 1) {
                    p.setMarginEnd((int) getResources().getDimension(R.dimen.dime_10_dip));
                }
                p.setMargins(0, (int) getResources().getDimension(R.dimen.dime_12_dip), 0, (int) getResources().getDimension(R.dimen.dime_8_dip));
                tab.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                tab.setPadding((int) getResources().getDimension(R.dimen.dime_3_dip), (int) getResources().getDimension(R.dimen.dime_6_dip),
                        (int) getResources().getDimension(R.dimen.dime_3_dip), (int) getResources().getDimension(R.dimen.dime_6_dip));
                tab.requestLayout();
            }

            // When launched with IsAzan true, the prayer tab is selected, which also runs
            // initPrayerTimes through the listener; otherwise the home tab is selected.
            boolean azan = getIntent().getBooleanExtra("IsAzan", false);
            if (azan) {
                binding.tabLayout.getTabAt(2).select();
            } else {
                binding.tabLayout.getTabAt(0).select();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Example: a first press at t = 10000 ms is more than 2000 after 0, so it shows the
            // toast and stores 10000. A press at 11500 is 1500 later and finishes; a press at
            // 12500 would show the toast again.
            double t = System.currentTimeMillis();
            if (t - _backPressTime > 2000) {
                _backPressTime = t;
                Toast.makeText(this, getString(R.string.press_back_again), Toast.LENGTH_LONG).show();
            } else {
                finish();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what makes onPermissionsGranted and
        // onPermissionsDenied fire.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Wraps startWorker so any WorkManager failure is only printed.
     */
    private void initSchedualingTask() {
        try {
            startWorker();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startWorker() {
        // No constraints apply: the job runs without network, on low battery or low storage, and
        // off the charger.
        Constraints.Builder builder = new Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .setRequiresBatteryNotLow(false)
                .setRequiresCharging(false)
                .setRequiresStorageNotLow(false);
        Constraints constraints = builder.build();
        // Repeats every 30 minutes. After a retry result, linear backoff waits 1 minute times the
        // attempt count.
        PeriodicWorkRequest work = new PeriodicWorkRequest.Builder(SyncWorker.class, 30, TimeUnit.MINUTES)
                .addTag("INIT_SYNC_ON_INSTALL")
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
                .build();
        // KEEP leaves an already enqueued periodic job of this name untouched, so repeated calls
        // from the GPS and permission paths don't reset its schedule.
        WorkManager.getInstance(this)
                .enqueueUniquePeriodicWork("INIT_SYNC_ON_INSTALL", ExistingPeriodicWorkPolicy.KEEP, work);
    }

    private void startWorkerOnce() {
        Constraints.Builder builder = new Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .setRequiresBatteryNotLow(false)
                .setRequiresCharging(false)
                .setRequiresStorageNotLow(false);
        Constraints constraints = builder.build();
        // A single run with no constraints; retries back off exponentially, starting from 15
        // seconds.
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(SyncWorker.class)
                .addTag("INIT_SYNC_ON_INSTALL2")
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 15, TimeUnit.SECONDS)
                .build();
        // KEEP ignores the request while a job with this name is still pending or running. Once it
        // has finished, a later call enqueues a new run.
        WorkManager.getInstance(this)
                .enqueueUniqueWork("INIT_SYNC_ON_INSTALL2", ExistingWorkPolicy.KEEP, work);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        initSchedualingTask();
        startWorkerOnce();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Denied permissions still schedule sync, the same as granted ones.
        initSchedualingTask();
        startWorkerOnce();
    }
}
