/*
 * Stores values and Gson-serialised objects by key. saveObject turns an object into JSON and
 * stores it as a string; getObject reads that string back into the requested class, or returns
 * null when the key is absent. Each newInstance call makes a new wrapper over the same file, and
 * writes use apply, so they reach the file asynchronously.
 */
package com.selbevex.daraleftaa.model.data.source.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.selbevex.daraleftaa.App;

/**
 * The app's one private preferences file. Absent strings read as null, absent booleans as false.
 */
public class SharedManager {

    private final SharedPreferences preferences;

    private SharedManager() {
        // App.mContext must already be set, which App.onCreate does; building a SharedManager
        // before that throws NullPointerException.
        preferences = App.mContext.getApplicationContext().getSharedPreferences("daraleftaa", Context.MODE_PRIVATE);
    }

    public static SharedManager newInstance() {
        return new SharedManager();
    }

    public SharedPreferences getPreference() {
        return preferences;
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String value = getCashValue(key);
        return value == null ? null : new Gson().fromJson(value, clazz);
    }

    public void saveObject(Object obj, String key) {
        CashValue(key, new Gson().toJson(obj));
    }

    public String getCashValue(String key) {
        return preferences.getString(key, null);
    }

    public void CashValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getCashBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void CashBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Clears everything stored; DataManager.signOutLocal saves the metadata again afterwards.
     */
    public void logoutLocally() {
        preferences.edit().clear().apply();
    }
}
