/*
 * Sets up process-wide services when the app starts: crash reporting, an analytics tracker, a
 * Volley request queue and an image loader with an in-memory bitmap cache. All of these are held
 * in static fields and handed out by static getters. The system calls onCreate, which records the
 * instance and then calls init. getImageLoader throws until init has run, while getRequestQueue
 * builds a queue from the stored context if none exists. init also opens the private "MyPref" file
 * and keeps one editor, so setCairo360Login and logOut need init to have run first.
 */
package nortatia.com.Presenter.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import androidx.multidex.MultiDexApplication;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

public class MyApplication extends MultiDexApplication {

    private static MyApplication myApplication_instance = null;
    private Locale locale = null;
    private static RequestQueue mRequestQueue;
    private static Tracker mTracker;

    private static ImageLoader mImageLoader;
    public static Context Appcontext;
    public static Context Mycontext;
    private static Context context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    public static MyApplication getInstance() {
        if (myApplication_instance == null) {
            myApplication_instance = new MyApplication();
        }
        return myApplication_instance;
    }

    public static Tracker getDefaultTracker() {
        return mTracker;
    }

    public static ImageLoader getImageLoader() {
        if (mImageLoader != null) {
            return mImageLoader;
        } else {
            throw new IllegalStateException("ImageLoader not initialized");
        }
    }

    /**
     * Creates a queue on the first call if init has not made one yet; later calls return that same
     * instance.
     */
    public static RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context);
            return mRequestQueue;
        } else {
            if (mRequestQueue != null) {
                return mRequestQueue;
            } else {
                throw new IllegalStateException("RequestQueue not initialized");
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that getInstance hands out this system-created object.
        myApplication_instance = this;
        Fabric.with(this, new Crashlytics());

        context = getApplicationContext();
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        // The period is in seconds, so hits are queued locally and sent every 1800 s, which is 30
        // minutes.
        analytics.setLocalDispatchPeriod(1800);
        mTracker = analytics.newTracker("UA-00000000-0");
        init(getApplicationContext());
    }

    public void init(Context context) {
        MyApplication.context = context;
        Mycontext = context;
        Appcontext = Mycontext.getApplicationContext();
        mRequestQueue = Volley.newRequestQueue(context);
        // The memory class is the per-app heap limit in megabytes.
        int memClass = ((ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE)).getMemoryClass();

        // Use 1/8th of the available memory for this memory cache.
        int cacheSize = 1024 * 1024 * memClass / 8;
        // Example: a memory class of 128 gives 1024 * 1024 * 128 / 8 = 16,777,216, which is the
        // size handed to the bitmap cache.
        mImageLoader = new ImageLoader(mRequestQueue, new BitmapLruCache(
                cacheSize));
        pref = getApplicationContext().getSharedPreferences("MyPref", 0); // 0 - for private mode
        // This one editor is kept for the later login and logout writes, which both commit on it.
        editor = pref.edit();
    }

    public void setCairo360Login(String savedAccessToken, String savedMail) {
        editor.putString("accestoken", savedAccessToken);
        editor.putString("mail", savedMail);
        editor.commit();
    }

    /**
     * Storing null through putString removes a key, so this deletes the three entries and readers
     * then get their defaults.
     */
    public void logOut() {
        editor.putString("uid", null);
        editor.putString("accestoken", null);
        editor.putString("mail", null);
        editor.commit();
    }
}
