/*
 * Starts a Bluetooth LE search through the client from SignClientManager and relays the search
 * events to a caller's IBlueResult. If Bluetooth is off, startSign asks for it to be opened and
 * reports the outcome. Otherwise it stores the callback, bumps the running-search count and starts
 * a search with the one shared mSearchResponse. That response forwards start and found events to
 * whichever callback is stored. Stop and cancel go through endSearch, which clears the callback
 * only when the count drops to zero.
 */
package com.quadanix.attendance.bluetooth;

import android.app.Application;
import android.util.Log;

import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.quadanix.attendance.base.SignClientManager;

public class BlueUtils {
    /**
     * Holds the callback from the latest startSign that got as far as searching, until no search
     * is left running. The shared
     * mSearchResponse forwards every event here, so a newer call redirects an older search's
     * events.
     */
    static IBlueResult iBlueResult;
    /** Searches started and not yet stopped or cancelled; a new search cancels the running one. */
    static int searches;

    /**
     * When Bluetooth is off, no search starts in this call even if opening succeeds; the caller
     * learns the outcome from onBlueNotOpen and has to call again.
     */
    public static void startSign(Application application, String blueAddress, IBlueResult iBlueResult) {
        boolean bluetoothOpened = SignClientManager.getClient(application).isBluetoothOpened();
        if (!bluetoothOpened) {
            boolean opened = SignClientManager.getClient(application).openBluetooth();
            if (!opened) {
                Log.e("蓝牙", "请打开蓝牙");
            }
            iBlueResult.onBlueNotOpen(opened);
        } else {
            BlueUtils.iBlueResult = iBlueResult;
            // Counted before the search starts: A starts (1), B starts (2), A's search is
            // cancelled (1, B's callback kept), B's stops (0, callback cleared).
            searches++;
            // BLE-only scan of 3000 ms, run twice.
            SearchRequest request = new SearchRequest.Builder().searchBluetoothLeDevice(3000, 2).build();
            SignClientManager.getClient(application).search(request, mSearchResponse);
        }
    }

    private static SearchResponse mSearchResponse = new SearchResponse() {
        @Override
        public void onSearchStarted() {
            Log.e("蓝牙", "搜索开始");
            // Null once every started search has stopped or been cancelled, so later events are
            // dropped.
            if (iBlueResult != null) {
                iBlueResult.onSearchStarted();
            }
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
            Log.e("蓝牙", device.getName() + "  " + device.getAddress());
            if (iBlueResult != null) {
                iBlueResult.onDeviceFounded(device);
            }
        }

        @Override
        public void onSearchStopped() {
            Log.e("蓝牙", "停止搜索");
            IBlueResult result = endSearch();
            if (result != null) {
                result.onSearchStopped();
            }
        }

        @Override
        public void onSearchCanceled() {
            Log.e("蓝牙", "取消");
            IBlueResult result = endSearch();
            if (result != null) {
                result.onSearchCanceled();
            }
        }
    };

    /**
     * Reads the callback before counting down, so the final stop or cancel still reaches it.
     */
    private static IBlueResult endSearch() {
        IBlueResult result = iBlueResult;
        if (--searches == 0) {
            iBlueResult = null;
        }
        return result;
    }

    public interface IBlueResult {
        void onBlueNotOpen(boolean isOpen);

        void onSearchStarted();

        void onDeviceFounded(SearchResult device);

        void onSearchStopped();

        void onSearchCanceled();
    }
}
