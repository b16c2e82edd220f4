package com.selbevex.daraleftaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selbevex.daraleftaa.ui.selectLanguage.view.SetLanguageActivity;
import com.selbevex.daraleftaa.ui.splash.view.SplashActivity;
import com.selbevex.daraleftaa.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void firstRunOpensTheLanguageScreen() {
        assertTrue(Constants.BASE_URL.endsWith(TestBackend.server.port() + "/api/"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = TestBackend.nextStarted();
        assertEquals(SetLanguageActivity.class.getName(), next.getComponent().getClassName());
    }
}
