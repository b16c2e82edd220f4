/*
 * Tests of the settings screen. Saving stores the fatwa text size, the prayer notifications switch
 * and the language in DataManager and SharedManager, then restarts Splash with the task cleared;
 * the fatwa details screen afterwards reads the size and language back. A second test checks that
 * the text size stays between 10 and 30, both in DataManager and in the seek bar with its label.
 */
package com.selbevex.daraleftaa.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.TestBackend;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.source.preferences.SharedManager;
import com.selbevex.daraleftaa.ui.fatwaDetails.view.FatwaDetailsActivity;
import com.selbevex.daraleftaa.ui.settings.view.SettingsActivity;
import com.selbevex.daraleftaa.ui.splash.view.SplashActivity;
import com.selbevex.daraleftaa.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void settingsStoreSizeSwitchAndRestartInNewLanguage() {
        TestBackend.signIn(null);
        DataManager dm = DataManager.getInstance();
        // Arabic is stored in the preferences first, so the screen starts in Arabic and the switch
        // to English can be seen.
        SharedManager.newInstance().CashValue("language", "ar");
        Activity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("حفظ", a.getString(R.string.save));
        ((SeekBar) a.findViewById(R.id.fatwaFontSize)).setProgress(22);
        // The assert below expects the state to be off after this single click.
        a.findViewById(R.id.mPrayerNotifications).performClick();
        a.findViewById(R.id.radioEnglish).performClick();
        a.findViewById(R.id.saveSettingsBTN).performClick();

        Intent splash = TestBackend.nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Choosing English stores language id 2.
        assertEquals(2, dm.getSelectedLangID());
        assertEquals("en", SharedManager.newInstance().getCashValue("language"));
        assertFalse(dm.getPrayerNotificationsState());
        assertEquals(22, dm.getFatwaTextSize());

        // The fatwa id goes in as a long extra; the screen loads it from the backend and shows
        // parentDataView once done.
        Intent i = new Intent().putExtra(Constants.FATWA_ID, 1L);
        Activity d = Robolectric.buildActivity(FatwaDetailsActivity.class, i).setup().get();
        assertEquals("Save", d.getString(R.string.save));
        TextView answer = d.findViewById(R.id.tvFatwaAnswe);
        TestBackend.waitFor(() -> d.findViewById(R.id.parentDataView).getVisibility() == View.VISIBLE);
        // 22 sp converted to pixels with the screen's metrics; both the answer and the title must
        // use that size, within 0.01 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, d.getResources().getDisplayMetrics());
        assertEquals(px, answer.getTextSize(), 0.01f);
        assertEquals(px, ((TextView) d.findViewById(R.id.tvFatwaTitle)).getTextSize(), 0.01f);
    }

    @Test
    public void textSizeStaysWithin10And30() {
        DataManager dm = DataManager.getInstance();
        dm.setFatwaTextSize(8);
        // 8 is below the minimum and is stored as 10.
        assertEquals(10, dm.getFatwaTextSize());
        // 45 is above the maximum, so the seek bar must show 30.
        dm.setFatwaTextSize(45);
        Activity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SeekBar bar = a.findViewById(R.id.fatwaFontSize);
        TextView label = a.findViewById(R.id.progressTv);
        assertEquals(30, bar.getProgress());
        assertEquals("30", label.getText().toString());
        bar.setProgress(4);
        // No touch happens in the test, so the stop-tracking callback is invoked by hand; it
        // raises 4 to 10 and updates the label.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(10, bar.getProgress());
        assertEquals("10", label.getText().toString());
        // Saving finishes the screen and stores the clamped 10.
        a.findViewById(R.id.saveSettingsBTN).performClick();
        assertEquals(10, dm.getFatwaTextSize());
        assertTrue(a.isFinishing());
    }
}
