// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves: a double point
// (chart values found from pixels).
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointD getInstance(double x, double y) {
        return new MPPointD(x, y);
    }

    public static void recycleInstance(MPPointD instance) {
        // plain objects here; nothing to give back
    }
}
