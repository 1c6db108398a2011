// Stand-in for com.amap.api.services.geocoder.GeocodeResult (AMap search SDK): the answer to an
// address-to-point search, which the project never starts.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
