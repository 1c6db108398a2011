// Stand-in for com.amap.api.location.AMapLocationClientOption (AMap location SDK): the request's mode.
package com.amap.api.location;

public class AMapLocationClientOption {
    /**
     * Unlike the SDK, Battery_Saving and Device_Sensors are missing.
     */
    public enum AMapLocationMode { Hight_Accuracy }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public AMapLocationMode getLocationMode() { return locationMode; }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }
}
