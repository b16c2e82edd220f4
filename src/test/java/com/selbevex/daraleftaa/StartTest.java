/*
 * Checks the first-run flow against the local server. Splash opens language selection; picking
 * English and saving restarts Splash, which then opens login. Each step builds an activity and
 * then waits for the next started intent through TestBackend.nextStarted.
 */
package com.selbevex.daraleftaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.selbevex.daraleftaa.ui.login.view.LoginActivity;
import com.selbevex.daraleftaa.ui.selectLanguage.view.SetLanguageActivity;
import com.selbevex.daraleftaa.ui.splash.view.SplashActivity;
import com.selbevex.daraleftaa.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void firstRunAsksTheLanguageThenOpensLogin() {
        // Confirms that the app's base URL ends with the test server's port, so the app's requests
        // go to that server.
        assertTrue(Constants.BASE_URL.endsWith(TestBackend.server.port() + "/api/"));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives create, start and resume; the next started intent is then awaited while the
        // main looper runs, with a 15-second timeout.
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = TestBackend.nextStarted();
        assertEquals(SetLanguageActivity.class.getName(), next.getComponent().getClassName());

        Activity language = Robolectric.buildActivity(SetLanguageActivity.class, next).setup().get();
        // The radio button is clicked before save, so a language is selected when the save handler
        // runs.
        language.findViewById(R.id.radioEnglish).performClick();
        language.findViewById(R.id.saveSettingsBTN).performClick();
        next = TestBackend.nextStarted();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The relaunched Splash receives the intent the language screen sent, extras included.
        Robolectric.buildActivity(SplashActivity.class, next).setup();
        assertEquals(LoginActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
    }
}
