/*
 * Each lookup is queued on one background thread, so lookups run one at a time in the order asked.
 * Each lookup posts exactly one value, a map or null, to its own LiveData. Because postValue keeps
 * only the latest pending value, two answers that arrive close together may reach an observer as
 * one. Clearing the ViewModel stops the thread, and lookups not yet run never answer.
 */
package com.selvono.rxb.location.viewmode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selvono.rxb.AppApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Address <-> coordinates through the platform Geocoder, answered off the main thread as maps:
 * {"status": 0.0, "result": {...}} when found, {"status": 1.0} when the geocoder knows nothing,
 * null when it fails. Reverse results hold lat, lng, address, country, province, city, district,
 * description; forward results lat, lng, address, fulladdress, type, precise, confidence, level.
 */
public class LocationViewModel extends ViewModel {

    /**
     * Written from the executor thread through postValue; observers read it on the main thread.
     */
    private final MutableLiveData<Map<String, Object>> locationToAddressResult = new MutableLiveData<>();
    private final MutableLiveData<Map<String, Object>> addressToLocationResult = new MutableLiveData<>();
    /**
     * A single thread, so a lookup waits for the previous one to finish.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public MutableLiveData<Map<String, Object>> getLocationToAddressResult() {
        return locationToAddressResult;
    }

    public MutableLiveData<Map<String, Object>> getAddressToLocationResult() {
        return addressToLocationResult;
    }

    /**
     * A fresh Geocoder for each lookup, with results in Locale.CHINA's language; with no
     * application instance it is null, and the lookup answers status 1.0 rather than failing.
     */
    private static Geocoder geocoder() {
        Context context = AppApplication.getInstance();
        return context == null ? null : new Geocoder(context, Locale.CHINA);
    }

    public void getLocationAddressDetails(final double lat, final double lng) {
        executor.execute(() -> {
            try {
                Geocoder geocoder = geocoder();
                // Only the first match is asked for; an IOException from the geocoder falls into
                // the catch, which posts null.
                List<Address> found = geocoder == null ? null : geocoder.getFromLocation(lat, lng, 1);
                Map<String, Object> answer = new HashMap<>();
                if (found == null || found.isEmpty()) {
                    answer.put("status", 1.0);
                } else {
                    Address a = found.get(0);
                    Map<String, Object> result = new HashMap<>();
                    result.put("lat", lat);
                    result.put("lng", lng);
                    // Both directions tag the result with type "gps".
                    result.put("type", "gps");
                    result.put("address", line(a));
                    result.put("country", a.getCountryName());
                    result.put("province", a.getAdminArea());
                    result.put("city", a.getLocality());
                    result.put("district", a.getSubLocality());
                    result.put("description", a.getFeatureName());
                    // Status codes are Doubles, so observers must compare against 0.0 and 1.0, not
                    // Integer values.
                    answer.put("status", 0.0);
                    answer.put("result", result);
                }
                locationToAddressResult.postValue(answer);
            } catch (Exception e) {
                locationToAddressResult.postValue(null);
            }
        });
    }

    public void getAddressToLocationDetails(final String address) {
        executor.execute(() -> {
            try {
                Geocoder geocoder = geocoder();
                // A null address counts as not found (status 1.0), not as a failure.
                List<Address> found = geocoder == null || address == null ? null : geocoder.getFromLocationName(address, 1);
                Map<String, Object> answer = new HashMap<>();
                // A match without a latitude counts as not found.
                if (found == null || found.isEmpty() || !found.get(0).hasLatitude()) {
                    answer.put("status", 1.0);
                } else {
                    Address a = found.get(0);
                    Map<String, Object> result = new HashMap<>();
                    result.put("lat", a.getLatitude());
                    result.put("lng", a.getLongitude());
                    result.put("type", "gps");
                    // address echoes the query text; fulladdress is the geocoder's own line.
                    result.put("address", address);
                    result.put("fulladdress", line(a));
                    // precise and confidence are fixed values and do not come from the geocoder.
                    result.put("precise", 1.0);
                    result.put("confidence", 100.0);
                    // "道路" when the match has a street, otherwise "城市".
                    result.put("level", a.getThoroughfare() != null ? "道路" : "城市");
                    answer.put("status", 0.0);
                    answer.put("result", result);
                }
                addressToLocationResult.postValue(answer);
            } catch (Exception e) {
                addressToLocationResult.postValue(null);
            }
        });
    }

    private static String line(Address a) {
        // The first address line when there is one. Otherwise the parts that are present are
        // joined with no separator (province "A" and city "B" give "AB"), and no parts give "".
        if (a.getMaxAddressLineIndex() >= 0 && a.getAddressLine(0) != null) return a.getAddressLine(0);
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{a.getAdminArea(), a.getLocality(), a.getSubLocality(), a.getThoroughfare(), a.getFeatureName()}) {
            if (part != null) sb.append(part);
        }
        return sb.toString();
    }

    @Override
    protected void onCleared() {
        // Drops queued lookups and interrupts the running one, so their answers may never be
        // posted.
        executor.shutdownNow();
    }
}
