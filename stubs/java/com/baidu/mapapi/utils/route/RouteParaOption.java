// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi); not the vendor's code.
package com.baidu.mapapi.utils.route;

import com.baidu.mapapi.model.LatLng;

/**
 * Where a route opened in a map app starts and ends: a start point, and an end name in a city.
 */
public class RouteParaOption {
    LatLng startPoint;
    String endName;
    String cityName;

    public RouteParaOption startPoint(LatLng startPoint) {
        this.startPoint = startPoint;
        return this;
    }

    public RouteParaOption endName(String endName) {
        this.endName = endName;
        return this;
    }

    public RouteParaOption cityName(String cityName) {
        this.cityName = cityName;
        return this;
    }
}
