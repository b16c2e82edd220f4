/*
 * Robolectric tests for the azan alarm chain, from the screens that set it up to the alarm that
 * fires. Home queues the sync work, and SyncWorker sets one AlarmManager alarm per prayer unless
 * that prayer is blocked or prayer notifications are switched off. A fired alarm starts
 * AlarmService, which posts a notification on a channel chosen by the prayer, and RingActivity's
 * dismiss stops that service. Alarms are read from the shadow AlarmManager and keyed by the
 * ALARM_ID extra of each PendingIntent. Expected times and the prayer-tab rows come from
 * PrayerTimesTest's helpers.
 */
package com.selbevex.daraleftaa.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.batoulapps.adhan.PrayerTimes;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.TestBackend;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.service.AlarmService;
import com.selbevex.daraleftaa.service.SyncWorker;
import com.selbevex.daraleftaa.ui.azanActivation.view.AzanActivationActivity;
import com.selbevex.daraleftaa.ui.home.view.HomeActivity;
import com.selbevex.daraleftaa.ui.ring.RingActivity;
import com.selbevex.daraleftaa.ui.settings.view.SettingsActivity;
import com.selbevex.daraleftaa.ui.test.MainActivity;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class AzanAlarmTest {
    /**
     * Set before each test and used to reach system services and their Robolectric shadows.
     */
    private Application app;

    @Before
    public void setUp() {
        // The backend is started before the Application is fetched, so every test and helper
        // begins from what TestBackend sets up.
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Runs SyncWorker as WorkManager would and returns the alarms then set, by alarm id. */
    private Map<Integer, ScheduledAlarm> sync() throws Exception {
        // The worker gets a random id, empty input and nulls for everything else. It is called
        // directly, so its alarms are in place when doWork returns.
        new SyncWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                null, 0, 0, null, null, null, null, null)).doWork();
        // Two alarms with the same id collapse into one entry, and the later one wins.
        Map<Integer, ScheduledAlarm> alarms = new HashMap<>();
        // The id is read back from each PendingIntent's saved Intent. An alarm without the extra
        // is filed under 0.
        for (ScheduledAlarm a : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms())
            alarms.put(shadowOf(a.operation).getSavedIntent().getIntExtra(Constants.ALARM_ID, 0), a);
        return alarms;
    }

    @Test
    public void homeQueuesTheSyncOnceAndPeriodicallyAndMoreOpensAzanSettings() throws Exception {
        TestBackend.signIn(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WorkManager work = WorkManager.getInstance(app);
        // After Home's setup, exactly one work request must exist under each of the two unique
        // names.
        assertEquals(1, work.getWorkInfosForUniqueWork("INIT_SYNC_ON_INSTALL").get().size());
        assertEquals(1, work.getWorkInfosForUniqueWork("INIT_SYNC_ON_INSTALL2").get().size());

        // The button must start AzanActivationActivity, and that screen is then built from the
        // very intent Home sent.
        home.findViewById(R.id.btnNotifications).performClick();
        Intent next = TestBackend.nextStarted();
        assertEquals(AzanActivationActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(AzanActivationActivity.class, next).setup();
        // Both channels must exist once that screen is set up. A missing channel would make getId
        // fail on null.
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Azan", nm.getNotificationChannel("Azan").getId());
        assertEquals("AzanFajr", nm.getNotificationChannel("AzanFajr").getId());
    }

    @Test
    public void uncheckedPrayerGetsNoAlarmUntilCheckedAgain() throws Exception {
        Location stored = new Location("gps");
        stored.setLatitude(PrayerTimesTest.LAT);
        stored.setLongitude(PrayerTimesTest.LON);
        DataManager.getInstance().setLastLocation(stored); // no permission: the tab uses the stored place
        // Scrolling to item 1 and idling the main looper binds its view holder, so
        // findViewHolderForAdapterPosition does not return null. The time check below shows this
        // row is tomorrow.
        RecyclerView days = PrayerTimesTest.openPrayerTab().findViewById(R.id.prayTimeRC);
        days.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        View fajr = days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mFagrParent);
        PrayerTimes tomorrow = PrayerTimesTest.times(PrayerTimesTest.LAT, PrayerTimesTest.LON, 1);
        assertEquals(new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(tomorrow.fajr),
                ((TextView) fajr.findViewById(R.id.tvSalaTime)).getText().toString());
        // The id is derived from the prayer time and the prayer key. Fajr is 1, dhuhr 2 and
        // sunrise 6 in these tests, and the same pair must give the id SyncWorker used.
        int fajrId = AppUtils.getIntAlarmId(tomorrow.fajr, 1);

        // The box starts checked, and one click must record the prayer as blocked in DataManager.
        CheckBox box = fajr.findViewById(R.id.ckAlarmStatus);
        assertTrue(box.isChecked());
        box.performClick();
        assertTrue(DataManager.getInstance().isBlockedPrayer(fajrId));
        // Fajr is left out while dhuhr of the same day is still set, so blocking affects only the
        // one prayer.
        Map<Integer, ScheduledAlarm> alarms = sync();
        assertFalse(alarms.containsKey(fajrId));
        assertTrue(alarms.containsKey(AppUtils.getIntAlarmId(tomorrow.dhuhr, 2)));

        // A second click unblocks the prayer, and a fresh sync sets its alarm again.
        box.performClick();
        assertTrue(sync().containsKey(fajrId));
    }

    @Test
    public void switchOffInSettingsSchedulesNone() throws Exception {
        // A single click on this control must be enough for the next sync to set no alarm at all.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.mPrayerNotifications).performClick();
        assertTrue(sync().isEmpty());
    }

    @Test
    public void firedAlarmsPostAzanOrSunriseNotificationAndRingDismissStopsTheService() throws Exception {
        Map<Integer, ScheduledAlarm> alarms = sync();
        PrayerTimes tomorrow = PrayerTimesTest.times(30.0444, 31.2357, 1); // nothing stored: the default place
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Keys 1 (fajr) and 6 (sunrise) are checked in turn. Each trigger time must lie within one
        // second of Adhan's time.
        for (int key : new int[]{1, 6}) {
            ScheduledAlarm alarm = alarms.get(AppUtils.getIntAlarmId(key == 1 ? tomorrow.fajr : tomorrow.sunrise, key));
            assertEquals((key == 1 ? tomorrow.fajr : tomorrow.sunrise).getTime(), alarm.triggerAtTime, 1000);
            // Sending the PendingIntent and idling the looper delivers it, and the result must be
            // a started AlarmService. That service is then created from the same intent and given
            // one start command.
            alarm.operation.send();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(AlarmService.class.getName(), started.getComponent().getClassName());
            Robolectric.buildService(AlarmService.class, started).create().startCommand(0, 1);
            // The notification is looked up by id 100. Fajr must use channel AzanFajr and sunrise
            // Shrouq, with the prayer's name as text. The IsAzan default is the opposite of the
            // expected value, so a missing extra fails the check.
            Notification posted = shadowOf(nm).getNotification(100);
            assertEquals(key == 1 ? "AzanFajr" : "Shrouq", posted.getChannelId());
            assertEquals(app.getString(key == 1 ? R.string.fajr : R.string.shrouq), posted.extras.getString(Notification.EXTRA_TEXT));
            assertEquals(key == 1, shadowOf(posted.contentIntent).getSavedIntent().getBooleanExtra("IsAzan", key != 1));
        }

        // RingActivity is built with no intent, and its dismiss button alone must stop
        // AlarmService.
        RingActivity ring = Robolectric.buildActivity(RingActivity.class).setup().get();
        ring.findViewById(R.id.activity_ring_dismiss).performClick();
        assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void testScreenSetsOneAlarmAMinuteAhead() {
        // The time is taken before the screen is built. The trigger must land within 5 s of one
        // minute later.
        long now = System.currentTimeMillis();
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScheduledAlarm alarm = shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(now + 60000, alarm.triggerAtTime, 5000);
        // The id must equal getIntAlarmId for now plus 60,000 ms with key 1, and the "alarms"
        // preferences must hold that id as a string key.
        int id = shadowOf(alarm.operation).getSavedIntent().getIntExtra(Constants.ALARM_ID, 0);
        assertEquals(AppUtils.getIntAlarmId(new Date(now + 60000), 1), id);
        assertTrue(app.getSharedPreferences("alarms", Context.MODE_PRIVATE).contains(String.valueOf(id)));
    }
}
