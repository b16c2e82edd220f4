package com.selbevex.daraleftaa.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.home.view.HomeActivity;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.NotificationUtils;

/**
 * Started by AlarmReceiver when a prayer alarm fires. Posts the azan notification, or the sunrise
 * one for an id ending in 6, both opening HomeActivity; nothing while the prayer-notifications
 * switch is off or the id was blocked after the alarm was set. RingActivity's dismiss stops it.
 */
public class AlarmService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int alarmId = intent.getIntExtra(Constants.ALARM_ID, 0);
        DataManager dataManager = DataManager.getInstance();
        if (dataManager.getPrayerNotificationsState() && !dataManager.isBlockedPrayer(alarmId)) {
            String title = intent.getStringExtra(Constants.TITLE);
            if (alarmId % 10 == 6)
                NotificationUtils.shrouqNotification(title, alarmId, HomeActivity.class, this);
            else
                NotificationUtils.azanNotification(title, alarmId, HomeActivity.class, this);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
