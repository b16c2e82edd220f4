/*
 * Schedules one test alarm labelled "Maghrib" for one minute after the screen is created. The
 * alarm is saved through AlarmRepository before the Alarm is asked to schedule itself.
 */
package com.selbevex.daraleftaa.ui.test;

import android.os.Bundle;
import android.view.View;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.model.alarmData.Alarm;
import com.selbevex.daraleftaa.model.alarmData.AlarmRepository;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.utils.AppUtils;

import java.util.Calendar;
import java.util.Date;

public class MainActivity extends BaseActivity {

    private AlarmRepository alarmRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Set the calendar to occur in 1 minute
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 1);

        scheduleAlarm(calendar,"Maghrib");





    }


    public void insert(Alarm alarm) {
        // A new repository is built from the Application on every insert call rather than kept
        // between calls.
        alarmRepository = new AlarmRepository(getApplication());
        alarmRepository.insert(alarm);
    }




    /**
     * The alarm fires at the given calendar time, but its id comes from a separate Date set 60,000
     * ms ahead of now, so both refer to roughly one minute out.
     */
    private void scheduleAlarm(Calendar calendar, String prayerName) {

        Date date = new Date();
        date.setTime(date.getTime() + 60000);

        int notificationIdMain = AppUtils.getIntAlarmId(date, 1);

        var alarmObject = new Alarm(notificationIdMain, calendar, prayerName, true);

        insert(alarmObject);
        alarmObject.schedule(this);

    }


    public void openQiblah(View view) {
    }
}
