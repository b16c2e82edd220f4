/*
 * Reads the location state from the context's LocationManager service and reports it to the
 * callback synchronously, inside the same call.
 */
package com.selbevex.daraleftaa.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Reports whether location is on; when it is off, opens the system location settings from an
 * Activity (request code Constants.GPS_REQUEST).
 */
public class GpsUtils {

    public interface OnGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }

    private final Context context;

    public GpsUtils(Context context) {
        this.context = context;
    }

    public void turnGPSOn(OnGpsListener listener) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider counts as on, so a device with only network location enabled reports
        // true and opens no settings screen.
        boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // With a non-Activity context nothing is opened, but the listener still hears false.
        if (!enabled && context instanceof Activity)
            ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), Constants.GPS_REQUEST);
        // The reported status is the one read before any settings screen opens; a change the user
        // makes there arrives later as the activity result.
        listener.gpsStatus(enabled);
    }
}
