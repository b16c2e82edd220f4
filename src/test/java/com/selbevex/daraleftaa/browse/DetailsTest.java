/*
 * Robolectric tests for the fatwa details screen and the favourites list, each run as a fresh
 * signed-up user with language id 2. Expected values are read back through DataManager and
 * compared with what the screen shows. The tests also cover the like, favourite and share actions,
 * the error path for an id the backend does not know, and removing rows from the favourites list.
 */
package com.selbevex.daraleftaa.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.TestBackend;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.MobileFatawaDTO;
import com.selbevex.daraleftaa.ui.fatwaDetails.view.FatwaDetailsActivity;
import com.selbevex.daraleftaa.ui.favorites.view.FavoritesActivity;
import com.selbevex.daraleftaa.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.signUp("1090000703");
        DataManager.getInstance().setSelectedLangID(2);
    }

    private Activity details(long id) {
        return Robolectric.buildActivity(FatwaDetailsActivity.class, new Intent().putExtra("fatwa_id", id)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowTheFatwaAndItsActions() {
        // The text size is stored before the screen opens. It is checked as pixels, converted from
        // 24 sp with the screen's display metrics, with a 0.1 tolerance.
        DataManager.getInstance().setFatwaTextSize(24);
        Activity a = details(22);
        TestBackend.waitFor(() -> a.findViewById(R.id.parentDataView).getVisibility() == View.VISIBLE);
        MobileFatawaDTO f = DataManager.getInstance().GetFatwaDetails(22).blockingFirst().getModel();
        assertEquals("Zakat on savings", text(a, R.id.tvFatwaTitle));
        assertEquals(f.getQuestion(), text(a, R.id.tvFatwaDescription));
        assertEquals(f.getAnswer(), text(a, R.id.tvFatwaAnswe));
        assertEquals(f.getMofti().getMoftiName(), text(a, R.id.tvMoftiName));
        // The header date is the fatwa date converted by AppUtils.getHegriDate, not the raw value.
        assertEquals(AppUtils.getHegriDate(f.getFatwaDate()), ((TextView) a.findViewById(R.id.fatwaHeader).findViewById(R.id.tvDate)).getText().toString());
        RecyclerView related = a.findViewById(R.id.fatawaRC);
        assertEquals(1, related.getAdapter().getItemCount());
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, a.getResources().getDisplayMetrics());
        assertEquals(px, ((TextView) a.findViewById(R.id.tvFatwaAnswe)).getTextSize(), 0.1);

        a.findViewById(R.id.btnLike).performClick();
        // The like action has no visible state of its own here, so its success is seen only
        // through the done_successfully toast.
        TestBackend.waitFor(() -> a.getString(R.string.done_successfully).equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.btnFavorite).performClick();
        TestBackend.waitFor(() -> BrowseTest.icon(a.findViewById(R.id.fatwaHeader)) == R.drawable.fav_active);
        // Right after favouriting, fatwa 22 is the first entry of page 0 of the favourites.
        assertEquals(22, DataManager.getInstance().getAllFavorites(0).blockingFirst().getModel().get(0).getID());
        a.findViewById(R.id.btnFavorite).performClick();
        TestBackend.waitFor(() -> BrowseTest.icon(a.findViewById(R.id.fatwaHeader)) == R.drawable.add_fav);

        a.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser that wraps an ACTION_SEND intent, and that intent's text carries
        // both the title and the answer.
        Intent chooser = TestBackend.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Zakat on savings"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(f.getAnswer()));
    }

    @Test
    public void anUnknownFatwaShowsTheErrorCodesMessage() {
        // For id 99999 the backend's error code 2 must map to the no_data_found message, and the
        // empty view must be shown.
        Activity a = details(99999);
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(AppUtils.getMessage(2, a), ShadowToast.getTextOfLatestToast());
        assertEquals(a.getString(R.string.no_data_found), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.parentEmptyView).getVisibility());
    }

    @Test
    public void unfavouritedRowsLeaveTheFavouritesThoughTheirBoundPositionIsStale() {
        DataManager dm = DataManager.getInstance();
        // Fatwas 17 to 19 are marked as favourites up front. blockingFirst waits until each call
        // completes, so the list opens with all three.
        for (long id = 17; id <= 19; id++) dm.toggleFavorit(id, 2, true).blockingFirst();
        Activity a = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        RecyclerView rv = BrowseTest.list(a, R.id.allFavoritesRC, 3);
        // Without an item animator, removed rows leave at once, so the child count soon matches
        // the adapter count.
        rv.setItemAnimator(null);
        TestBackend.waitFor(() -> rv.getChildCount() == 3);
        assertEquals(R.drawable.fav_active, BrowseTest.icon(rv.getChildAt(0)));
        String kept = BrowseTest.title(rv, 0);
        // Worked case: rows are at positions 0, 1 and 2. Removing row 1 leaves two rows, and the
        // old position-2 row is now child 1.
        rv.getChildAt(1).findViewById(R.id.btnFavorite).performClick();
        TestBackend.waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        // the row that moved up still holds position 2 from when it was drawn
        rv.getChildAt(1).findViewById(R.id.btnFavorite).performClick();
        TestBackend.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        List<MobileFatawaDTO> left = dm.getAllFavorites(0).blockingFirst().getModel();
        assertEquals(1, left.size());
        assertEquals(kept, left.get(0).getTitle());
        // Unfavourites the remaining fatwa so this user ends with no favourites.
        dm.toggleFavorit(left.get(0).getID(), 2, false).blockingFirst();
    }
}
