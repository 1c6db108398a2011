package com.selvono.rxb.location;

import android.location.Location;
import android.os.Bundle;

/** What GPSLocationManager reports. */
public interface GPSLocationListener {

    /** A new position fix. */
    void updateLocation(Location location);

    /** The provider's status changed (LocationProvider.AVAILABLE ...). */
    void updateStatus(String provider, int status, Bundle extras);

    /** GPS switched on (1) or off (0). */
    void updateGPSProviderStatus(int gpsStatus);
}
