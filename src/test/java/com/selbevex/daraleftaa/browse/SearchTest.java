/*
 * Robolectric tests for the search tab on home and the search results screen, run as a signed-up
 * user with language id 2. The search tab checks for an empty keyword, lets the user pick a
 * category from a picker fragment tagged "category", and starts the results screen with CategoryId
 * and keyWord extras. The results screen shows a strip with a row count per category, plus a pager
 * with one list page per strip entry. The page helper finds a pager page by tag and waits for its
 * rows. searchTab finds the search fragment's view inside home.
 */
package com.selbevex.daraleftaa.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.TestBackend;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.source.preferences.SharedManager;
import com.selbevex.daraleftaa.ui.home.view.HomeActivity;
import com.selbevex.daraleftaa.ui.home.view.SearchFragment;
import com.selbevex.daraleftaa.ui.searchResult.view.SearchResultActivity;
import com.selbevex.daraleftaa.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.signUp("1090000704");
        DataManager.getInstance().setSelectedLangID(2);
    }

    /** The list of the pager page at this position, once it holds n rows. */
    private static RecyclerView page(FragmentActivity a, int position, int n) {
        // A one-element array lets the lambda below store the fragment it finds.
        Fragment[] f = new Fragment[1];
        // Pages are looked up by the tag "f" plus position, the tag ViewPager2's
        // FragmentStateAdapter uses when item ids equal positions.
        TestBackend.waitFor(() -> (f[0] = a.getSupportFragmentManager().findFragmentByTag("f" + position)) != null
                && f[0].getView() != null);
        RecyclerView rv = f[0].getView().findViewById(R.id.allFatwaCategoryDetailsRC);
        // Waits for both the expected row count and at least one attached child, so callers can
        // read rows right away.
        TestBackend.waitFor(() -> rv.getAdapter().getItemCount() == n && rv.getChildCount() > 0);
        return rv;
    }

    private static View searchTab(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof SearchFragment) return f.getView();
        throw new AssertionError("no search tab");
    }

    @Test
    public void searchTabWarnsOnEmptyKeywordAndSearchesAPickedCategory() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View search = searchTab(home);
        // With neither a keyword nor a category, the search is refused with a toast.
        search.findViewById(R.id.btnSearch).performClick();
        assertEquals(home.getString(R.string.enter_search_keyword_or_select_category), ShadowToast.getTextOfLatestToast());
        search.findViewById(R.id.etFatwaCategory).performClick();
        Fragment[] picker = new Fragment[1];
        TestBackend.waitFor(() -> (picker[0] = home.getSupportFragmentManager().findFragmentByTag("category")) != null
                && picker[0].getView() != null);
        RecyclerView categories = picker[0].getView().findViewById(R.id.allCategoriesRC);
        // The picker lists 9 entries, and the fourth (index 3) is "Zakat", which then fills the
        // category field.
        TestBackend.waitFor(() -> categories.getAdapter().getItemCount() == 9 && categories.getChildCount() > 3);
        categories.getChildAt(3).performClick();
        assertEquals("Zakat", ((TextView) search.findViewById(R.id.etFatwaCategory)).getText().toString());
        search.findViewById(R.id.btnSearch).performClick();
        Intent i = TestBackend.nextStarted();
        // A category-only search passes CategoryId 3 and an empty string, not null, as keyWord.
        assertEquals(3, i.getLongExtra("CategoryId", 0));
        assertEquals("", i.getStringExtra("keyWord"));

        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, i).setup().get();
        // For this search the strip holds one entry, Zakat, and its page holds 2 rows.
        RecyclerView strip = BrowseTest.list(result, R.id.allSearchResultRC, 1);
        assertEquals("Zakat", BrowseTest.title(strip, 0, R.id.tvName));
        page(result, 0, 2);
    }

    @Test
    public void searchTabWorksWithoutCachedMetadata() {
        // Dropping the cached metadata from preferences must not break the empty-search check.
        SharedManager.newInstance().getPreference().edit().remove(Constants.META_DATA).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        searchTab(home).findViewById(R.id.btnSearch).performClick();
        assertEquals(home.getString(R.string.enter_search_keyword_or_select_category), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recreatedScreensReloadTheirPagesAndCloseALeftPicker() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        searchTab(home.get()).findViewById(R.id.etFatwaCategory).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating home while the picker is open must leave no "category" fragment behind.
        home.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.get().getSupportFragmentManager().findFragmentByTag("category"));

        // CategoryId -1 with keyword "on" searches every category; page 0 of the results is titled
        // with R.string.all.
        Intent i = new Intent().putExtra("keyWord", "on").putExtra("CategoryId", -1L);
        ActivityController<SearchResultActivity> result = Robolectric.buildActivity(SearchResultActivity.class, i).setup();
        page(result.get(), 0, 8);
        // After recreation the first page must load its 8 rows again and keep its "all" title.
        result.recreate();
        page(result.get(), 0, 8);
        View all = result.get().getSupportFragmentManager().findFragmentByTag("f0").getView();
        assertEquals(result.get().getString(R.string.all), ((TextView) all.findViewById(R.id.tvCategoryName)).getText().toString());
    }

    @Test
    public void resultsHaveACountedPagePerCategoryWithHearts() {
        Intent i = new Intent().putExtra("keyWord", "on").putExtra("CategoryId", -1L);
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, i).setup().get();
        // The strip has 7 entries. Entry 0 is "all", and entry 2 is Zakat with the count shown as
        // "( 2 )".
        RecyclerView strip = BrowseTest.list(result, R.id.allSearchResultRC, 7);
        TestBackend.waitFor(() -> strip.getChildCount() > 2);
        assertEquals(result.getString(R.string.all), BrowseTest.title(strip, 0, R.id.tvName));
        assertEquals("Zakat", BrowseTest.title(strip, 2, R.id.tvName));
        assertEquals("( 2 )", BrowseTest.title(strip, 2, R.id.tvCount));
        page(result, 0, 8);
        // Tapping strip entry 2 switches the pager to position 2, whose page lists the 2 Zakat
        // fatwas.
        strip.getChildAt(2).findViewById(R.id.clickableView).performClick();
        RecyclerView zakat = page(result, 2, 2);
        assertEquals("Paying zakat al-fitr in money", BrowseTest.title(zakat, 0));

        // The heart on a results page flips to active and back, as in the other lists.
        zakat.getChildAt(0).findViewById(R.id.btnFavorite).performClick();
        TestBackend.waitFor(() -> BrowseTest.icon(zakat.getChildAt(0)) == R.drawable.fav_active);
        zakat.getChildAt(0).findViewById(R.id.btnFavorite).performClick();
        TestBackend.waitFor(() -> BrowseTest.icon(zakat.getChildAt(0)) == R.drawable.add_fav);
    }
}
