/*
 * Checks the fatwa inbox and the details screen using questions created directly through
 * DataManager.AddFatwa instead of the ask screen. ask builds the request and returns the new id.
 * row waits until a list position is bound and returns its view. text reads a TextView inside a
 * parent view. The tests cover paging and keyword search, selecting and deleting rows, and opening
 * an answered fatwa, whose row is marked read once the details screen's result comes back.
 */
package com.selbevex.daraleftaa.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.TestBackend;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.AddFatwaDTO;
import com.selbevex.daraleftaa.ui.inbox.view.InboxActivity;
import com.selbevex.daraleftaa.ui.myFatwaDetails.view.MyFatwaDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** My fatwas inbox [A19] and my fatwa details [A20]. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /** Asks a question through the app's AddFatwa call and returns its id. */
    static int ask(String question) {
        // Uses class 1, a fixed subject and the DataManager's selected language. The call blocks
        // on the response, and the returned model is narrowed to an int id.
        AddFatwaDTO d = new AddFatwaDTO();
        d.setClassID(1);
        d.setSubject("Worship");
        d.setIsMobile(1);
        d.setLangID(DataManager.getInstance().getSelectedLangID());
        d.setQuestion(question);
        return DataManager.getInstance().AddFatwa(d).blockingFirst().getModel().intValue();
    }

    static View row(RecyclerView rc, int position) {
        // Rows are bound asynchronously, so the helper waits before reading the view holder.
        TestBackend.waitFor(() -> rc.findViewHolderForAdapterPosition(position) != null);
        return rc.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void pagesAndKeywordSearch() {
        TestBackend.signUp("1088000103");
        // Eleven questions are asked, and the third is the only one mentioning camels.
        for (int i = 1; i <= 11; i++) ask(i == 3 ? "Question about camels" : "Question " + i);
        InboxActivity a = Robolectric.buildActivity(InboxActivity.class).setup().get();
        RecyclerView rc = a.findViewById(R.id.allFatwaInboxRC);
        // The first page holds 10 rows. After the looper is run ahead by 1600 ms, scrolling far
        // down must bring in the 11th.
        TestBackend.waitFor(() -> rc.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        rc.scrollBy(0, 100000);
        TestBackend.waitFor(() -> rc.getAdapter().getItemCount() == 11);

        ((EditText) a.findViewById(R.id.etSearchFatwa)).setText("camels");
        // Searching for "camels" narrows the list to that one row.
        a.findViewById(R.id.btnSearch).performClick();
        TestBackend.waitFor(() -> rc.getAdapter().getItemCount() == 1);
        assertEquals("Question about camels", text(row(rc, 0), R.id.tvQuestion));
    }

    @Test
    public void deletesTheSelectedRows() {
        TestBackend.signUp("1088000104");
        ask("First");
        ask("Second");
        ask("Third");
        InboxActivity a = Robolectric.buildActivity(InboxActivity.class).setup().get();
        RecyclerView rc = a.findViewById(R.id.allFatwaInboxRC);
        TestBackend.waitFor(() -> rc.getAdapter().getItemCount() == 3);
        // The initiator reveals the delete button. Deleting with nothing selected toasts
        // select_fatawa_delete.
        a.findViewById(R.id.deleteItemInitiator).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnDelete).getVisibility());
        a.findViewById(R.id.btnDelete).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.select_fatawa_delete), ShadowToast.getTextOfLatestToast());

        // Rows 0 and 1 are selected. Because the remaining row is "First", the list shows the
        // newest question first: Third, then Second, then First.
        row(rc, 0).findViewById(R.id.selectCK).performClick();
        row(rc, 1).findViewById(R.id.selectCK).performClick();
        a.findViewById(R.id.btnDelete).performClick();
        String deleted = RuntimeEnvironment.getApplication().getString(R.string.deleted_successfully);
        TestBackend.waitFor(() -> deleted.equals(ShadowToast.getTextOfLatestToast()) && rc.getAdapter().getItemCount() == 1);
        assertEquals("First", text(row(rc, 0), R.id.tvQuestion));
        // After the delete completes, the delete button is hidden again.
        assertEquals(View.GONE, a.findViewById(R.id.btnDelete).getVisibility());
    }

    @Test
    public void detailsOfAnAnsweredFatwaMarkTheRowRead() {
        TestBackend.signUp("1088000105");
        int id = ask("When is the fast of Arafa?");
        // The answer is added on the server before the inbox opens.
        TestBackend.server.answerMyFatwa(id, "On the ninth of Dhul Hijja.");
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        RecyclerView rc = inbox.findViewById(R.id.allFatwaInboxRC);
        // An answered fatwa not yet opened has its read indicator hidden.
        assertEquals(View.GONE, row(rc, 0).findViewById(R.id.isreadedIndicator).getVisibility());
        row(rc, 0).performClick();
        Intent open = TestBackend.nextStarted();
        // Tapping the row starts the details screen with the id as a long "fatwa_id" extra.
        assertEquals(id, open.getLongExtra("fatwa_id", 0));

        MyFatwaDetailsActivity d = Robolectric.buildActivity(MyFatwaDetailsActivity.class, open).setup().get();
        // The details appear only once parentDataView is visible.
        TestBackend.waitFor(() -> d.findViewById(R.id.parentDataView).getVisibility() == View.VISIBLE);
        View header = d.findViewById(R.id.fatwaHeader);
        assertEquals("When is the fast of Arafa?", text(header, R.id.tvFatwaDescription));
        // The answer is shown and the no-answer section is hidden.
        assertTrue(text(header, R.id.tvFatwaTitle).length() > 0);
        assertEquals("On the ninth of Dhul Hijja.", text(d.findViewById(R.id.fatwaParent), R.id.tvFatwaAnswe));
        assertEquals(View.GONE, d.findViewById(R.id.noAnswerParent).getVisibility());
        assertTrue(text(d.findViewById(R.id.fatwaParent), R.id.tvMoftiName).length() > 0);
        // "Read on web" starts an ACTION_VIEW intent whose ID query parameter also appears in the
        // title. The title is the fatwa string, a space, "#" and that ID.
        d.findViewById(R.id.tvReadOnWeb).performClick();
        Intent web = TestBackend.nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        String code = web.getData().getQueryParameter("ID");
        assertEquals(d.getString(R.string.fatwa) + " #" + code, text(d.findViewById(R.id.toolbar), R.id.mTitle));

        // Going back sets RESULT_OK. Delivering that result to the inbox must make the first row's
        // read indicator visible.
        d.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        shadowOf(inbox).receiveResult(open, Activity.RESULT_OK, shadowOf(d).getResultIntent());
        TestBackend.waitFor(() -> rc.findViewHolderForAdapterPosition(0) != null
                && rc.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.isreadedIndicator).getVisibility() == View.VISIBLE);
    }
}
