// Stand-in for com.amap.api.maps2d.CameraUpdate (AMap 2D map SDK): where AMap.moveCamera puts the camera.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
