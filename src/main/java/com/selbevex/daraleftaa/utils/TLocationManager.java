package com.selbevex.daraleftaa.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Location fixes from the enabled providers of android.location.LocationManager. The callers hold
 * the location permission before calling start and getBestLocation.
 */
@SuppressLint("MissingPermission")
public class TLocationManager implements LocationListener {

    public interface OnLocationListener {
        void onLocation(Location location);
    }

    private static TLocationManager instance;
    private LocationManager locationManager;
    private OnLocationListener listener;

    public static TLocationManager getInstance() {
        if (instance == null)
            instance = new TLocationManager();
        return instance;
    }

    /**
     * Asks every enabled provider except the passive one for updates (each minute or 50 m).
     */
    public void start(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : locationManager.getProviders(true))
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider))
                locationManager.requestLocationUpdates(provider, 60000, 50, this);
    }

    /**
     * Throws a NullPointerException when start was never called.
     */
    public void stop() {
        locationManager.removeUpdates(this);
        listener = null;
    }

    /**
     * Returns the newest last-known fix of the enabled providers, or null, and sends later updates
     * to listener.
     */
    public Location getBestLocation(Context context, OnLocationListener listener) {
        this.listener = listener;
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime()))
                best = location;
        }
        return best;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (listener != null)
            listener.onLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
