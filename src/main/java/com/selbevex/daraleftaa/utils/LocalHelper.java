package com.selbevex.daraleftaa.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.selbevex.daraleftaa.model.data.source.preferences.SharedManager;

import java.util.Locale;

public class LocalHelper {

    /**
     * Returns base with its locale set to lang, for attachBaseContext. Nothing is stored.
     */
    public static Context onAttach(Context base, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        return base.createConfigurationContext(config);
    }

    /**
     * Stores lang under "language", which BaseActivity applies to every screen started after.
     */
    public static Context setLocale(Context context, String lang) {
        SharedManager.newInstance().CashValue("language", lang);
        return onAttach(context, lang);
    }

    public static Locale getLocal() {
        String lang = SharedManager.newInstance().getCashValue("language");
        return lang == null || lang.isEmpty() ? Locale.getDefault() : new Locale(lang);
    }
}
