// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK; it needs an API key, AMap's
// servers and native code). No positioning here: a started client answers, on the main thread, with
// the position set by setTestLocation (a test or a try), again whenever it is set anew while the client
// runs; without the location permission it answers error 12, with no position set error 13.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AMapLocationClient {
    private static final Set<AMapLocationClient> RUNNING = new CopyOnWriteArraySet<>();
    private static volatile AMapLocation testLocation;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Sets where "the device" is (null: unknown); running clients get the new fix. */
    public static void setTestLocation(double latitude, double longitude, String address, String city) {
        AMapLocation l = new AMapLocation("gps");
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setAddress(address == null ? "" : address);
        l.setCity(city == null ? "" : city);
        l.setTime(System.currentTimeMillis());
        testLocation = l;
        for (AMapLocationClient c : RUNNING) c.deliver();
    }

    private static volatile boolean privacyShown, privacyAgreed;

    /** The app tells the SDK that its privacy terms were shown (and contain the SDK's part). */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    /** The app tells the SDK whether the user agreed to the privacy terms. */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public static boolean isPrivacyAgreed() {
        return privacyShown && privacyAgreed;
    }

    public static void clearTestLocation() {
        testLocation = null;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void startLocation() {
        RUNNING.add(this);
        deliver();
    }

    public void stopLocation() {
        RUNNING.remove(this);
        main.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        final AMapLocation fix = currentFix();
        main.post(() -> {
            AMapLocationListener l = listener;
            if (l != null && RUNNING.contains(this)) l.onLocationChanged(fix);
        });
    }

    private AMapLocation currentFix() {
        boolean permitted = granted(Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocation known = testLocation;
        if (permitted && known != null) {
            AMapLocation copy = new AMapLocation(known.getProvider());
            copy.set(known);
            copy.setAddress(known.getAddress());
            copy.setCity(known.getCity());
            return copy;
        }
        AMapLocation failed = new AMapLocation("lbs");
        failed.setErrorCode(permitted ? 13 : 12);
        failed.setErrorInfo(permitted ? "定位失败: no position known" : "缺少定位权限");
        return failed;
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
