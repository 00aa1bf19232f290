// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi); not the vendor's code.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Result of a geocoding search: the point found, or null with {@link SearchResult.ERRORNO#RESULT_NOT_FOUND}.
 */
public class GeoCodeResult extends SearchResult {
    private final LatLng location;

    GeoCodeResult(LatLng location) {
        this.location = location;
        error = location != null ? ERRORNO.NO_ERROR : ERRORNO.RESULT_NOT_FOUND;
    }

    public LatLng getLocation() {
        return location;
    }
}
