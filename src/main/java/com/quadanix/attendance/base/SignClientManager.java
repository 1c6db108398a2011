/*
 * Holds one BluetoothClient in a static field, created lazily on the first getClient call with
 * double-checked locking. The Application passed on that first call is the one kept, and later
 * arguments are ignored.
 */
package com.quadanix.attendance.base;

import android.app.Application;

import com.inuker.bluetooth.library.BluetoothClient;

public class SignClientManager {

    private static BluetoothClient mClient;

    public static BluetoothClient getClient(Application context) {
        if (mClient == null) {
            synchronized (SignClientManager.class) {
                if (mClient == null) {
                    mClient = new BluetoothClient(context);
                }
            }
        }

        return mClient;
    }
}
