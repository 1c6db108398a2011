// Stand-in for com.amap.api.maps2d.model.MyLocationStyle (AMap 2D map SDK): how the own position
// (the blue dot and its accuracy circle) is drawn.
package com.amap.api.maps2d.model;

import android.graphics.Color;

public final class MyLocationStyle {
    BitmapDescriptor icon;
    int strokeColor = Color.BLUE;
    int radiusFillColor = Color.argb(40, 0, 0, 255);
    float strokeWidth = 1f;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() { return icon; }
    public int getStrokeColor() { return strokeColor; }
    public int getRadiusFillColor() { return radiusFillColor; }
    public float getStrokeWidth() { return strokeWidth; }
}
