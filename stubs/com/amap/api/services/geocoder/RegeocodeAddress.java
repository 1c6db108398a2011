// Stand-in for com.amap.api.services.geocoder.RegeocodeAddress (AMap search SDK): the address found.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String city;

    public RegeocodeAddress(String city) {
        this.city = city;
    }

    public String getCity() { return city; }
}
