/*
 * Keeps small settings as strings and booleans in the app's default shared preferences through
 * static setter and getter pairs, each pair bound to one key constant. Setters open preferences
 * with the context they are given, and getters go through its application context. Both reach the
 * same default file, so a getter reads back what its setter wrote. A missing key yields the
 * getter's default: null for most strings, an empty string for the id lists, "0" for the Arabic
 * last date and false for each flag. None of these keys live in the "MyPref" file that
 * MyApplication writes.
 */
package nortatia.com.Presenter.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPrefenceHelper {

    /**
     * Flag key kept distinct from MY_CATEGORY_INSTALLED_STATE, so the two saved-category flags
     * change independently.
     */
    private static final String CATEGORY_INSTALLED_STATE = "cinstalledd";

    private static final String MY_CATEGORY_INSTALLED_STATE = "mcinstalledd";

    /**
     * IsInstalled reads false on this key until setInstalled stores true, for example on a fresh
     * install or after the app's data is cleared.
     */
    private static final String INSTALLED_STATE = "installedd";

    /**
     * Key for a persisted sync flag; Constants.syncState, by contrast, is held only in memory and
     * resets with the process.
     */
    private static final String Synced_STATE = "msyncedd";

    /**
     * The key is "accesstoken" in the default file, not the "accestoken" key that MyApplication
     * writes into "MyPref", so the two stored tokens are separate entries.
     */
    private static final String ACCESS_TOKEN = "accesstoken";

    private static final String USER_GUEST_STATUS = "userstatus";

    public static final String GUEST_USER = "guest";

    private static final String DEVICE_ID = "deviceid";

    public static final String FIRST_TIME = "firsttime";

    public static final String NOT_FIRST_TIME = "notfirsttime";

    public static final String TUTORIAL_STATUS = "tutorial";


    /**
     * These per-language keys each hold their own string, and each getter returns null when
     * nothing was stored.
     */
    private static final String Arabiclang = "arabic";

    private static final String Aurdolang = "aurdo";

    private static final String Englishlang = "english";

    private static final String Germanlang = "german";

    public static final String ARABIC_LOCAL_LANGUAGE = "ar";

    public static final String OCCASSION_NAME = "occasion";

    public static final String ENGLISH_LOCAL_LANGUAGE = "en";

    public static final String FAVOURITSIds = "favourits";

    public static final String UNFAVORITStIds = "unfavourits";

    /**
     * Holds the same key string as UNInboxIds, so both names address one stored entry; SetUNINBOX
     * and GetUNINBOX go through this name.
     */
    public static final String InboxIFAVIds = "uninbox";

    public static final String UNInboxIds = "uninbox";

    /**
     * Its getter falls back to "0" rather than null, so a first read yields "0".
     */
    public static final String Arabic_last_update = "datear";

    public static final String FIRST_INBOX_SYNC = "syninbox";

    /**
     * GetFIRST_INBOX_SYNC returns null until this has run once.
     */
    public static void SetFIRST_INBOX_SYNC(Context context, String firstSyncTime) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences
                (context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(FIRST_INBOX_SYNC, firstSyncTime);
        // apply updates the in-memory values at once and writes to disk in the background. The
        // commit that follows then writes synchronously on the calling thread, so the setter
        // returns only after the disk write.
        editor.apply();
        editor.commit();
    }

    public static String GetFIRST_INBOX_SYNC(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.
                getApplicationContext()).getString(FIRST_INBOX_SYNC, null);
    }

    /**
     * Passing a null token removes the key, after which GetAccessToken returns null again.
     */
    public static void SetAccessToken(Context context, String accesstoken) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences
                (context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ACCESS_TOKEN, accesstoken);
        editor.apply();
        editor.commit();
    }

    public static String GetAccessToken(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.
                getApplicationContext()).getString(ACCESS_TOKEN, null);
    }

    /**
     * The ids are stored unchanged as one string; this class neither splits nor checks them.
     */
    public static void SetFavourits(Context context, String favouritIds) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences
                (context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(FAVOURITSIds, favouritIds);
        editor.apply();
        editor.commit();
    }

    /**
     * Never returns null, because a missing key, or one removed by storing null, yields an empty
     * string.
     */
    public static String GetFavourits(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.
                getApplicationContext()).getString(FAVOURITSIds, "");
    }

    public static void SetUNINBOX(Context context, String unInboxIds) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences
                (context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(InboxIFAVIds, unInboxIds);
        editor.apply();
        editor.commit();
    }

    /**
     * Uses the same empty-string default as GetFavourits, and reads the key that UNInboxIds also
     * names.
     */
    public static String GetUNINBOX(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.
                getApplicationContext()).getString(InboxIFAVIds, "");
    }

    /**
     * The key "unfavourits" differs from "favourits", so favourite and unfavourite ids are stored
     * side by side without overwriting each other.
     */
    public static void SetUNFavourits(Context context, String unFavouritIds) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences
                (context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UNFAVORITStIds, unFavouritIds);
        editor.apply();
        editor.commit();
    }

    public static String GetUNFavourits(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.
                getApplicationContext()).getString(UNFAVORITStIds, "");
    }

    /**
     * The marker is stored as plain text; no date parsing or format check happens here.
     */
    public static void SetArabicLastDate(Context context, String lastDate) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences
                (context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(Arabic_last_update, lastDate);
        editor.apply();
        editor.commit();
    }

    /**
     * Example: on a fresh install nothing is stored, so this returns "0"; after
     * SetArabicLastDate(ctx, x) it returns x.
     */
    public static String GetArabicLastDate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.
                getApplicationContext()).getString(Arabic_last_update, "0");
    }

    /**
     * Its getter, GetArabic, sits below the occasion-name pair and reads the same Arabiclang key.
     */
    public static void SetArabic(Context context, String arabic) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences
                (context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(Arabiclang, arabic);
        editor.apply();
        editor.commit();
    }

    /**
     * Returns null until SetOccasionalName has stored a value.
     */
    public static String GetOccasionalName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.
                getApplicationContext()).getString(OCCASSION_NAME, null);
    }

    public static void SetOccasionalName(Context context, String occasionName) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences
                (context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(OCCASSION_NAME, occasionName);
        editor.apply();
        editor.commit();
    }

    public static String GetArabic(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.
                getApplicationContext()).getString(Arabiclang, null);
    }

    /**
     * Each language value has its own key, so setting one never changes another.
     */
    public static void SetGerman(Context context, String german) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences
                (context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(Germanlang, german);
        editor.apply();
        editor.commit();
    }

    public static String GetGerman(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.
                getApplicationContext()).getString(Germanlang, null);
    }

    public static void SetAurdo(Context context, String aurdo) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences
                (context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(Aurdolang, aurdo);
        editor.apply();
        editor.commit();
    }

    /**
     * Reads the key that SetAurdo writes, even though the two method names are not parallel.
     */
    public static String GetAurdoLang(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.
                getApplicationContext()).getString(Aurdolang, null);
    }

    public static void SetEnglish(Context context, String english) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences
                (context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(Englishlang, english);
        editor.apply();
        editor.commit();
    }

    public static String GetenglishLang(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.
                getApplicationContext()).getString(Englishlang, null);
    }

    /**
     * The status is stored as a string, so any text is accepted; nothing here limits it to
     * GUEST_USER.
     */
    public static void SetUserGuestStatus(Context context, String isguest) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences
                (context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_GUEST_STATUS, isguest);
        editor.apply();
        editor.commit();
    }

    /**
     * The caller supplies the id; this class neither derives nor generates it.
     */
    public static void SetDeviceId(Context context, String deviceid) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences
                (context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(DEVICE_ID, deviceid);
        editor.apply();
        editor.commit();
    }

    /**
     * Null means no device id has been stored yet.
     */
    public static String GetDeviceId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.
                getApplicationContext()).getString(DEVICE_ID, null);
    }

    public static void setInstalled(Context context, boolean installed) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences
                (context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(INSTALLED_STATE, installed);
        editor.apply();
        editor.commit();
    }

    /**
     * Defaults to false, so the app reads as not installed until setInstalled(context, true) has
     * run.
     */
    public static boolean IsInstalled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.
                getApplicationContext()).getBoolean(INSTALLED_STATE, false);
    }

    public static void setSynced(Context context, boolean synced) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences
                (context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(Synced_STATE, synced);
        editor.apply();
        editor.commit();
    }

    /**
     * False until setSynced stores true; this value survives restarts, unlike the flag in
     * Constants.
     */
    public static boolean IsSynced(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.
                getApplicationContext()).getBoolean(Synced_STATE, false);
    }

    /**
     * Reads false until setCtegorySaved(context, true) has run.
     */
    public static boolean IsCategorySaved(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.
                getApplicationContext()).getBoolean(CATEGORY_INSTALLED_STATE, false);
    }

    public static void setCtegorySaved(Context context, boolean saved) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences
                (context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(CATEGORY_INSTALLED_STATE, saved);
        editor.apply();
        editor.commit();
    }

    /**
     * Works the same way as IsCategorySaved but on its own key, so the two flags never mirror each
     * other.
     */
    public static boolean IsMYCategorySaved(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.
                getApplicationContext()).getBoolean(MY_CATEGORY_INSTALLED_STATE, false);
    }

    public static void setMYCtegorySaved(Context context, boolean saved) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences
                (context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(MY_CATEGORY_INSTALLED_STATE, saved);
        editor.apply();
        editor.commit();
    }
}
