// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search, not served): what a reverse geocode
// asks for. Only the coordinate matters here: the answer is city-level, so the POI radius and the
// result format version have no effect.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public ReverseGeoCodeOption newVersion(int newVersion) {
        return this;
    }

    public ReverseGeoCodeOption radius(int radius) {
        return this;
    }
}
