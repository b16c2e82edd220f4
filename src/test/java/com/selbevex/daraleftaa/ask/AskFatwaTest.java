/*
 * Drives AddFatwaActivity against the test backend. The helpers open the screen and wait for its
 * form, pick the first class from the dialog tagged "addFatwa", and press save and then confirm in
 * the dialog tagged "dlg". The tests check the field checks and a submit that reaches the inbox,
 * that open dialogs are dropped when the activity is recreated, the closed-service path, and that
 * a destroyed screen ignores a late status reply. The one server switch used is turned back in a
 * finally block, so later tests see an open service.
 */
package com.selbevex.daraleftaa.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.TestBackend;
import com.selbevex.daraleftaa.ui.addFatwa.view.AddFatwaActivity;
import com.selbevex.daraleftaa.ui.inbox.view.InboxActivity;
import com.selbevex.daraleftaa.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Asking a fatwa [A17]: service status, class picker, checks, confirm, submit, the closed service. */
@RunWith(RobolectricTestRunner.class)
public class AskFatwaTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    private static AddFatwaActivity open() {
        AddFatwaActivity a = Robolectric.buildActivity(AddFatwaActivity.class).setup().get();
        // The form stays hidden until the service status is loaded, so nestedScrollView becoming
        // visible signals that the screen is ready.
        TestBackend.waitFor(() -> a.findViewById(R.id.nestedScrollView).getVisibility() == View.VISIBLE);
        return a;
    }

    private static void pickFirstClass(AddFatwaActivity a) {
        a.findViewById(R.id.etFatwaClass).performClick();
        // The array carries the found list out of the polling lambda.
        RecyclerView[] rc = new RecyclerView[1];
        TestBackend.waitFor(() -> {
            DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("addFatwa");
            // While polling, the dialog, its view or its first row may still be missing. The
            // result stays null until all three exist.
            rc[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.allClassesRC);
            return rc[0] != null && rc[0].findViewHolderForAdapterPosition(0) != null;
        });
        rc[0].findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private static void save(AddFatwaActivity a) {
        a.findViewById(R.id.btnSave).performClick();
        TestBackend.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("dlg") != null);
        // Pressing save shows the confirmation dialog, and its done button sends the question.
        a.getSupportFragmentManager().findFragmentByTag("dlg").getView().findViewById(R.id.doneDLG).performClick();
    }

    private static String text(int id) {
        // Returns resource text so that toasts can be compared as plain strings.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void askedFatwaReachesTheInbox() {
        TestBackend.signUp("1088000101");
        AddFatwaActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.addFatwaParent).getVisibility());
        // Saving with no class chosen toasts please_select_fatwa_class.
        a.findViewById(R.id.btnSave).performClick();
        assertEquals(text(R.string.please_select_fatwa_class), ShadowToast.getTextOfLatestToast());
        pickFirstClass(a);
        assertFalse(((EditText) a.findViewById(R.id.etFatwaClass)).getText().toString().isEmpty());
        ((EditText) a.findViewById(R.id.etQuestionText)).setText("   ");
        // A question made only of spaces is refused like an empty one.
        a.findViewById(R.id.btnSave).performClick();
        assertEquals(text(R.string.please_enter_your_question), ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.etQuestionText)).setText("Is zakat due on savings?");
        save(a);
        // A successful submit starts the inbox, toasts fatwa_added and finishes the screen.
        assertEquals(InboxActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
        assertEquals(text(R.string.fatwa_added), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());

        // A newly opened inbox must show the question in its first row.
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        RecyclerView rc = inbox.findViewById(R.id.allFatwaInboxRC);
        TestBackend.waitFor(() -> rc.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Is zakat due on savings?",
                ((TextView) rc.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvQuestion)).getText().toString());
    }

    @Test
    public void pickerAndConfirmationLeftOpenCloseWhenTheScreenIsRecreated() {
        TestBackend.signUp("1088000104");
        ActivityController<AddFatwaActivity> c = Robolectric.buildActivity(AddFatwaActivity.class).setup();
        // The picker is opened and then the activity is recreated. The new instance must have no
        // "addFatwa" fragment.
        c.get().findViewById(R.id.etFatwaClass).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("addFatwa"));
        // The recreated screen is waited on again before a class is picked.
        TestBackend.waitFor(() -> c.get().findViewById(R.id.nestedScrollView).getVisibility() == View.VISIBLE);
        pickFirstClass(c.get());
        ((EditText) c.get().findViewById(R.id.etQuestionText)).setText("A question before turning");
        c.get().findViewById(R.id.btnSave).performClick();
        TestBackend.waitFor(() -> c.get().getSupportFragmentManager().findFragmentByTag("dlg") != null);
        // The confirmation dialog must not survive recreation either.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("dlg"));
    }

    @Test
    public void closedServiceShowsItsReasonAndRefusesWithCode49() {
        TestBackend.signUp("1088000102");
        AddFatwaActivity a = open();
        pickFirstClass(a);
        ((EditText) a.findViewById(R.id.etQuestionText)).setText("A question while it closes");
        try {
            // The service is closed after the form has loaded but before saving, so the submit
            // itself is refused. The screen stays open.
            TestBackend.server.setFatwaServiceOpen(false);
            save(a);
            TestBackend.waitFor(() -> text(R.string.you_can_add_fatwa_at_current_time).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(a.isFinishing());
            // The refusal text is checked indirectly: message 49 must read the same as message 50.
            assertEquals(AppUtils.getMessage(49, a), AppUtils.getMessage(50, a));

            // A screen opened while the service is closed hides the form and shows the empty view
            // with non-empty state and note text.
            AddFatwaActivity closed = open();
            assertEquals(View.VISIBLE, closed.findViewById(R.id.emptwView).getVisibility());
            assertEquals(View.GONE, closed.findViewById(R.id.addFatwaParent).getVisibility());
            assertFalse(((TextView) closed.findViewById(R.id.tvFatwaState)).getText().toString().isEmpty());
            assertFalse(((TextView) closed.findViewById(R.id.tvFatwaNote)).getText().toString().isEmpty());
        } finally {
            TestBackend.server.setFatwaServiceOpen(true);
        }
    }

    @Test
    public void aClosedScreenIsNotCalledBackByItsPendingStatusRequest() throws InterruptedException {
        TestBackend.signUp("1088000103");
        ActivityController<AddFatwaActivity> c;
        // The stand-in answers while holding its own lock, so the status request stays pending here.
        synchronized (TestBackend.server) {
            c = Robolectric.buildActivity(AddFatwaActivity.class).setup();
            c.pause().stop().destroy();
        }
        // For 2 seconds, the main looper is idled every 20 ms so that a reply released after the
        // block gets its chance to be delivered.
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The form is still hidden, which shows the late reply did not update the destroyed
        // screen.
        assertEquals(View.GONE, c.get().findViewById(R.id.nestedScrollView).getVisibility());
    }
}
