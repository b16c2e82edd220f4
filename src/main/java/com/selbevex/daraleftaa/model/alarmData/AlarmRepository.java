package com.selbevex.daraleftaa.model.alarmData;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.selbevex.daraleftaa.utils.AppUtils;

import java.util.Date;

/**
 * The scheduled alarms, one Gson entry per alarm id in their own preferences file (not cleared on
 * sign-out). Entries of past days are dropped on each insert.
 */
public class AlarmRepository {

    private final SharedPreferences preferences;

    public AlarmRepository(Application application) {
        preferences = application.getSharedPreferences("alarms", Context.MODE_PRIVATE);
    }

    public void insert(Alarm alarm) {
        SharedPreferences.Editor editor = preferences.edit();
        int today = AppUtils.getIntAlarmId(new Date(), 0);
        for (String id : preferences.getAll().keySet())
            if (Integer.parseInt(id) < today)
                editor.remove(id);
        editor.putString(String.valueOf(alarm.alarmId), new Gson().toJson(alarm)).apply();
    }
}
