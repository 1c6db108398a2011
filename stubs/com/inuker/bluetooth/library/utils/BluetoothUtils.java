// Stand-in for com.inuker.bluetooth.library.utils.BluetoothUtils (BluetoothKit): helpers over Android's
// own BluetoothAdapter (under Robolectric, ShadowBluetoothAdapter plays the device's radio).
package com.inuker.bluetooth.library.utils;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class BluetoothUtils {
    private static Context context;

    private BluetoothUtils() {}

    /** BluetoothClient hands its context over; before that the running application is used. */
    public static synchronized void setContext(Context c) {
        if (c != null) context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static synchronized Context getContext() {
        if (context == null) {
            try {
                // When setContext has not been called, this stub looks up the running application
                // through ActivityThread; BluetoothKit's own BluetoothUtils does no such lookup
                // and returns only the context that was set.
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Application) context = (Application) app;
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return context;
    }

    public static BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public static boolean isBleSupported() {
        Context c = getContext();
        return getBluetoothAdapter() != null && c != null
                && c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Asks the adapter to switch on; true when it is on or switching on. */
    public static boolean openBluetooth() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter == null) return false;
        try {
            return adapter.isEnabled() || adapter.enable();
        } catch (SecurityException e) {
            return false;
        }
    }

    /** The paired devices that speak classic Bluetooth (not LE only). */
    public static List<BluetoothDevice> getBondedBluetoothClassicDevices() {
        List<BluetoothDevice> out = new ArrayList<>();
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter == null) return out;
        try {
            Set<BluetoothDevice> bonded = adapter.getBondedDevices();
            if (bonded != null) {
                for (BluetoothDevice d : bonded) if (d.getType() != BluetoothDevice.DEVICE_TYPE_LE) out.add(d);
            }
        } catch (SecurityException ignored) {
        }
        return out;
    }

    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        Context c = getContext();
        if (c == null) return;
        if (Build.VERSION.SDK_INT >= 33) c.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        else c.registerReceiver(receiver, filter);
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        Context c = getContext();
        if (c == null) return;
        try {
            c.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) { // not registered (any more)
        }
    }
}
