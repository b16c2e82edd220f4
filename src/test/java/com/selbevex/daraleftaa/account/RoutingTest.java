/*
 * Covers where SplashActivity sends the user once a language has been chosen. A stored profile
 * leads to Home, no profile leads to Login, a forced update leads to the update screen, and an
 * unreachable backend gets a retry dialog. setUp marks the language as already selected before any
 * splash is opened. Tests that change backend settings, or stop the backend, restore them in
 * finally blocks so later tests start from the usual state.
 */
package com.selbevex.daraleftaa.account;

import static com.selbevex.daraleftaa.account.Acc.open;
import static com.selbevex.daraleftaa.account.Acc.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.selbevex.daraleftaa.TestBackend;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.source.preferences.SharedManager;
import com.selbevex.daraleftaa.ui.forceUpdate.view.ForceUpdateActivity;
import com.selbevex.daraleftaa.ui.home.view.HomeActivity;
import com.selbevex.daraleftaa.ui.login.view.LoginActivity;
import com.selbevex.daraleftaa.ui.splash.view.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;

/** App start after the language was chosen (the first run is StartTest's). */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {

    @Before
    public void setUp() {
        TestBackend.start();
        DataManager.getInstance().SetLanguageSelectedBefore(true);
    }

    @Test
    public void aStoredProfileOpensHomeWithTheLanguageApplied() throws InterruptedException {
        // Signs in first so a profile is stored before the splash opens. The id is kept to compare
        // with the cached user afterwards.
        String id = TestBackend.signIn("1012345678").getId();
        open(SplashActivity.class);
        started(HomeActivity.class);
        // the push token fetch fails here (placeholder project), and Home still opens only once
        for (int n = 0; n < 30; n++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        DataManager dm = DataManager.getInstance();
        assertNotNull(dm.getCashedMetaData());
        // The language must be applied in both the DataManager ID and the stored "language"
        // preference.
        assertEquals(1, dm.getSelectedLangID());
        assertEquals("ar", SharedManager.newInstance().getCashValue("language"));
        assertEquals(id, dm.getCashedUserData().getId());
    }

    @Test
    public void noProfileOpensLogin() {
        open(SplashActivity.class);
        started(LoginActivity.class);
    }

    @Test
    public void aForcedUpdateOpensTheUpdateScreen() {
        // The finally block below puts the force-update setting back, so later tests do not see
        // the update screen.
        TestBackend.server.setForceUpdate(28, true);
        try {
            open(SplashActivity.class);
            // A one-element array lets the polling lambda, which can only capture effectively
            // final locals, hand the found intent out.
            Intent[] next = {null};
            TestBackend.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
            });
            assertEquals(ForceUpdateActivity.class.getName(), next[0].getComponent().getClassName());
        } finally {
            TestBackend.server.setForceUpdate(27, false);
        }
    }

    @Test
    public void anUnreachableBackendGetsTheRetryDialog() throws Exception {
        int port = TestBackend.server.port();
        // The backend is stopped so the splash cannot reach it.
        TestBackend.server.stop();
        SplashActivity[] splash = {null};
        try {
            splash[0] = open(SplashActivity.class);
            TestBackend.waitFor(() -> splash[0].getSupportFragmentManager().findFragmentByTag("dlg") != null);
        } finally {
            // A new server is started on the same port and stored back in TestBackend.server, so
            // later steps and tests reach it again.
            TestBackend.server = BackendServer.start(port);
        }
        // Confirming the dialog, with the backend running again, ends on the login screen.
        Acc.confirm(splash[0]);
        started(LoginActivity.class);
    }
}
