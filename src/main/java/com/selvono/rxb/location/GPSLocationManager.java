package com.selvono.rxb.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Position fixes from the device's GPS (the last known fix first, then every 2 s / 1 m) for the
 * screens that sign with a location. start() needs the location permission granted; without it
 * nothing is reported.
 */
public class GPSLocationManager {

    private static GPSLocationManager instance;
    private final LocationManager locationManager;
    private GPSLocationListener listener;
    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (listener != null) listener.updateLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (listener != null) listener.updateStatus(provider, status, extras);
        }

        @Override
        public void onProviderEnabled(String provider) {
            if (listener != null) listener.updateGPSProviderStatus(1);
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (listener != null) listener.updateGPSProviderStatus(0);
        }
    };

    public GPSLocationManager(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The one manager of the app (made from `context` the first time). */
    public static GPSLocationManager getInstance(Context context) {
        synchronized (GPSLocationManager.class) {
            if (instance == null) instance = new GPSLocationManager(context);
            return instance;
        }
    }

    @SuppressLint("MissingPermission")
    public void start(GPSLocationListener gpsLocationListener) {
        stop();
        listener = gpsLocationListener;
        if (locationManager == null) return;
        try {
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) listener.updateLocation(last);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 1, systemListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // no permission or no GPS on this device: nothing to report
        }
    }

    public void stop() {
        if (locationManager != null) locationManager.removeUpdates(systemListener);
        listener = null;
    }
}
