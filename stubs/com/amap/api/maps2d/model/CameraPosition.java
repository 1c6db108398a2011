// Stand-in for com.amap.api.maps2d.model.CameraPosition (AMap 2D map SDK): the map's centre and zoom.
package com.amap.api.maps2d.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
