/*
 * Robolectric tests of choosing a language and of forced updates. Each test starts TestBackend,
 * drives real activities and reads the intents they start through TestBackend.nextStarted. The
 * language test picks French on the language screen, then rebuilds Splash from the restart intent
 * to check its strings and the metadata it cached. The update tests set the server's forced-update
 * flag for a version number and check whether Splash goes to the update screen or to login.
 * DataManager is a shared singleton, so the language id and cached metadata set in one step are
 * what later steps read.
 */
package com.selbevex.daraleftaa.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.TestBackend;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.forceUpdate.view.ForceUpdateActivity;
import com.selbevex.daraleftaa.ui.login.view.LoginActivity;
import com.selbevex.daraleftaa.ui.selectLanguage.view.SetLanguageActivity;
import com.selbevex.daraleftaa.ui.splash.view.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LanguageAndUpdateTest {

    /**
     * Runs before each test, so every test talks to a running backend.
     */
    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * Reduces a started intent to its target class name, for comparison with Class.getName().
     */
    static String name(Intent i) {
        return i.getComponent().getClassName();
    }

    /** Loads the metadata in the given language through the app's call and caches it, as Splash does. */
    static DataManager metaData(int langId) {
        DataManager dm = DataManager.getInstance();
        // The language id is set before the fetch, so the request and the cached model belong to
        // the same language.
        dm.setSelectedLangID(langId);
        // blockingFirst waits for the first emission, so the cache is filled before any screen is
        // built.
        dm.saveMetaData(dm.getAllMetaData(langId).blockingFirst().getModel());
        return dm;
    }

    @Test
    public void chosenLanguageGivesItsStringsAndLangId() {
        DataManager dm = metaData(0);
        Activity a = Robolectric.buildActivity(SetLanguageActivity.class).setup().get();
        a.findViewById(R.id.radioFrench).performClick();
        a.findViewById(R.id.saveSettingsBTN).performClick();
        Intent splash = TestBackend.nextStarted();
        assertEquals(SplashActivity.class.getName(), name(splash));
        // The bitwise and is nonzero only when the clear-task bit is set on the restart intent.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // metaData(0) set id 0 at the start, so 3 here can only come from choosing French.
        assertEquals(3, dm.getSelectedLangID());

        // Building Splash from the captured intent replays the restart, and its resources then
        // resolve in French.
        Activity s = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        assertEquals("Enregistrer", s.getString(R.string.save));
        assertEquals(LoginActivity.class.getName(), name(TestBackend.nextStarted()));
        // the metadata request of the restart carried LangID 3
        assertEquals("Cheikh Abdallah Kamel", dm.getCashedMetaData().getCurrentMofti().getName());
    }

    @Test
    public void forceUpdateShowsMessageAndStoreLinkUntilLifted() {
        DataManager dm = DataManager.getInstance();
        dm.setSelectedLangID(2);
        dm.SetLanguageSelectedBefore(true);
        // Demands an update for version 28; the finally block turns it off again so later tests
        // see no forced update.
        TestBackend.server.setForceUpdate(28, true);
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            // Waits for Splash to cache metadata, since the update decision is read from it.
            TestBackend.waitFor(() -> dm.getCashedMetaData() != null);
            // Advances the main looper two seconds, because the update screen is started only
            // after that delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent update = TestBackend.nextStarted();
            assertEquals(ForceUpdateActivity.class.getName(), name(update));

            ActivityController<ForceUpdateActivity> c = Robolectric.buildActivity(ForceUpdateActivity.class, update).setup();
            Activity a = c.get();
            assertEquals("Please update the app", ((TextView) a.findViewById(R.id.forceUpdateTv)).getText().toString());
            a.findViewById(R.id.btnUpdate).performClick();
            Intent store = TestBackend.nextStarted();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://store.example/daraleftaa", store.getDataString());

            // version 27 is this build's own: no update is demanded any more
            TestBackend.server.setForceUpdate(27, true);
            // Refetches metadata so the cache holds the lifted demand before the screen is
            // resumed.
            metaData(2);
            // Pausing and resuming makes the update screen check again; with no demand left it
            // starts Splash and finishes.
            c.pause().resume();
            assertEquals(SplashActivity.class.getName(), name(TestBackend.nextStarted()));
            assertTrue(a.isFinishing());
        } finally {
            TestBackend.server.setForceUpdate(27, false);
        }
    }

    @Test
    public void splashDemandsNoUpdateForVersion27() {
        DataManager.getInstance().SetLanguageSelectedBefore(true);
        // The demand names version 27, the one the test expects to be exempt, so Splash goes on to
        // login.
        TestBackend.server.setForceUpdate(27, true);
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            // an update would start nothing before 2 s; the profile check goes on to login
            assertEquals(LoginActivity.class.getName(), name(TestBackend.nextStarted()));
        } finally {
            TestBackend.server.setForceUpdate(27, false);
        }
    }
}
