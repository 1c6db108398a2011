// Stand-in for com.amap.api.maps2d.model.Marker (AMap 2D map SDK): a marker on the map; a marker
// without a position is not drawn.
package com.amap.api.maps2d.model;

public final class Marker {
    private final Runnable onChange;
    private LatLng position;
    public final float anchorU, anchorV;
    public final BitmapDescriptor icon;

    public Marker(MarkerOptions options, Runnable onChange) {
        this.onChange = onChange;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }
}
