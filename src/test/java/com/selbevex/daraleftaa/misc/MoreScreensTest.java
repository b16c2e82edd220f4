/*
 * Robolectric tests of the secondary screens: complaints and suggestions, the services list and
 * its detail page, the contact buttons and the about screen. Helpers wrap repeated steps: click
 * taps a view, drains the main looper and returns the next started intent; confirmDialog presses
 * the done button of the latest dialog; english caches English metadata (language id 2) before
 * building a screen, since these screens take their texts and links from that cache. Tests sign in
 * through TestBackend either as a guest, by passing null, or with a phone number.
 */
package com.selbevex.daraleftaa.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.TestBackend;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.aboutDar.view.AboutUsActivity;
import com.selbevex.daraleftaa.ui.complaints.view.ComplaintsAndSuggestionsActivity;
import com.selbevex.daraleftaa.ui.contactus.view.ContactUsActivity;
import com.selbevex.daraleftaa.ui.darServiceDetails.view.DarServiceDetailsActivity;
import com.selbevex.daraleftaa.ui.darServices.view.DarServicesActivity;
import com.selbevex.daraleftaa.ui.login.view.LoginActivity;
import com.selbevex.daraleftaa.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    static Intent click(Activity a, int id) {
        // The looper is idled after the tap so work posted by the click, such as starting an
        // activity, has run before the intent is read.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return TestBackend.nextStarted();
    }

    static void confirmDialog() {
        // Idling first lets a dialog posted by the last click be shown before its done button is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.doneDLG).performClick();
    }

    /** Picasso delivers its results in batches after a delay: lets the looper clock run while waiting. */
    static void waitForImage(BooleanSupplier done) {
        TestBackend.waitFor(() -> {
            // Each poll advances the looper clock 100 ms so delayed deliveries fire; polling
            // without advancing the clock would not see them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    static Activity english(Class<? extends Activity> screen) {
        DataManager dm = DataManager.getInstance();
        // English metadata is cached before the screen is created, so it reads English settings in
        // onCreate.
        dm.setSelectedLangID(2);
        dm.saveMetaData(dm.getAllMetaData(2).blockingFirst().getModel());
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void guestIsAskedToLogInBeforeSending() {
        TestBackend.signIn(null);
        Activity a = Robolectric.buildActivity(ComplaintsAndSuggestionsActivity.class).setup().get();
        // A guest tapping send gets a dialog; confirming it leads to the login screen.
        a.findViewById(R.id.btnAddComplaint).performClick();
        confirmDialog();
        assertEquals(LoginActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
    }

    @Test
    public void complaintAndSuggestionNeedTheirFieldsAndAreSent() {
        TestBackend.signIn("1012345678");
        Activity a = Robolectric.buildActivity(ComplaintsAndSuggestionsActivity.class).setup().get();
        // With no title entered, the first tap only shows the title toast.
        a.findViewById(R.id.btnAddComplaint).performClick();
        assertEquals(a.getString(R.string.add_complain_title), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etComplaintTitle)).setText("Late answer");
        ((EditText) a.findViewById(R.id.etComplaintDetails)).setText("  ");
        a.findViewById(R.id.btnAddComplaint).performClick();
        assertEquals(a.getString(R.string.add_complaint_details), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etComplaintDetails)).setText("No answer after a month");
        a.findViewById(R.id.btnAddComplaint).performClick();
        // The screen finishes only after the server accepted the complaint.
        TestBackend.waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.complaint_sent), ShadowToast.getTextOfLatestToast());
        // The server records title and details joined by a colon and a space.
        assertEquals("Late answer: No answer after a month", TestBackend.server.lastFeedback());

        Activity b = Robolectric.buildActivity(ComplaintsAndSuggestionsActivity.class).setup().get();
        // Checking the suggestion option swaps which form is visible.
        b.findViewById(R.id.addSuggestionCk).performClick();
        assertEquals(View.VISIBLE, b.findViewById(R.id.addSuggestion).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.addComplaint).getVisibility());
        ((EditText) b.findViewById(R.id.etSuggestionTitle)).setText("Audio fatwas");
        ((EditText) b.findViewById(R.id.etSuggestionDetails)).setText("Please add recorded answers");
        b.findViewById(R.id.btnAddSuggestion).performClick();
        TestBackend.waitFor(b::isFinishing);
        assertEquals(b.getString(R.string.suggestion_sent), ShadowToast.getTextOfLatestToast());
        assertEquals("Audio fatwas: Please add recorded answers", TestBackend.server.lastFeedback());
    }

    @Test
    public void servicesListOpensAServicePage() {
        TestBackend.signIn(null);
        Activity a = english(DarServicesActivity.class);
        RecyclerView list = a.findViewById(R.id.allServicesRC);
        // Waits until all three services from the backend are in the adapter.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // An explicit measure and layout at 480 by 800 px creates the row views that getChildAt
        // reads below.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View first = list.getChildAt(0);
        assertEquals("Fatwa by phone", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Call us daily from 9 am to 5 pm.", ((TextView) first.findViewById(R.id.tvDescription)).getText().toString());
        first.performClick();
        Intent page = TestBackend.nextStarted();
        assertEquals(DarServiceDetailsActivity.class.getName(), page.getComponent().getClassName());

        Activity d = Robolectric.buildActivity(DarServiceDetailsActivity.class, page).setup().get();
        assertEquals("Fatwa by phone", ((TextView) d.findViewById(R.id.serviceTitle)).getText().toString());
        // The description HTML is loaded into a WebView, and the shadow records the data of the
        // last loadDataWithBaseURL call.
        assertEquals("<p>Call us daily from 9 am to 5 pm.</p>", shadowOf((android.webkit.WebView) d.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void contactButtonsOpenTheIntentsOfTheSettings() {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registers a package named com.whatsapp in the shadow package manager before the screen
        // is built, for the button that opens that app's link.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        Activity a = english(ContactUsActivity.class);
        // ids and uris are parallel arrays: the button at index i must start ACTION_VIEW with the
        // URI at index i, and the website button gives a geo URI.
        int[] ids = {R.id.btnFacebook, R.id.btnTwitter, R.id.btnYoutube, R.id.btnSoundCloud, R.id.btnTelegram, R.id.btnInsgram, R.id.btnWhatspp, R.id.btnWesite};
        String[] uris = {"https://facebook.example/daraleftaa", "https://twitter.example/daraleftaa", "https://youtube.example/daraleftaa",
                "https://soundcloud.example/daraleftaa", "https://telegram.example/daraleftaa", "https://instagram.example/daraleftaa",
                "https://api.whatsapp.com/send?phone=201000000000", "geo:30.0444,31.2357"};
        for (int i = 0; i < ids.length; i++) {
            Intent opened = click(a, ids[i]);
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(uris[i], opened.getDataString());
        }
        // The phone button dials rather than calls, so no call permission is involved.
        Intent dial = click(a, R.id.btnPhone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+20200000000", dial.getDataString());

        a.findViewById(R.id.btnEmail).performClick();
        // The email button starts nothing on its own; the mail intent appears only after the
        // dialog is confirmed.
        assertNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        confirmDialog();
        // The started intent wraps the mail intent in EXTRA_INTENT, as a chooser does.
        Intent mail = TestBackend.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:info@daraleftaa.example", mail.getDataString());
        // The complaint button of this screen opens the complaints screen.
        assertEquals(ComplaintsAndSuggestionsActivity.class.getName(), click(a, R.id.btnAddComplaint).getComponent().getClassName());
    }

    @Test
    public void aboutShowsTextMuftiPhotoAndLinks() {
        File photo = new File(Constants.LOCAL_FILES_DIR + Constants.LOCAL_IMAGES_CASH_DIR + "mofti.png");
        // Deleting any cached photo first means the wait below proves the image was fetched and
        // written to the local image cache.
        photo.delete();
        Activity a = english(AboutUsActivity.class);
        assertEquals("Dar al-Ifta answers people's religious questions and publishes fatwas.",
                ((TextView) a.findViewById(R.id.tvAboutDar)).getText().toString().trim());
        assertEquals("Sheikh Abdullah Kamel", ((TextView) a.findViewById(R.id.tvMoftiName)).getText().toString());
        assertEquals("https://www.daraleftaa.example/", ((TextView) a.findViewById(R.id.tvFatwaWebsite)).getText().toString());
        ImageView img = a.findViewById(R.id.moftiIMG);
        // Waits both for a drawable on the view and for a non-empty file in the cache.
        waitForImage(() -> img.getDrawable() != null && photo.length() > 0);
        assertEquals("https://www.daraleftaa.example/", click(a, R.id.parentDarWebsite).getDataString());
        assertEquals("https://mufti.example/", click(a, R.id.moftiWebsite).getDataString());
        assertEquals("https://www.developer.example/", click(a, R.id.openSelbevex2).getDataString());
    }
}
