/*
 * Robolectric tests for push handling, run against a test backend started before each test. One
 * test checks that a signed-up user with a language already chosen goes from the splash screen
 * straight to home. The others feed data-only messages straight into the messaging service and
 * check the notification it posts. The push helper clears earlier notifications, delivers one
 * message, checks the title and returns the intent the notification would open. Tests then check
 * that intent's target and extras, or launch it to see the screen it opens.
 */
package com.selbevex.daraleftaa.ask;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.TestBackend;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.source.preferences.SharedManager;
import com.selbevex.daraleftaa.service.MyFirebaseMessagingService;
import com.selbevex.daraleftaa.ui.addFatwa.view.AddFatwaActivity;
import com.selbevex.daraleftaa.ui.fatwaDetails.view.FatwaDetailsActivity;
import com.selbevex.daraleftaa.ui.home.view.HomeActivity;
import com.selbevex.daraleftaa.ui.myFatwaDetails.view.MyFatwaDetailsActivity;
import com.selbevex.daraleftaa.ui.notifications.view.NotificationsActivity;
import com.selbevex.daraleftaa.ui.splash.view.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** Push token at start [A23] and push messages shown and routed by group code [A24]. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /** Delivers a push with this group code and reference and returns the intent its notification opens. */
    private static Intent push(int group, long reference) {
        // Clearing all posted notifications first makes get(0) below read the notification for
        // this push, even when the routing test calls this eight times in a row.
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        Map<String, String> data = new HashMap<>();
        data.put("NotificationGroupCode", String.valueOf(group));
        data.put("ReferenceId", String.valueOf(reference));
        data.put("Title", "Title " + group);
        data.put("Description", "Text " + group);
        // The service is created through Robolectric's service lifecycle and given a message that
        // carries only a data map; the sender string "x" is there only because the builder needs
        // one.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("x").setData(data).build());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Title " + group, n.extras.getString(Notification.EXTRA_TITLE));
        // The notification's PendingIntent is unwrapped to the Intent it was built from, so
        // callers can read its component and extras without firing it.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void tokenStepAtStartGoesOnToHome() {
        TestBackend.signUp("1088000106");
        // With a signed-up user and the language marked as already chosen, the first activity the
        // splash screen starts must be home.
        DataManager.getInstance().SetLanguageSelectedBefore(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(HomeActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
    }

    @Test
    public void pushOpensTheAnsweredFatwaFromItsNotification() {
        TestBackend.signUp("1088000107");
        // The question's text is what the opened details screen must show at the end of this test.
        int id = InboxTest.ask("Is a vow binding?");
        TestBackend.server.answerMyFatwa(id, "Yes, if it is for a good deed.");
        Intent open = push(3, id);
        assertEquals(MyFatwaDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The stored count is a string that goes up with each delivered push: one push here gives
        // "1", and the eight pushes in the routing test give "8".
        assertEquals("1", SharedManager.newInstance().getCashValue("notifications_count"));

        MyFatwaDetailsActivity d = Robolectric.buildActivity(MyFatwaDetailsActivity.class, open).setup().get();
        // The details screen loads its data asynchronously, so its data view becomes visible only
        // after the backend answers.
        TestBackend.waitFor(() -> d.findViewById(R.id.parentDataView).getVisibility() == View.VISIBLE);
        assertEquals("Is a vow binding?", ((TextView) d.findViewById(R.id.fatwaHeader).findViewById(R.id.tvFatwaDescription)).getText().toString());
    }

    @Test
    public void pushIsRoutedByGroupCode() {
        // Indexed by group code, with slot 0 unused because codes start at 1. For example, codes 5
        // and 6 both open home, codes 4 and 7 open fatwa details, and code 8 opens the splash
        // screen.
        Class<?>[] screens = {null, NotificationsActivity.class, AddFatwaActivity.class, MyFatwaDetailsActivity.class,
                FatwaDetailsActivity.class, HomeActivity.class, HomeActivity.class, FatwaDetailsActivity.class, SplashActivity.class};
        for (int code = 1; code < screens.length; code++) {
            Intent open = push(code, 40 + code);
            assertEquals("group " + code, screens[code].getName(), open.getComponent().getClassName());
            // Only codes 3 to 7 carry the reference as fatwa_id. For example, code 4 is pushed
            // with reference 44 and must carry 44, while code 2 must fall back to the default 0.
            assertEquals(code >= 3 && code <= 7 ? 40L + code : 0L, open.getLongExtra("fatwa_id", 0));
            // The from_notification flag is true for codes 1 to 7 and absent (false) for code 8.
            assertEquals(code <= 7, open.getBooleanExtra("from_notification", false));
        }
        assertEquals("8", SharedManager.newInstance().getCashValue("notifications_count"));
    }
}
