/*
 * AsyncTask that starts a BLE scan through the shared ClientManager client and reports once
 * whether a device whose name equals blueStr was found. doInBackground only launches the scan. The
 * SearchResponse callbacks then give the OnSearchListener true on a name match, which also stops
 * the scan, or false when the scan stops. Either path clears the listener, so only the first
 * outcome is delivered. setBlueStr and setSrearchListener must be called before execute, because
 * the callbacks read both fields.
 */
package com.selvono.rxb.home.attendance.student;

import android.os.AsyncTask;

import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.selvono.rxb.home.ClientManager;

public class MyAnsyTask extends AsyncTask<String,Integer,Boolean> {
    private OnSearchListener searchListener;
    private BluetoothStateListener mListener;

     private final SearchResponse mSearchResponse = new SearchResponse() {
        @Override
        public void onDeviceFounded(SearchResult device) {
            // The listener is nulled before stopSearch, so a later onSearchStopped finds it null
            // and does not also report false.
            if (device.getName().equals(blueStr)) {
                if (searchListener != null) {
                    searchListener.onSearched(true);
                    searchListener=null;
                    ClientManager.getClient().stopSearch();
                }
            }
        }

        @Override
        public void onSearchStarted() {

        }

        @Override
        public void onSearchStopped() {
            if (searchListener != null) {
                searchListener.onSearched(false);
                searchListener=null;
            }
        }

        @Override
        public void onSearchCanceled() {

        }
    };
    public MyAnsyTask setSrearchListener(OnSearchListener listener){
        searchListener=listener;
        return this;
    }

    public void setStateListener(BluetoothStateListener mStateListener) {
        this.mListener = mStateListener;
        if (mStateListener != null) {
            ClientManager.getClient().registerBluetoothStateListener( mListener );
        }
    }

    private String blueStr;

    public void setBlueStr(String blueStr) {
        this.blueStr=blueStr;
    }

    MyAnsyTask() {

    }
    public void onDestrory(){
        if (mListener != null) {
            ClientManager.getClient().unregisterBluetoothStateListener( mListener );
        }
    }

    /**
     * Returns the result of openBluetooth only when Bluetooth was off. When Bluetooth is already
     * on it returns false, so false does not mean Bluetooth is off.
     */
    public boolean checkBlueState() {
        if (!ClientManager.getClient().isBluetoothOpened()) {
            return ClientManager.getClient().openBluetooth();
        }
        return false;
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        // searchBluetoothLeDevice(20000, 2) requests two BLE scan rounds of 20000 ms each.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice( 20000, 2 )
                .build();
        ClientManager.getClient().search( request, mSearchResponse );
        return false;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        onDestrory();
        super.onPostExecute(aBoolean);
    }
}
