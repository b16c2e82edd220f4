/*
 * Robolectric tests for the home dashboard. setUp launches the home activity, finds the home
 * fragment's view and waits until 2 occasions, 8 library categories and the unread badge are on
 * screen. Both tests then work through that view.
 */
package com.selbevex.daraleftaa.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.TestBackend;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.fatwaCategoryDetails.view.FatwaCategoryDetailsActivity;
import com.selbevex.daraleftaa.ui.fatwaDetails.view.FatwaDetailsActivity;
import com.selbevex.daraleftaa.ui.home.view.HomeActivity;
import com.selbevex.daraleftaa.ui.home.view.HomeFragment;
import com.selbevex.daraleftaa.ui.occasionDetails.view.OccassionDetailsActivity;
import com.selbevex.daraleftaa.ui.searchResult.view.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Root view of the home fragment, set in setUp and read by count and both tests.
     */
    private View home;

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.signUp("1090000701");
        DataManager.getInstance().setSelectedLangID(2);
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // If no HomeFragment is attached, home stays null and the wait below fails on it.
        for (Object f : a.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) home = ((HomeFragment) f).getView();
        TestBackend.waitFor(() -> count(R.id.occasionsRC) == 2 && count(R.id.libraryRC) == 8
                && home.findViewById(R.id.notificationsCount).getVisibility() == View.VISIBLE);
    }

    private int count(int id) {
        return ((RecyclerView) home.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void dashboardShowsHijriDateOccasionsLibraryAndBadge() throws Exception {
        // The Hijri year from the cached metadata must appear in the dashboard's date text.
        int year = DataManager.getInstance().getCashedMetaData().getHijriDate().getYears();
        assertTrue(((TextView) home.findViewById(R.id.tvDate)).getText().toString().contains("" + year));
        int unread = Integer.parseInt(((TextView) home.findViewById(R.id.notificationsCount)).getText().toString());
        assertTrue(unread >= 3);
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeContainer);
        // Reads SwipeRefreshLayout's private mListener field by reflection to call the refresh
        // callback without a swipe gesture. This depends on that field name in the library.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        // Refresh empties the library list at once, and both lists then fill again from the
        // backend.
        assertEquals(0, count(R.id.libraryRC));
        TestBackend.waitFor(() -> count(R.id.occasionsRC) == 2 && count(R.id.libraryRC) == 8);

        RecyclerView library = home.findViewById(R.id.libraryRC);
        library.getChildAt(1).performClick();
        Intent i = TestBackend.nextStarted();
        assertEquals(FatwaCategoryDetailsActivity.class.getName(), i.getComponent().getClassName());
        // The category is passed as a JSON string extra, so the check looks for the Name field of
        // the second category, "Fasting".
        assertTrue(i.getStringExtra("category").contains("\"Name\":\"Fasting\""));
        RecyclerView occasions = home.findViewById(R.id.occasionsRC);
        // The first occasion's More button opens that occasion's details with occasion_id 1.
        occasions.getChildAt(0).findViewById(R.id.btnMore).performClick();
        i = TestBackend.nextStarted();
        assertEquals(OccassionDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getLongExtra("occasion_id", 0));
        // Each occasion row holds its own nested list of fatwas, whose hearts and taps are checked
        // here.
        RecyclerView fatwas = occasions.getChildAt(0).findViewById(R.id.fatawaRC);
        fatwas.getChildAt(0).findViewById(R.id.btnFavorite).performClick();
        TestBackend.waitFor(() -> BrowseTest.icon(fatwas.getChildAt(0)) == R.drawable.fav_active);
        fatwas.getChildAt(0).findViewById(R.id.btnFavorite).performClick();
        TestBackend.waitFor(() -> BrowseTest.icon(fatwas.getChildAt(0)) == R.drawable.add_fav);
        fatwas.getChildAt(0).performClick();
        assertEquals(FatwaDetailsActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
    }

    @Test
    public void quickSearchWarnsOnBlankAndOpensResults() {
        EditText keyword = home.findViewById(R.id.etSearchFatwa);
        // A keyword of only spaces gives the enter_search_keyword toast and opens nothing.
        keyword.setText("  ");
        home.findViewById(R.id.btnSearch).performClick();
        assertEquals(home.getContext().getString(R.string.enter_search_keyword), ShadowToast.getTextOfLatestToast());
        keyword.setText("zakat");
        home.findViewById(R.id.btnSearch).performClick();
        Intent i = TestBackend.nextStarted();
        assertEquals(SearchResultActivity.class.getName(), i.getComponent().getClassName());
        // The keyword is passed to the results screen as the keyWord extra, unchanged.
        assertEquals("zakat", i.getStringExtra("keyWord"));
    }
}
