// Stand-in for com.inuker.bluetooth.library.connect.listener.BluetoothStateListener (BluetoothKit):
// told when Bluetooth is switched on (true) or off (false).
package com.inuker.bluetooth.library.connect.listener;

public interface BluetoothStateListener {
    void onBluetoothStateChanged(boolean openOrClosed);
}
