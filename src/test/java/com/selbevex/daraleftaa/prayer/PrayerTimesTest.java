/*
 * Tests Home's prayer tab. It takes the device location, or the stored one, and lists seven days
 * of times. It counts down to the next prayer, lets the last row of a day come fully on screen,
 * and stops location updates when Home stops. The times and openPrayerTab helpers are shared with
 * AzanAlarmTest. Expected times come from Adhan with the Egyptian method, so the tab must use the
 * same method for the checks to hold.
 */
package com.selbevex.daraleftaa.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.TestBackend;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.home.view.HomeActivity;
import com.selbevex.daraleftaa.ui.home.view.PrayerTimesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesTest {
    /**
     * Shared with AzanAlarmTest, which stores this place as the last location.
     */
    static final double LAT = 51.5074, LON = -0.1278; // London

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /** Adhan's times for the given place, days from today. */
    static PrayerTimes times(double lat, double lon, int days) {
        // Only the date reaches Adhan through DateComponents, so the hour a test runs at does not
        // change the result. Zero days is today.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return new PrayerTimes(new Coordinates(lat, lon), DateComponents.from(day.getTime()), CalculationMethod.EGYPTIAN.getParameters());
    }

    /** Opens Home on the prayer tab (as an azan notification does) and returns that tab's view. */
    static ActivityController<HomeActivity> home;

    /**
     * The controller is kept in home so a test can drive Home's lifecycle later. The first
     * PrayerTimesFragment found after setup supplies the view, and the test fails if there is
     * none.
     */
    static View openPrayerTab() {
        TestBackend.signIn(null);
        Application app = RuntimeEnvironment.getApplication();
        home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("IsAzan", true)).setup();
        for (Fragment f : home.get().getSupportFragmentManager().getFragments())
            if (f instanceof PrayerTimesFragment) return f.getView();
        throw new AssertionError("no prayer tab");
    }

    @Test
    public void tabShowsSevenDaysForTheDeviceLocationAndCountsDownToTheNextPrayer() {
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions plus a fresh GPS fix at London let the tab use the device place.
        // The DataManager check confirms the fix was stored.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LON);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // The next prayer is the earliest of today's and tomorrow's six times still ahead.
        // Tomorrow covers a run after today's isha, when the next one is tomorrow's fajr.
        long now = System.currentTimeMillis(), next = Long.MAX_VALUE;
        View tab = openPrayerTab();
        assertEquals(LAT, DataManager.getInstance().getLastLocation().getLatitude(), 1e-6);
        assertEquals(7, ((RecyclerView) tab.findViewById(R.id.prayTimeRC)).getAdapter().getItemCount());
        for (int d = 0; d < 2; d++) {
            PrayerTimes t = times(LAT, LON, d);
            for (Date x : new Date[]{t.fajr, t.sunrise, t.dhuhr, t.asr, t.maghrib, t.isha})
                if (x.getTime() > now) next = Math.min(next, x.getTime());
        }
        // The countdown is parsed as H:M:S, so "01:02:03" gives (3600 + 120 + 3) × 1000 =
        // 3,723,000 ms. It may not exceed the time left at the start, and it must stay within 2 s
        // of the time left now.
        String[] hms = ((TextView) tab.findViewById(R.id.tvNextSalaRestTime)).getText().toString().split(":");
        long shown = (Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2])) * 1000;
        assertTrue(shown + " vs " + (next - now), shown <= next - now && shown > next - System.currentTimeMillis() - 2000);

        // all six rows of a day can be brought onto the screen, even the last one
        View isha = ((RecyclerView) tab.findViewById(R.id.prayTimeRC)).getChildAt(0).findViewById(R.id.mAshaaParent);
        // The looper is idled so any scroll the request causes completes. The row must then be
        // visible at its full height.
        isha.requestRectangleOnScreen(new Rect(0, 0, isha.getWidth(), isha.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect onScreen = new Rect();
        assertTrue(isha.getGlobalVisibleRect(onScreen) && onScreen.height() == isha.getHeight());

        // leaving the screen stops the location updates that the tab started
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Checking for listeners before the stop proves the tab registered some, so an empty list
        // afterwards means they were removed.
        assertFalse(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        home.pause().stop();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }
}
