package com.selbevex.daraleftaa.model.alarmData;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.selbevex.daraleftaa.service.AlarmReceiver;
import com.selbevex.daraleftaa.utils.Constants;

import java.util.Calendar;

/**
 * One prayer alarm. The last digit of alarmId names the prayer (AppUtils.getIntAlarmId); started
 * records that the alarm was set to ring. AlarmRepository keeps it as Gson JSON.
 */
public class Alarm {
    int alarmId;
    long time;
    String title;
    boolean started;

    public Alarm(int alarmId, Calendar time, String title, boolean started) {
        this.alarmId = alarmId;
        this.time = time.getTimeInMillis();
        this.title = title;
        this.started = started;
    }

    /**
     * Sets an exact alarm at time that reaches AlarmReceiver with the id and title. The id is the
     * request code, so each prayer has its own PendingIntent and setting it again replaces it.
     * Without the exact-alarm permission (API 31+) the alarm is set inexact.
     */
    public void schedule(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class)
                .putExtra(Constants.ALARM_ID, alarmId).putExtra(Constants.TITLE, title);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms())
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        else
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
    }
}
