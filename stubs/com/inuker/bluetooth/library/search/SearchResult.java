// Stand-in for com.inuker.bluetooth.library.search.SearchResult (BluetoothKit): a device a search found.
package com.inuker.bluetooth.library.search;

import android.bluetooth.BluetoothDevice;

public class SearchResult {
    public final BluetoothDevice device;
    public final int rssi;
    public final byte[] scanRecord;

    public SearchResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    /** The device's name, "" when it has none. */
    public String getName() {
        String name = null;
        try {
            name = device.getName();
        } catch (SecurityException ignored) { // no BLUETOOTH_CONNECT permission: the name is unknown
        }
        return name == null ? "" : name;
    }

    public String getAddress() {
        return device.getAddress();
    }
}
