/*
 * Robolectric tests for the notifications list and the home badge. Each test signs up a fresh user
 * and gives the backend notifications with chosen group codes. The counts helper reads the unread
 * and seen totals straight from DataManager. scrollToEnd drives paging by waiting out the
 * scroll-loading pause, scrolling, and giving the main looper and background calls time to
 * deliver. One test follows the badge through opening the list and paging to an empty page. The
 * other checks where a tap on each row leads.
 */
package com.selbevex.daraleftaa.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.TestBackend;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.addFatwa.view.AddFatwaActivity;
import com.selbevex.daraleftaa.ui.fatwaDetails.view.FatwaDetailsActivity;
import com.selbevex.daraleftaa.ui.home.view.HomeActivity;
import com.selbevex.daraleftaa.ui.home.view.HomeFragment;
import com.selbevex.daraleftaa.ui.home.view.NotificationsCountDTO;
import com.selbevex.daraleftaa.ui.myFatwaDetails.view.MyFatwaDetailsActivity;
import com.selbevex.daraleftaa.ui.notifications.view.NotificationsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private String user;

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * Returns the new user's id, which is needed to add notifications for that user.
     */
    private static String signUp(String phone) {
        String id = TestBackend.signUp(phone).getId();
        DataManager.getInstance().setSelectedLangID(2);
        return id;
    }

    /**
     * Counts are fetched for language id 2 and read synchronously with blockingFirst.
     */
    private static NotificationsCountDTO counts() {
        return DataManager.getInstance().getNotificationsCount(2).blockingFirst().getModel();
    }

    /** Scrolls to the end once scroll loading may open again (1.5 s after a page), then lets answers arrive. */
    static void scrollToEnd(RecyclerView rv) throws InterruptedException {
        // Idling 1.6 s passes the 1.5 s pause after a page before scroll loading may start again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // Scrolling to the top first makes the following jump to the last row a real scroll, even
        // if the list is already at its end.
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Twenty rounds of 100 ms looper time plus 50 ms real sleep give background responses
        // about three seconds to arrive and be posted.
        for (int n = 0; n < 20; n++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void listPagesUntilAnEmptyPageAndMarksAllSeenSoTheBadgeGoes() throws Exception {
        String user = signUp("1090000705");
        // Tops the user up to exactly 20 notifications, adding none if 20 or more already exist.
        for (int n = counts().getAllNotificationsCount(); n < 20; n++)
            TestBackend.server.addNotification(user, 1, 0, "Note " + n, "Text " + n);
        assertEquals(20, counts().getAllNotificationsCount());
        ActivityController<HomeActivity> homeCtl = Robolectric.buildActivity(HomeActivity.class).setup();
        View home = null;
        for (Fragment f : homeCtl.get().getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) home = f.getView();
        TextView badge = home.findViewById(R.id.notificationsCount);
        TestBackend.waitFor(() -> badge.getVisibility() == View.VISIBLE && badge.getText().length() > 0);
        assertEquals("20", badge.getText().toString());
        home.findViewById(R.id.btnInbox).performClick();
        Intent i = TestBackend.nextStarted();
        assertEquals(NotificationsActivity.class.getName(), i.getComponent().getClassName());

        Activity a = Robolectric.buildActivity(NotificationsActivity.class, i).setup().get();
        // The first page holds 10 rows.
        RecyclerView rv = BrowseTest.list(a, R.id.allNotificationsRC, 10);
        // Opening the list marks every notification seen, so the seen count reaches 20.
        TestBackend.waitFor(() -> counts().getSeenNotificationsCount() == 20);
        // Pausing and resuming home makes it read the counts again, which hides the badge.
        homeCtl.pause().resume();
        TestBackend.waitFor(() -> badge.getVisibility() == View.GONE);
        // Newest first: the last added, "Note 19", is the top row.
        assertEquals("Note 19", BrowseTest.title(rv, 0, R.id.tvTitle));
        // Trace: this scroll loads page 2 (20 rows). The next one gets an empty page. After that,
        // scrolling loads nothing more, even with 5 later notifications added, so the count stays
        // 20.
        scrollToEnd(rv);
        assertEquals(20, rv.getAdapter().getItemCount());
        scrollToEnd(rv);
        for (int n = 0; n < 5; n++) TestBackend.server.addNotification(user, 1, 0, "Later", "");
        scrollToEnd(rv);
        assertEquals(20, rv.getAdapter().getItemCount());
        homeCtl.pause().resume(); // the badge comes back for the later ones
        TestBackend.waitFor(() -> "5".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void aTapIsRoutedByGroupCode() {
        String user = signUp("1090000706");
        // Added in reverse so that, newest first, row n shows codes[n]: row 0 is code 1 and row 4
        // is code 5.
        int[] codes = {1, 2, 3, 7, 5};
        for (int n = codes.length - 1; n >= 0; n--) TestBackend.server.addNotification(user, codes[n], 22, "Code " + codes[n], "");
        Activity a = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        RecyclerView rv = BrowseTest.list(a, R.id.allNotificationsRC, counts().getAllNotificationsCount());
        TestBackend.waitFor(() -> rv.getChildCount() >= codes.length);
        rv.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A tap on the code 1 row starts no activity while the notifications list itself is open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Indexed by row: code 2 opens add-fatwa, code 3 opens my-fatwa details, code 7 opens
        // fatwa details, and code 5 opens home.
        Class<?>[] opens = {null, AddFatwaActivity.class, MyFatwaDetailsActivity.class, FatwaDetailsActivity.class, HomeActivity.class};
        for (int n = 1; n < codes.length; n++) {
            rv.getChildAt(n).performClick();
            Intent i = TestBackend.nextStarted();
            assertEquals(opens[n].getName(), i.getComponent().getClassName());
            // Only the code 3 and code 7 rows pass on the reference 22 as fatwa_id.
            if (n == 2 || n == 3) assertEquals(22, i.getLongExtra("fatwa_id", 0));
        }
        // After these taps the notifications activity is finishing.
        assertTrue(a.isFinishing());
    }
}
