// Stand-in for com.inuker.bluetooth.library.BluetoothClient (BluetoothKit, not on Maven Central): a
// search over Android's own BluetoothAdapter. It reports the paired devices, then each device that the
// adapter's LE scan reports (under Robolectric: ShadowBluetoothAdapter's setBondedDevices, and its
// LeScanCallbacks for scan results), each device once, until the request's time is up (stopped) or
// stopSearch (canceled). With Bluetooth off a search is canceled at once. Events come on the main thread.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class BluetoothClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BluetoothStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private Search current;
    private boolean lastKnownOn;
    private boolean receiving;

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON) stateIs(true);
            else if (state == BluetoothAdapter.STATE_OFF) stateIs(false);
        }
    };

    public BluetoothClient(Context context) {
        BluetoothUtils.setContext(context);
        lastKnownOn = BluetoothUtils.isBluetoothEnabled();
    }

    public boolean isBluetoothOpened() {
        return BluetoothUtils.isBluetoothEnabled();
    }

    /** Switches Bluetooth on; the state listeners hear of it. False when it cannot be switched on. */
    public boolean openBluetooth() {
        boolean ok = BluetoothUtils.openBluetooth();
        if (ok && BluetoothUtils.isBluetoothEnabled()) main.post(() -> stateIs(true));
        return ok;
    }

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        if (listener == null || stateListeners.contains(listener)) return;
        stateListeners.add(listener);
        if (!receiving) {
            receiving = true;
            BluetoothUtils.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.remove(listener);
        if (stateListeners.isEmpty() && receiving) {
            receiving = false;
            BluetoothUtils.unregisterReceiver(stateReceiver);
        }
    }

    private void stateIs(boolean on) {
        if (on == lastKnownOn) return;
        lastKnownOn = on;
        for (BluetoothStateListener l : stateListeners) l.onBluetoothStateChanged(on);
    }

    /** Starts a search; one that still runs is canceled first. */
    public void search(SearchRequest request, SearchResponse response) {
        main.post(() -> {
            if (current != null) current.end(true);
            current = new Search(request, response);
            current.start();
        });
    }

    public void stopSearch() {
        main.post(() -> {
            if (current != null) current.end(true);
        });
    }

    private final class Search implements BluetoothAdapter.LeScanCallback {
        private final SearchRequest request;
        private final SearchResponse response;
        private final Set<String> seen = new HashSet<>();
        private final Runnable timeUp = () -> end(false);
        private BluetoothAdapter adapter;
        private boolean scanning;

        Search(SearchRequest request, SearchResponse response) {
            this.request = request;
            this.response = response;
        }

        void start() {
            adapter = BluetoothUtils.getBluetoothAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                current = null;
                response.onSearchCanceled();
                return;
            }
            response.onSearchStarted();
            for (BluetoothDevice d : BluetoothUtils.getBondedBluetoothClassicDevices()) found(d, 0, null);
            try {
                scanning = current == this && adapter.startLeScan(this);
            } catch (SecurityException e) {
                scanning = false;
            }
            // The whole search ends after the request's total time here; BluetoothKit instead runs
            // the request's LE and classic tasks in turn, each for its own duration, with classic
            // discovery for the classic ones.
            if (current == this) main.postDelayed(timeUp, request.getTotalMillis());
        }

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            main.post(() -> found(device, rssi, scanRecord));
        }

        private void found(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (current != this || device == null || !seen.add(device.getAddress())) return;
            response.onDeviceFounded(new SearchResult(device, rssi, scanRecord));
        }

        void end(boolean canceled) {
            if (current != this) return;
            current = null;
            main.removeCallbacks(timeUp);
            if (scanning) {
                try {
                    adapter.stopLeScan(this);
                } catch (SecurityException ignored) {
                }
            }
            if (canceled) response.onSearchCanceled();
            else response.onSearchStopped();
        }
    }
}
