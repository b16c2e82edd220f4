/*
 * Robolectric tests for the browsing screens, each run as a fresh signed-up user with language id
 * 2. They cover the library opening a category, searching inside that category, an occasion's
 * fatwa list with its favourite heart, and a failed page being fetched again on a later scroll.
 * The static helpers list, title and icon are also used by the other browse test classes. list
 * waits for an adapter to reach a row count. title and icon read views from attached rows by child
 * index.
 */
package com.selbevex.daraleftaa.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.TestBackend;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.MobileFatawaDTO;
import com.selbevex.daraleftaa.model.data.source.preferences.SharedManager;
import com.selbevex.daraleftaa.ui.fatwaCategoryDetails.view.FatwaCategoryDetailsActivity;
import com.selbevex.daraleftaa.ui.fatwaDetails.view.FatwaDetailsActivity;
import com.selbevex.daraleftaa.ui.fawaLibrary.view.FatwaLibraryActivity;
import com.selbevex.daraleftaa.ui.occasionDetails.view.OccassionDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.signUp("1090000702");
        DataManager.getInstance().setSelectedLangID(2);
    }

    /**
     * Waits only for the adapter count. Child views may not be laid out yet, so some callers also
     * wait on getChildCount before reading rows.
     */
    static RecyclerView list(Activity a, int id, int size) {
        RecyclerView rv = a.findViewById(id);
        TestBackend.waitFor(() -> rv.getAdapter().getItemCount() == size);
        return rv;
    }

    static String title(RecyclerView rv, int row) {
        return title(rv, row, R.id.tvFatwaTitle);
    }

    /**
     * Here row is a child index among the attached views, not an adapter position, so it only
     * matches the data while those rows are on screen.
     */
    static String title(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the favourite button's drawable was created from, which tests
     * compare with R.drawable.fav_active and R.drawable.add_fav.
     */
    static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.btnFavorite)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void libraryOpensACategoryThatSearchesInside() {
        Activity library = Robolectric.buildActivity(FatwaLibraryActivity.class).setup().get();
        // The library lists eight categories, and the third one (index 2) is expected to open as
        // "Zakat".
        list(library, R.id.allFatwaLibraryRC, 8).getChildAt(2).performClick();
        Intent i = TestBackend.nextStarted();
        assertEquals(FatwaCategoryDetailsActivity.class.getName(), i.getComponent().getClassName());
        Activity category = Robolectric.buildActivity(FatwaCategoryDetailsActivity.class, i).setup().get();
        assertEquals("Zakat", ((TextView) category.findViewById(R.id.tvCategoryName)).getText().toString());
        RecyclerView rv = list(category, R.id.allFatwaCategoryDetailsRC, 2);
        assertEquals("Paying zakat al-fitr in money", title(rv, 0));
        // Tapping the heart twice must flip the icon to active and then back. Each flip waits for
        // the backend call to finish.
        rv.getChildAt(1).findViewById(R.id.btnFavorite).performClick();
        TestBackend.waitFor(() -> icon(rv.getChildAt(1)) == R.drawable.fav_active);
        rv.getChildAt(1).findViewById(R.id.btnFavorite).performClick();
        TestBackend.waitFor(() -> icon(rv.getChildAt(1)) == R.drawable.add_fav);

        EditText search = category.findViewById(R.id.etSearchFatwa);
        // A keyword of only whitespace is rejected with a toast and starts no search.
        search.setText(" ");
        category.findViewById(R.id.btnSearch).performClick();
        assertEquals(category.getString(R.string.enter_search_keyword), ShadowToast.getTextOfLatestToast());
        search.setText("savings");
        category.findViewById(R.id.btnSearch).performClick();
        // After the search, the adapter is first awaited at one row and then the attached
        // children, because a shrinking list can briefly keep old child views.
        list(category, R.id.allFatwaCategoryDetailsRC, 1);
        TestBackend.waitFor(() -> rv.getChildCount() == 1);
        assertEquals("Zakat on savings", title(rv, 0));
        rv.getChildAt(0).performClick();
        // Tapping the single result starts the details screen for fatwa 22.
        assertEquals(22, TestBackend.nextStarted().getLongExtra("fatwa_id", 0));
        search.setText("camel");
        category.findViewById(R.id.btnSearch).performClick();
        // A keyword with no matches must end with the empty view shown.
        TestBackend.waitFor(() -> category.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void occasionListsItsFatwasAndTheHeartFlipsIsFavorite() {
        Intent i = new Intent().putExtra("occasion_id", 1L).putExtra("occasion_name", "Ramadan");
        Activity a = Robolectric.buildActivity(OccassionDetailsActivity.class, i).setup().get();
        // The expected row count is fetched directly through DataManager for page 0 of occasion 1,
        // so the test does not hard-code the seed size.
        int n = DataManager.getInstance().GetFatwaByOccasionId(0, 1).blockingFirst().getModel().size();
        RecyclerView rv = list(a, R.id.allOccassionDetailsRC, n);
        TestBackend.waitFor(() -> rv.getChildCount() > 0);
        View row = rv.getChildAt(0);
        assertEquals(R.drawable.add_fav, icon(row));
        row.findViewById(R.id.btnFavorite).performClick();
        TestBackend.waitFor(() -> icon(rv.getChildAt(0)) == R.drawable.fav_active);
        MobileFatawaDTO fav = DataManager.getInstance().getAllFavorites(0).blockingFirst().getModel().get(0);
        assertEquals(title(rv, 0), fav.getTitle());
        assertTrue(fav.isFavorite());
        rv.getChildAt(0).findViewById(R.id.btnFavorite).performClick();
        TestBackend.waitFor(() -> icon(rv.getChildAt(0)) == R.drawable.add_fav);
        // The favourites list is empty again after the second tap, because this user marked
        // nothing else.
        assertTrue(DataManager.getInstance().getAllFavorites(0).blockingFirst().getModel().isEmpty());
        rv.getChildAt(0).performClick();
        Intent next = TestBackend.nextStarted();
        assertEquals(FatwaDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(fav.getID(), next.getLongExtra("fatwa_id", 0));
    }

    @Test
    public void aPageThatFailsIsAskedForAgainOnTheNextScroll() throws Exception {
        Intent i = new Intent().putExtra("occasion_id", 1L).putExtra("occasion_name", "Ramadan");
        Activity a = Robolectric.buildActivity(OccassionDetailsActivity.class, i).setup().get();
        int n = DataManager.getInstance().GetFatwaByOccasionId(0, 1).blockingFirst().getModel().size();
        RecyclerView rv = list(a, R.id.allOccassionDetailsRC, n);
        // The port is kept so the backend can be restarted at the same address the app already
        // uses.
        int port = TestBackend.server.port();
        TestBackend.server.stop();
        try {
            NotificationsTest.scrollToEnd(rv); // page 1 fails while the backend is down
        } finally {
            // Restarting in finally brings the backend back even if the scroll throws, so later
            // steps and tests still have a server.
            TestBackend.server = BackendServer.start(port);
        }
        // Signs up again with the same phone number against the restarted backend before retrying.
        TestBackend.signUp("1090000702");
        NotificationsTest.scrollToEnd(rv);
        // Success is detected through shared preferences. A key containing the page-1 request
        // appears only once that page has been fetched after the failed attempt.
        TestBackend.waitFor(() -> SharedManager.newInstance().getPreference().getAll().keySet().stream()
                .anyMatch(k -> k.contains("GetFatwaByOccasionId?Page=1&")));
    }
}
