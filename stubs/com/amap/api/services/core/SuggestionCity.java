// Stand-in for com.amap.api.services.core.SuggestionCity (AMap search SDK): a city that a search with
// no hits suggests.
package com.amap.api.services.core;

public class SuggestionCity {
    private final String cityName;

    public SuggestionCity(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() { return cityName; }
}
