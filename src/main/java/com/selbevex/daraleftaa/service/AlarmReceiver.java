package com.selbevex.daraleftaa.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Target of the alarms that Alarm.schedule sets: hands the alarm id and title on to AlarmService.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, AlarmService.class).putExtras(intent));
    }
}
