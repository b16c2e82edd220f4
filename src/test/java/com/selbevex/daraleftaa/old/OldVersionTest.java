/*
 * Robolectric tests of the nortatia.com screens, presenters and SQLite helper, run against
 * TestBackend's server. Helpers build screens, fill fields, read raw routes under /api/ over plain
 * HTTP, register accounts, sign in through the login screen, and run the home screen's catalogue
 * sync so MySQLiteHelper holds fatwas, categories and occasions before a test reads them. offline
 * sends a click's requests to a closed proxy port to cut the connection. Later tests call
 * MySQLiteHelper directly to check how synced rows update in place, which flags survive a resync,
 * and how the adapters cut and style rows.
 */
package com.selbevex.daraleftaa.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selbevex.daraleftaa.TestBackend;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import nortatia.com.Model.FatwaBean;
import nortatia.com.Model.FatwaCategoryBean;
import nortatia.com.Model.InboxAdapter;
import nortatia.com.Model.MainAdapter;
import nortatia.com.Model.MySQLiteHelper;
import nortatia.com.Model.OccasionsBean;
import nortatia.com.Presenter.LoginPresenter;
import nortatia.com.Presenter.SplashPresenter;
import nortatia.com.Presenter.utils.MyApplication;
import nortatia.com.Presenter.utils.SharedPrefenceHelper;
import nortatia.com.R;
import nortatia.com.View.Dialoges.LoginDialog;
import nortatia.com.View.Dialoges.ResendDialog;
import nortatia.com.View.Dialoges.SingleListDialogActivity;
import nortatia.com.View.IsplashView;
import nortatia.com.View.LoginActivity;
import nortatia.com.View.SignUpActivity;
import nortatia.com.View.Main.AboutActivity;
import nortatia.com.View.Main.AskActivity;
import nortatia.com.View.Main.DarEftaaActivity;
import nortatia.com.View.Main.FatwaDetails;
import nortatia.com.View.Main.FatwaInboxDetails;
import nortatia.com.View.Main.FatwaListCategories;
import nortatia.com.View.Main.FavouriteActivity;
import nortatia.com.View.Main.InboxActivity;
import nortatia.com.View.Main.InboxCategoryActivity;
import nortatia.com.View.Main.MainActivity;
import nortatia.com.View.Main.SearchActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older version's screens (nortatia.com) against the backend stand-in, and its SQLite rules. */
@RunWith(RobolectricTestRunner.class)
public class OldVersionTest {
    /**
     * The application the screens run in, used to open the helper and the preferences.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestBackend.start();
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static void waitForToast(String s) {
        // Waits until the latest toast has exactly this text.
        TestBackend.waitFor(() -> s.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the button with the old requests sent to a closed port, as when the connection is lost, and waits for a toast. */
    static void offline(View button) {
        // The toast count is taken first, so the wait ends on a new toast and not on an earlier
        // one.
        int shown = ShadowToast.shownToastCount();
        String port = System.getProperty("http.proxyPort");
        // Routes the click's HTTP requests to port 1 through the proxy property; the earlier value
        // is restored in finally even when the wait fails.
        System.setProperty("http.proxyPort", "1");
        try {
            button.performClick();
            TestBackend.waitFor(() -> ShadowToast.shownToastCount() > shown);
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    /** Reads an old route of the stand-in directly (test side). */
    static String get(String route) {
        // The URL is built from the server's port, and the whole body is read as UTF-8.
        try (InputStream in = new URL("http://127.0.0.1:" + TestBackend.server.port() + "/api/" + route).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // IO failures are rethrown unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Registers an old account (password "password1") at the stand-in and returns its id. */
    static String account(String name) throws Exception {
        get("Account/login?FullName=" + name + "&Password=password1&LangID=1&UserName=" + name + "&Age=1&Gender=1&Email=" + name + "@example.com");
        // The first request carries the profile fields; this second one logs in and reads the ID
        // field of the JSON answer.
        return new JSONObject(get("Account/login?Username=" + name + "&Password=password1&LangID=1")).getString("ID");
    }

    /** Logs in on the old login screen and returns the screen it opens. */
    static Intent signIn(String name, String password) {
        // Built with a null intent; callers check which screen the returned intent names.
        LoginActivity l = open(LoginActivity.class, null);
        type(l, R.id.user_name_edit, name);
        type(l, R.id.user_pass_edit, password);
        l.findViewById(R.id.login_btn).performClick();
        return TestBackend.nextStarted();
    }

    /** Opens home as "skip" does; its catalogue sync (fatwas, then occasions) fills the local database. */
    MySQLiteHelper sync() {
        // The guest home runs its sync in the background.
        open(MainActivity.class, new Intent().putExtra("type", "guest"));
        MySQLiteHelper db = new MySQLiteHelper(app);
        // Polls until an occasion covering the current time is stored; occasions come after
        // fatwas, so the fatwas are in the database by then.
        TestBackend.waitFor(() -> db.getCurrentOccasionId("" + System.currentTimeMillis()) != null);
        return db;
    }

    /** Taps a field that opens the single-choice picker, checks its size, picks a row and hands the result back. */
    static void pick(Activity form, int field, int rows, int row) {
        form.findViewById(field).performClick();
        // The same intent is kept to pair the picker's result with the request that started it.
        Intent i = TestBackend.nextStarted();
        SingleListDialogActivity d = open(SingleListDialogActivity.class, i);
        ListView l = d.findViewById(R.id.dialog_list);
        assertEquals(rows, l.getAdapter().getCount());
        // Tapping the row's lay view chooses it and finishes the picker.
        l.getAdapter().getView(row, null, l).findViewById(R.id.lay).performClick();
        assertTrue(d.isFinishing());
        // Feeds the picker's recorded result back to the form as RESULT_OK for the same intent, as
        // the system would.
        shadowOf(form).receiveResult(i, Activity.RESULT_OK, shadowOf(d).getResultIntent());
    }

    @Test
    public void signUpWithGenderAndAgeThenSignIn() {
        SignUpActivity s = open(SignUpActivity.class, null);
        // Waits until the age field is enabled before picking from it.
        TestBackend.waitFor(() -> s.findViewById(R.id.age_txt).isEnabled());
        // Gender has two choices and age four; the second gender and the fourth age are picked.
        pick(s, R.id.gender_txt, 2, 1);
        pick(s, R.id.age_txt, 4, 3);
        assertEquals("أنثى", text(s, R.id.gender_txt));
        type(s, R.id.user_name_edit, "Old Eleven");
        type(s, R.id.user_pass_edit, "password1");
        type(s, R.id.user_confirm_passw_edit, "password2");
        s.findViewById(R.id.register_btn).performClick();
        // A confirmation that differs from the password is rejected before any request.
        assertEquals(s.getString(R.string.invalid_passwprd_confirmation), ShadowToast.getTextOfLatestToast());
        type(s, R.id.user_confirm_passw_edit, "password1");
        type(s, R.id.user_email_edit, "old.eleven@example.com");
        // With the connection cut the form shows a toast and stays open.
        offline(s.findViewById(R.id.register_btn));
        assertFalse(s.isFinishing());
        s.findViewById(R.id.register_btn).performClick();
        TestBackend.waitFor(s::isFinishing);
        assertEquals("You are registered", ShadowToast.getTextOfLatestToast());

        LoginActivity l = open(LoginActivity.class, null);
        type(l, R.id.user_name_edit, "Old Eleven");
        // A wrong password is tried offline first, then online, where the server's message becomes
        // the toast.
        type(l, R.id.user_pass_edit, "password0");
        offline(l.findViewById(R.id.login_btn));
        l.findViewById(R.id.login_btn).performClick();
        waitForToast("Wrong user name or password");
        Intent home = signIn("Old Eleven", "password1");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertNotNull(SharedPrefenceHelper.GetAccessToken(app));
        // After sign-in the helper holds five categories of list type mycats for language 1.
        assertEquals(5, new MySQLiteHelper(app).getFatwasCategory("1", "mycats").size());
        // setCairo360Login stores its first argument under accestoken in the MyPref preferences.
        MyApplication.getInstance().setCairo360Login("7", "old.eleven@example.com");
        assertEquals("7", app.getSharedPreferences("MyPref", 0).getString("accestoken", null));
    }

    @Test
    public void guestSkipsToHomeWithOccasionalAndLatestFatwas() {
        LoginActivity l = open(LoginActivity.class, null);
        l.findViewById(R.id.skip_txt).performClick();
        // Skip finishes the login screen and starts home with type guest.
        assertTrue(l.isFinishing());
        assertEquals("guest", TestBackend.nextStarted().getStringExtra("type"));
        sync();
        // A home built after the sync reads the stored data: four occasional pages and ten latest
        // ones.
        MainActivity m = open(MainActivity.class, null);
        ViewPager occasional = m.findViewById(R.id.pager), latest = m.findViewById(R.id.pager_latest);
        assertEquals(4, occasional.getAdapter().getCount());
        assertEquals(10, latest.getAdapter().getCount());
        assertEquals("رمضان", text(m, R.id.occasional_text));
        // An empty list empties the occasional pager.
        m.showoccusionals(new ArrayList<>());
        assertEquals(0, occasional.getAdapter().getCount());
        // The next arrow moves the latest pager by one page.
        m.findViewById(R.id.next_latest).performClick();
        assertEquals(1, latest.getCurrentItem());
        ((View) latest.getAdapter().instantiateItem(latest, 0)).performClick();
        Intent details = TestBackend.nextStarted();
        assertEquals(FatwaDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("16", details.getStringExtra("id"));

        // A guest tapping ask gets LoginDialog; its positive button leads to login and finishes
        // the dialog activity.
        m.findViewById(R.id.ask_icon).performClick();
        Intent login = TestBackend.nextStarted();
        assertEquals(LoginDialog.class.getName(), login.getComponent().getClassName());
        LoginDialog d = open(LoginDialog.class, login);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
        assertTrue(d.isFinishing());
    }

    @Test
    public void archiveListsCategoriesWithCountsAndTheirFatwas() {
        sync();
        FatwaListCategories a = open(FatwaListCategories.class, null);
        ListView cats = a.findViewById(R.id.cat_list), fatwas = a.findViewById(R.id.fatwa_list);
        // Waits for all eight categories; the row at index 1 shows a count of 3.
        TestBackend.waitFor(() -> cats.getAdapter().getCount() == 8);
        View row = cats.getAdapter().getView(1, null, cats);
        assertEquals("3", ((TextView) row.findViewById(R.id.cat_size)).getText().toString());
        // Tapping the category hides the category list, shows its three fatwas and puts the
        // category name in the header.
        row.findViewById(R.id.category_item).performClick();
        assertEquals("الصيام", text(a, R.id.item_header));
        assertEquals(View.VISIBLE, fatwas.getVisibility());
        assertEquals(3, fatwas.getAdapter().getCount());
        fatwas.getAdapter().getView(0, null, fatwas).findViewById(R.id.item_lay).performClick();
        assertEquals(FatwaDetails.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
        // Back returns to the categories and restores the archive title instead of closing the
        // screen.
        a.onBackPressed();
        assertEquals(View.VISIBLE, cats.getVisibility());
        assertEquals(a.getString(R.string.archive_cat_title), text(a, R.id.item_header));
    }

    @Test
    public void detailsAddAndRemoveAFavouriteAndShare() throws Exception {
        // A fresh account, then the first fatwa of the synced catalogue.
        String user = account("oldfav11");
        MySQLiteHelper db = sync();
        FatwaBean f = db.getFatwas("1", "allfatwa").get(0);
        FatwaDetails d = open(FatwaDetails.class, new Intent().putExtra("id", f.id).putExtra("title", f.Title)
                .putExtra("question", f.Question).putExtra("answer", f.Answer));
        assertEquals(f.Title, text(d, R.id.item_header));
        assertEquals(f.Question, text(d, R.id.item_title));
        // Without a token, adding a favourite asks the user to log in.
        d.findViewById(R.id.add_favourite).performClick();
        assertEquals(LoginDialog.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
        // The account id is stored as the access token, so the next tap adds the favourite for
        // that user.
        SharedPrefenceHelper.SetAccessToken(app, user);
        d.findViewById(R.id.add_favourite).performClick();
        // The local flag and the server's list both hold the fatwa after the second tap.
        TestBackend.waitFor(() -> db.hasFavouriteBefore(f.id, "1"));
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        assertEquals("[{\"id\":\"" + f.id + "\"}]", get("FavouritsAdd/get_myfavourits?LangID=1&userID=" + user));

        d.findViewById(R.id.add_share).performClick();
        // Share starts a wrapper whose EXTRA_INTENT holds a SEND intent with the question in its
        // text.
        Intent send = TestBackend.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(f.Question));

        // A third tap removes the favourite both locally and on the server.
        d.findViewById(R.id.add_favourite).performClick();
        TestBackend.waitFor(() -> !db.hasFavouriteBefore(f.id, "1"));
        assertEquals("[]", get("FavouritsAdd/get_myfavourits?LangID=1&userID=" + user));
    }

    @Test
    public void favouritesSendTheQueuedOnesListThemAndDelete() throws Exception {
        String user = account("oldfavs11");
        SharedPrefenceHelper.SetAccessToken(app, user);
        sync();
        // Queues fatwas 4 and 5 as a comma-ended list; opening favourites sends them, lists both
        // and clears the queue to an empty string.
        SharedPrefenceHelper.SetFavourits(app, "4,5,");
        FavouriteActivity f = open(FavouriteActivity.class, null);
        ListView list = f.findViewById(R.id.main_list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("", SharedPrefenceHelper.GetFavourits(app));
        // Deleting the first row drops it from the adapter at once.
        list.getAdapter().getView(0, null, list).findViewById(R.id.delete_icon).performClick();
        assertEquals(1, list.getAdapter().getCount());
        // Removal on the server is asynchronous, so it is polled: one remaining id splits the body
        // into two parts.
        TestBackend.waitFor(() -> get("FavouritsAdd/get_myfavourits?LangID=1&userID=" + user).split("id").length == 2);
        list.getAdapter().getView(0, null, list).findViewById(R.id.item_lay).performClick();
        // A fatwa opened from favourites carries the favourite extra as true.
        assertTrue(TestBackend.nextStarted().getBooleanExtra("favourite", false));
    }

    @Test
    public void askAQuestionThenReadAndDeleteItInTheInbox() throws Exception {
        String user = account("oldask11");
        signIn("oldask11", "password1");
        AskActivity a = open(AskActivity.class, null);
        // Sending with no title only shows the title toast.
        a.findViewById(R.id.send).performClick();
        assertEquals(a.getString(R.string.fatwa_tilte_required), ShadowToast.getTextOfLatestToast());
        // The title field is a picker of five categories; the third is chosen.
        pick(a, R.id.fatwa_title_edit, 5, 2);
        type(a, R.id.fatwa_messgae, "May I sell gold in instalments?");
        a.findViewById(R.id.send).performClick();
        // Send is disabled right after the tap, before the screen finishes.
        assertFalse(a.findViewById(R.id.send).isEnabled());
        TestBackend.waitFor(a::isFinishing);
        assertEquals("Your question was sent", ShadowToast.getTextOfLatestToast());

        InboxActivity in = open(InboxActivity.class, null);
        ListView list = in.findViewById(R.id.main_list);
        TestBackend.waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("May I sell gold in instalments?", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        // Opening the row marks it read in the local table, stored as the string true.
        row.findViewById(R.id.item_lay).performClick();
        MySQLiteHelper db = new MySQLiteHelper(app);
        assertEquals("true", db.getMyFatwas().get(0).READ);
        FatwaInboxDetails d = open(FatwaInboxDetails.class, TestBackend.nextStarted());
        assertEquals("المعاملات المالية", text(d, R.id.item_header));
        String id = db.getMyFatwas().get(0).id;
        // Each tap flips the inbox favourite flag: on, off, then on again.
        d.findViewById(R.id.add_favourite).performClick();
        assertTrue(db.hasFavouriteInboxBefore(id, "1"));
        d.findViewById(R.id.add_favourite).performClick();
        assertFalse(db.hasFavouriteInboxBefore(id, "1"));
        d.findViewById(R.id.add_favourite).performClick();
        assertTrue(db.hasFavouriteInboxBefore(id, "1"));
        // A fresh row view is taken so its buttons act on the current state; unimportant clears
        // the flag and important sets it again.
        row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.mark_as_unimportant).performClick();
        assertFalse(db.hasFavouriteInboxBefore(id, "1"));
        row.findViewById(R.id.mark_as_important).performClick();
        assertTrue(db.hasFavouriteInboxBefore(id, "1"));

        // The row leaves the adapter at once, and the server's list is polled until it is empty.
        list.getAdapter().getView(0, null, list).findViewById(R.id.delete_icon).performClick();
        assertEquals(0, list.getAdapter().getCount());
        TestBackend.waitFor(() -> get("MyFatwa/get_myfatwa?LangID=1&lastUpdate=0&userID=" + user).equals("[]"));

        InboxCategoryActivity c = open(InboxCategoryActivity.class, null);
        // The arrow opens the list of five categories.
        c.findViewById(R.id.arr).performClick();
        assertEquals(5, ((ListView) c.findViewById(R.id.cat_list)).getAdapter().getCount());
    }

    @Test
    public void searchFindsLocalFatwasByQuestionOrAnswer() {
        sync();
        // The serachkey extra starts a search on open, which finds three local fatwas.
        SearchActivity s = open(SearchActivity.class, new Intent().putExtra("serachkey", "زكاة"));
        ListView list = s.findViewById(R.id.search_list);
        assertEquals(3, list.getAdapter().getCount());
        // A term with no match empties the list and shows the error message.
        type(s, R.id.editText, "xyz");
        s.findViewById(R.id.serach_icon).performClick();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, s.findViewById(R.id.errorr_msg).getVisibility());
        // A second search replaces the earlier results.
        type(s, R.id.editText, "صلاة");
        s.findViewById(R.id.serach_icon).performClick();
        assertEquals(2, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).findViewById(R.id.item_lay).performClick();
        assertEquals(FatwaDetails.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aboutColoursTheVerse() {
        AboutActivity a = open(AboutActivity.class, null);
        CharSequence aya = ((TextView) a.findViewById(R.id.aya_txt)).getText();
        // The verse text starts with the kaltaala string followed by the opening brace and the
        // first letter.
        assertTrue(aya.toString().startsWith(a.getString(R.string.kaltaala) + "{ف"));
        // The verse carries exactly one colour span.
        assertEquals(1, ((Spanned) aya).getSpans(0, aya.length(), ForegroundColorSpan.class).length);
    }

    @Test
    public void resendPasswordMailsAKnownUser() {
        LoginActivity l = open(LoginActivity.class, null);
        l.findViewById(R.id.reset_pass_txt).performClick();
        ResendDialog r = open(ResendDialog.class, TestBackend.nextStarted());
        // An unknown user name leaves the dialog open with the server's toast.
        type(r, R.id.user_name_edit, "nobody11");
        r.findViewById(R.id.send).performClick();
        waitForToast("No account has this user name");
        assertFalse(r.isFinishing());
        type(r, R.id.user_name_edit, "mona");
        r.findViewById(R.id.send).performClick();
        TestBackend.waitFor(r::isFinishing);
        assertEquals("Your password was sent to your email", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a minimal fatwa row for direct database tests: language 1, an empty Fav, a
     * comma-separated CatID and the given READ flag.
     */
    static FatwaBean fatwa(String id, String title, String cats, String read) {
        FatwaBean b = new FatwaBean();
        b.id = id;
        b.Title = title;
        b.LangID = "1";
        b.CatID = cats;
        b.Fav = "";
        b.READ = read;
        return b;
    }

    @Test
    public void syncedFatwasUpdateInPlaceAndKeepTheirFavouriteFlag() {
        MySQLiteHelper db = new MySQLiteHelper(app);
        // Inserts fatwas 7 and 8; 7 is in categories 5 and 8, 8 only in 15.
        db.updateOrInsertFatwa(new ArrayList<>(Arrays.asList(fatwa("7", "Old", "5,8", null), fatwa("8", "Other", "15", null))), 0, "1", "allfatwa");
        // Setting the favourite flag reports true only when a row with that id exists.
        assertTrue(db.updateAllFavouriteFatwa("7", "true"));
        assertFalse(db.updateAllFavouriteFatwa("99", "true"));
        // Resyncing 7 with a new title and categories updates it in place: still two rows, title
        // New, favourite flag kept.
        db.updateOrInsertFatwa(new ArrayList<>(Arrays.asList(fatwa("7", "New", "2,5", null))), 0, "1", "allfatwa");
        assertEquals(2, db.getFatwas("1", "allfatwa").size());
        assertEquals("New", db.getFatwas("1", "favourite").get(0).Title);
        assertTrue(db.hasFavouriteBefore("7", "1"));
        assertFalse(db.hasFavouriteBefore("8", "1"));
        // Category 5 still counts one fatwa, and 8 is still the only fatwa in category 15.
        assertEquals(1, db.getFtwaListSize("5", "allcat"));
        assertEquals(1, db.getFatwasOfCat("1", "15", "allfatwa").size());
        FatwaBean other = fatwa("9", "Other language", "2,5", null);
        other.LangID = "2";
        other.Fav = null;
        // The bean's own LangID 2 keeps it out of language 1's category 5 list, and its null Fav
        // adds no favourite.
        db.updateOrInsertFatwa(new ArrayList<>(Arrays.asList(other)), 0, "1", "allfatwa");
        assertEquals(1, db.getFatwasOfCat("1", "5", "allfatwa").size());
        assertEquals(1, db.getFatwas("1", "favourite").size());

        FatwaCategoryBean c = new FatwaCategoryBean();
        c.id = "3";
        c.name = "Old";
        // Categories are matched by id, so the second call renames row 3 instead of adding a row.
        db.updateOrInsertMyCategory(c, 0, "1", "mycats");
        c.name = "New";
        db.updateOrInsertMyCategory(c, 0, "1", "mycats");
        assertEquals(1, db.getFatwasCategory("1", "mycats").size());
        assertEquals("New", db.getFatwasCategory("1", "mycats").get(0).name);
    }

    @Test
    public void inboxRowsResetReadOnSyncButKeepTheirFavouriteFlag() {
        MySQLiteHelper db = new MySQLiteHelper(app);
        // Inserts an inbox row, then marks it read and favourite.
        db.updateOrInsertFatwa(new ArrayList<>(Arrays.asList(fatwa("900", "Q", null, "false"))), 0, "1", "myfatwa");
        assertTrue(db.updateMyReadMyFtwas("900", "true"));
        assertTrue(db.updateMyFavouriteFatwa("900", "true"));
        // A resync takes the incoming READ value false but keeps the favourite flag.
        db.updateOrInsertFatwa(new ArrayList<>(Arrays.asList(fatwa("900", "Q2", null, "false"))), 0, "1", "myfatwa");
        assertEquals(1, db.getMyFatwas().size());
        assertEquals("false", db.getMyFatwas().get(0).READ);
        assertTrue(db.hasFavouriteInboxBefore("900", "1"));
        // inboxDelete reports true and the inbox is empty afterwards.
        assertTrue(db.inboxDelete("900", "1"));
        assertEquals(0, db.getMyFatwas().size());

        long now = System.currentTimeMillis();
        ArrayList<OccasionsBean> occasions = new ArrayList<>();
        // Two occasions as millisecond strings: one that ended 5 s ago and one that spans now.
        for (String[] o : new String[][]{{"1", "Past", "" + (now - 9000), "" + (now - 5000)}, {"2", "Now", "" + (now - 5000), "" + (now + 5000)}}) {
            OccasionsBean b = new OccasionsBean();
            b.id = o[0];
            b.Title = o[1];
            b.FromDate = o[2];
            b.ToDate = o[3];
            b.Active = "true";
            occasions.add(b);
        }
        db.updateOrInsertIccasionsCats(occasions, now, "1", "occcats");
        // Saving the same list twice adds no duplicates; occasion 2 is current and its title is
        // stored in the preferences.
        db.updateOrInsertIccasionsCats(occasions, now, "1", "occcats");
        assertEquals("2", db.getCurrentOccasionId("" + now).id);
        assertEquals("Now", SharedPrefenceHelper.GetOccasionalName(app));
    }

    @Test
    public void listRowsCutLongTextToNinetyAndUnboldRecycledRows() {
        FatwaDetails d = open(FatwaDetails.class, new Intent().putExtra("id", "1"));
        // The title with its tags and the answer are both longer than 90 characters, and each row
        // text is cut to 90.
        FatwaBean f = fatwa("1", "<b>" + "x".repeat(100) + "</b>", null, "true");
        f.Answer = "y".repeat(100);
        View row = new MainAdapter(Arrays.asList(f), d, 0, 1, "", true).getView(0, null, null);
        assertEquals(90, ((TextView) row.findViewById(R.id.item_title)).length());
        assertEquals(90, ((TextView) row.findViewById(R.id.item_txt)).length());

        // Row 0 has READ true and row 1 READ false.
        InboxAdapter inbox = new InboxAdapter(d, Arrays.asList(f, fatwa("2", "T", null, "false")), "inbox", d);
        row = inbox.getView(0, null, null);
        TextView title = row.findViewById(R.id.item_title);
        // Row 0 comes out bold; reusing that view for row 1 must reset the typeface rather than
        // leave it bold.
        assertTrue(title.getTypeface().isBold());
        inbox.getView(1, row, null);
        assertFalse(title.getTypeface().isBold());
    }

    @Test
    public void presentersTellTheViewOnFailureAndWithTheFavourites() throws Exception {
        ArrayList<Object> told = new ArrayList<>();
        IsplashView home = new IsplashView() {
            public void showAllResult(boolean result, ArrayList<FatwaBean> fatwas) { told.add("fatwas " + result); }
            public void showoccusionals(ArrayList<FatwaBean> fatwas) { }
            public void getOccusionalFtawa() { told.add("occasions"); }
            public void showCategoryResult(boolean result, ArrayList<FatwaCategoryBean> categories) { }
            public void setSyncUpdated() { told.add("synced"); }
        };
        // A helper whose writable database always throws SQLiteFullException, as on a full disk.
        MySQLiteHelper full = new MySQLiteHelper(app) {
            @Override
            public SQLiteDatabase getWritableDatabase() {
                throw new SQLiteFullException("database or disk is full");
            }
        };
        // With that helper getAllFatwa reports failure and still goes on to occasions; when the
        // list reaches two entries it holds exactly those, in that order.
        new SplashPresenter(home, open(Activity.class, null)).getAllFatwa("1", 0, full, false);
        TestBackend.waitFor(() -> told.size() == 2);
        assertEquals(Arrays.asList("fatwas false", "occasions"), told);

        String user = account("oldpres11");
        get("FavouritsAdd/addFavourite?UserID=" + user + "&LangID=1&fatwaIDs=4,5");
        told.clear();
        // An anonymous subclass with layout id 0 only records how many favourites the presenter
        // hands over, which must be 2.
        new LoginPresenter(new DarEftaaActivity() {
            protected int getLayoutResourceId() { return 0; }
            @Override
            public void getMyFavourite(boolean result, ArrayList<FatwaBean> favourits) { told.add(favourits.size()); }
        }).getMyFavourites(user, "1", 0L, new MySQLiteHelper(app));
        TestBackend.waitFor(() -> !told.isEmpty());
        assertEquals(2, told.get(0));
    }
}
