/*
 * Shows a countdown to the next prayer and a swipeable seven-day list of prayer times, computed
 * with the adhan library's Egyptian method from the device location or the last stored one. Each
 * onResume calls initPrayerTimes, which restarts location updates, builds the day's PrayerTimes,
 * fills the list, sets the light view's alpha and starts a one-second CountDownTimer. When the
 * timer finishes it calls initPrayerTimes again, so the screen rolls on to the following prayer.
 * onStop cancels the timer and stops location updates. The calls share the current timer and
 * mLocation.
 */
package com.selbevex.daraleftaa.ui.home.view;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.selbevex.daraleftaa.databinding.FragmentPrayerTimesBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.home.adapter.PrayerTimesAdapter;
import com.selbevex.daraleftaa.ui.qibla.QiblaActivity;
import com.selbevex.daraleftaa.ui.settings.view.SettingsActivity;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.TLocationManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PrayerTimesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PrayerTimesFragment extends Fragment {

    /**
     * Set in onCreateView and read later by the timer's tick callback.
     */
    private FragmentPrayerTimesBinding binding;
    /**
     * At most one timer runs: the old one is cancelled before a new one is made and again in
     * onStop. It is null before the first run, so the first cancel throws and is ignored.
     */
    private CountDownTimer countDownTimer;

    public PrayerTimesFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments Bundle is empty; the fragment reads no arguments.
     */
    public static PrayerTimesFragment newInstance( ) {
        PrayerTimesFragment fragment = new PrayerTimesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPrayerTimesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two buttons only open other screens; returning from them resumes this fragment and
        // recomputes the times.
        binding.btnSettings.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SettingsActivity.class));
        });
        binding.btnQiblah.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), QiblaActivity.class));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the countdown and list are rebuilt whenever the fragment
        // becomes visible again.
        initPrayerTimes();
    }

    /**
     * hasPermissions is true only when both coarse and fine location are granted.
     */
    String[] permss = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Latest known position; when it cannot be set from the location manager it falls back to the
     * location stored in DataManager.
     */
    private Location mLocation;

    /**
     * Any exception, such as a null mLocation when there is neither permission nor a stored
     * location, is printed and ends the call before the list or timer is set up.
     */
    public void initPrayerTimes() {
        try {
            if (EasyPermissions.hasPermissions(getActivity(), permss)) {
                try {
                    // The manager is stopped first, ignoring any failure, so each call starts it
                    // afresh.
                    TLocationManager.getInstance().stop();
                } catch (Exception e) {
                    // Do nothing
                }
                TLocationManager.getInstance().start(getContext());
                // getBestLocation returns a location now, and the callback stores later fixes both
                // in DataManager and in the field; the lambda parameter hides the field, hence
                // this.mLocation. Later fixes are used only on the next initPrayerTimes call.
                mLocation = TLocationManager.getInstance().getBestLocation(getContext(), mLocation -> {
                    DataManager.getInstance().setLastLocation(mLocation);
                    this.mLocation = mLocation;
                });
                DataManager.getInstance().setLastLocation(mLocation);
            }
            // Reached when permission is missing or no fix came back.
            if (mLocation == null)
                mLocation = DataManager.getInstance().getLastLocation();

            try {
                // Stops the previous countdown before it is replaced, so two timers never update
                // the same views.
                countDownTimer.cancel();
            } catch (Exception e) {
                // Do nothing
            }
            Coordinates coordinates = new Coordinates(mLocation.getLatitude(), mLocation.getLongitude());
            // getInitDate picks tomorrow once today's last prayer has passed, so nextPrayer below
            // always has a prayer to return.
            DateComponents dateComponents = (DateComponents.from(getInitDate(mLocation)));
            CalculationParameters calculationParameters = CalculationMethod.EGYPTIAN.getParameters();
            PrayerTimes prayerTimes = new PrayerTimes(coordinates, dateComponents, calculationParameters);
            Date nextPrayerDate = prayerTimes.timeForPrayer(prayerTimes.nextPrayer());
            initPryerList(mLocation);
            binding.lightView.setAlpha(AppUtils.getPrayAlpha(nextPrayerDate, prayerTimes, getContext()));
            // Counts down from next prayer time minus now in milliseconds, ticking every 1000 ms;
            // a prayer at 15:30:00 seen at 15:00:00 gives 1,800,000 ms, about 1800 ticks.
            countDownTimer = new CountDownTimer(nextPrayerDate.getTime() - new Date().getTime(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        binding.tvNextSalaRestTime.setText(AppUtils.getTimeFromMillis(millisUntilFinished));
                        // Failures while the view is gone are swallowed so a late tick cannot
                        // crash the app.
                        binding.tvSalaName.setText(AppUtils.getPrayName(nextPrayerDate, prayerTimes, getContext()));
                    } catch (Exception e) {
                        // Do nothing
                    }
                }

                @Override
                public void onFinish() {
                    // Recomputes everything, which finds the next prayer and starts a fresh timer.
                    initPrayerTimes();
                }
            }.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds today's times from the current clock; if no prayer is left today, it moves the
     * calendar one day ahead. For tomorrow's times, nextPrayer then compares against the current
     * time and yields the first prayer. Any failure returns the current date.
     */
    private Date getInitDate(Location mLocation) {
        try {
            Calendar cal = Calendar.getInstance();
            Coordinates coordinates = new Coordinates(mLocation.getLatitude(), mLocation.getLongitude());
            DateComponents dateComponents = (DateComponents.from(cal.getTime()));
            CalculationParameters calculationParameters = CalculationMethod.EGYPTIAN.getParameters();
            PrayerTimes prayerTimes = new PrayerTimes(coordinates, dateComponents,
                    calculationParameters);
            // The adhan enum value NONE means every prayer today has passed.
            if (prayerTimes.nextPrayer().name().toLowerCase().contentEquals("none"))
                cal.add(Calendar.DAY_OF_YEAR, 1);

            return cal.getTime();
        } catch (Exception e) {
            return new Date();
        }
    }

    /**
     * Builds seven PrayerTimes, from today (i = 0) to six days ahead (i = 6). Each uses a fresh
     * Calendar offset by i days, and they are shown as horizontal, one-page-at-a-time snapping
     * pages with a page indicator.
     */
    private void initPryerList(Location mLocation) {
        try {
            List<PrayerTimes> pTimes = new ArrayList<>();
            Coordinates coordinates = new Coordinates(mLocation.getLatitude(), mLocation.getLongitude());
            CalculationParameters calculationParameters = CalculationMethod.EGYPTIAN.getParameters();
            for (int i = 0; i < 7; i++) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_YEAR, i);
                DateComponents dateComponents = (DateComponents.from(cal.getTime()));
                PrayerTimes prayerTimes = new PrayerTimes(coordinates, dateComponents,
                        calculationParameters);
                pTimes.add(prayerTimes);
            }

            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            // All four item animations last 700 ms.
            itemAnimator.setMoveDuration(700);
            itemAnimator.setAddDuration(700);
            itemAnimator.setChangeDuration(700);
            itemAnimator.setRemoveDuration(700);
            binding.prayTimeRC.setItemAnimator(itemAnimator);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            binding.prayTimeRC.setLayoutManager(mLayoutManager);
            PrayerTimesAdapter adapter = new PrayerTimesAdapter(this, pTimes);
            try {
                adapter.unregisterAdapterDataObserver(binding.indicator.getAdapterDataObserver());
            } catch (Exception e) {
                // Do nothing
            }

            binding.prayTimeRC.setAdapter(adapter);
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            try {
                // On later calls the RecyclerView already has a snap helper from an earlier call,
                // so this attach throws IllegalStateException. The exception is ignored, and the
                // first helper stays in effect.
                pagerSnapHelper.attachToRecyclerView(binding.prayTimeRC);
            } catch (Exception e) {
                // Do nothing
            }
            try {
                binding.indicator.attachToRecyclerView(binding.prayTimeRC, pagerSnapHelper);
            } catch (Exception e) {
                // Do nothing
            }
            // Lets the indicator follow changes in the new adapter's data.
            adapter.registerAdapterDataObserver(binding.indicator.getAdapterDataObserver());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null timer before any run and a repeated stop both throw, and those exceptions are
        // ignored.
        try {
            countDownTimer.cancel();
        } catch (Exception e) {
            // Do nothing
        }
        try {
            // Location updates stop too; onResume starts them again.
            TLocationManager.getInstance().stop();
        } catch (Exception e) {
            // Do nothing
        }
    }
}
