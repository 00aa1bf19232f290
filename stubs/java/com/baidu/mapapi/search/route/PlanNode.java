// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi); not the vendor's code.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

/**
 * An end of a planned route, given by its point.
 */
public class PlanNode {
    final LatLng location;

    private PlanNode(LatLng location) {
        this.location = location;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location);
    }
}
