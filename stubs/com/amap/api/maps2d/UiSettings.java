// Stand-in for com.amap.api.maps2d.UiSettings (AMap 2D map SDK): which controls the map view shows.
package com.amap.api.maps2d;

public final class UiSettings {
    private final Runnable onChange;
    private boolean myLocationButtonEnabled;

    UiSettings(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        onChange.run();
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
