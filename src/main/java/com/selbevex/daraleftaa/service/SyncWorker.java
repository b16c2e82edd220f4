/*
 * Computes prayer times for today and tomorrow with the adhan library's Egyptian method at the
 * last stored location, then stores and schedules one alarm for each future, unblocked prayer. It
 * runs as a WorkManager job, and a thrown exception asks WorkManager to retry it.
 */
package com.selbevex.daraleftaa.service;

import android.app.Application;
import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.alarmData.Alarm;
import com.selbevex.daraleftaa.model.alarmData.AlarmRepository;
import com.selbevex.daraleftaa.utils.AppUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Keeps the coming prayer alarms set (HomeActivity runs it once and every 30 minutes): today's and
 * tomorrow's times with adhan at the stored location, one alarm per future prayer whose id is not
 * blocked, none while the prayer-notifications switch is off.
 */
public class SyncWorker extends Worker {

    // alarm id keys and names in the order fajr, sunrise, dhuhr, asr, maghrib, isha
    private static final int[] KEYS = {1, 6, 2, 3, 4, 5};
    /**
     * KEYS, NAMES and the dates array in doWork share one index, so reordering one alone pairs a
     * time with the wrong key or title; sunrise carries key 6, the digit AlarmService looks for.
     */
    private static final int[] NAMES = {R.string.fajr, R.string.shrouq, R.string.dhuhr, R.string.asr, R.string.maghrib, R.string.isha};

    public SyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            DataManager dataManager = DataManager.getInstance();
            // With notifications off the work still succeeds, so WorkManager does not retry it.
            if (!dataManager.getPrayerNotificationsState())
                return Result.success();
            Context context = getApplicationContext();
            AlarmRepository repository = new AlarmRepository((Application) context);
            Location location = dataManager.getLastLocation();
            Coordinates coordinates = new Coordinates(location.getLatitude(), location.getLongitude());
            Calendar day = Calendar.getInstance();
            // d = 0 is today and d = 1 is tomorrow; day moves one date after each pass, so
            // tomorrow's early prayers stay covered once today's have passed.
            for (int d = 0; d < 2; d++, day.add(Calendar.DATE, 1)) {
                PrayerTimes times = new PrayerTimes(coordinates, DateComponents.from(day.getTime()), CalculationMethod.EGYPTIAN.getParameters());
                Date[] dates = {times.fajr, times.sunrise, times.dhuhr, times.asr, times.maghrib, times.isha};
                for (int i = 0; i < dates.length; i++) {
                    int alarmId = AppUtils.getIntAlarmId(dates[i], KEYS[i]);
                    // For example, once today's isha has passed, only tomorrow's six times remain,
                    // and fewer if some ids are blocked.
                    if (dates[i].getTime() <= System.currentTimeMillis() || dataManager.isBlockedPrayer(alarmId))
                        continue;
                    Calendar time = Calendar.getInstance();
                    time.setTime(dates[i]);
                    Alarm alarm = new Alarm(alarmId, time, context.getString(NAMES[i]), true);
                    repository.insert(alarm);
                    alarm.schedule(context);
                }
            }
            return Result.success();
        } catch (Exception e) {
            // Any exception, from reading the location through scheduling, becomes a retry; alarms
            // already set earlier in this run stay set.
            return Result.retry();
        }
    }
}
