// Stand-in for com.amap.api.services.geocoder.GeocodeSearch (AMap search SDK; AMap's servers are out of
// reach). A point-to-address search answers with the address that setTestAddress put in place (a test
// or a try), the same for every point; with none in place it fails as without network (1804).
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.SearchAnswers;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private static volatile RegeocodeAddress testAddress;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    /** The address every point resolves to; null: none (searches fail). */
    public static void setTestAddress(RegeocodeAddress address) {
        testAddress = address;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final RegeocodeAddress address = testAddress;
        final OnGeocodeSearchListener l = listener;
        if (l == null) return;
        SearchAnswers.post(() -> {
            if (address == null) l.onRegeocodeSearched(null, SearchAnswers.NO_NETWORK);
            else l.onRegeocodeSearched(new RegeocodeResult(query, address), SearchAnswers.SUCCESS);
        });
    }
}
