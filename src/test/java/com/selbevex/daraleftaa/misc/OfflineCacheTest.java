/*
 * Tests of the offline cache. GET responses whose URL names a listed API are stored in
 * SharedManager under the full URL and served back when the connectivity shadow reports no active
 * network. Images are taken from the local image cache directory by file name, with no network
 * involved. count fetches the notification count for language 2 and blocks on the first result.
 */
package com.selbevex.daraleftaa.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import com.selbevex.daraleftaa.TestBackend;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.source.preferences.SharedManager;
import com.selbevex.daraleftaa.utils.CommonImageTarget;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.PicassoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class OfflineCacheTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    static int count(DataManager dm) {
        return dm.getNotificationsCount(2).blockingFirst().getModel().getAllNotificationsCount();
    }

    @Test
    public void listedGetIsAnsweredFromTheCacheWhenOffline() {
        LoginDTO guest = TestBackend.signIn(null);
        DataManager dm = DataManager.getInstance();
        // The first online fetch also fills the cache with the current count.
        int before = count(dm);
        // Adds a notification on the server so a fresh fetch would differ from the cached one.
        TestBackend.server.addNotification(guest.getId(), 1, 0, "Offline", "Not seen offline");
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Keeps the current network info so it can be restored after the offline step.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the next call read the cache, so the count stays at its
        // earlier value.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(before, count(dm));
        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network restored the fresh count includes the new notification.
        assertEquals(before + 1, count(dm));
    }

    @Test
    public void onlyGetsWhoseUrlNamesAListedApiAreStored() {
        TestBackend.signIn(null);
        DataManager dm = DataManager.getInstance();
        SharedManager store = SharedManager.newInstance();
        // Three GETs are made so their cache entries can be looked up by full URL.
        count(dm);
        dm.GetMyFatwa(0, "zakat").blockingFirst();
        dm.GetMyFatwa(0, "GETPROFILE").blockingFirst();
        // GetAllNotification is listed and matches GetAllNotificationCount too
        assertNotNull(store.getCashValue(Constants.BASE_URL + "GetAllNotificationCount?LangID=2"));
        // A keyword that names no listed API leaves the request out of the cache.
        assertNull(store.getCashValue(Constants.BASE_URL + "GetMyFatwa?Page=0&KeyWord=zakat"));
        // case-insensitive, over the whole URL, query included
        assertNotNull(store.getCashValue(Constants.BASE_URL + "GetMyFatwa?Page=0&KeyWord=GETPROFILE"));
    }

    @Test
    public void imageIsTakenFromTheLocalCacheByFileName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(Constants.LOCAL_FILES_DIR + Constants.LOCAL_IMAGES_CASH_DIR);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "kept.png"))) {
            // Writes a 5 by 3 PNG into the image cache directory under the same name later passed
            // to loadImage.
            Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(app);
        // nothing listens on port 9: only the kept file can give the picture
        PicassoUtil.loadImage("http://127.0.0.1:9/Images/Mofti/kept.png", "kept.png", new CommonImageTarget(view, 0), app, 0, 0);
        MoreScreensTest.waitForImage(() -> view.getDrawable() != null);
        // A width of 5 shows the drawable came from the written file.
        assertEquals(5, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }
}
