package com.selvono.rxb.home;

import com.inuker.bluetooth.library.BluetoothClient;
import com.selvono.rxb.AppApplication;

/** The app's one Bluetooth client, made on first use with the application context. */
public class ClientManager {

    private static BluetoothClient client;

    public static synchronized BluetoothClient getClient() {
        if (client == null) {
            client = new BluetoothClient(AppApplication.getInstance());
        }
        return client;
    }
}
