package com.selbevex.daraleftaa;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.jakewharton.threetenabp.AndroidThreeTen;

import net.time4j.android.ApplicationStarter;

import nortatia.com.Presenter.utils.MyApplication;

// The older version's requests need MyApplication's onCreate, so the one application object runs both.
public class App extends MyApplication implements Configuration.Provider {

    public static Context mContext;
    // size of the progress dialog, in dp
    public static int dialogwidth = 100;
    public static int dialogHiegt = 100;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // the date libraries' data, for screens and alarms that start without the splash screen
        AndroidThreeTen.init(this);
        ApplicationStarter.initialize(this, false);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
