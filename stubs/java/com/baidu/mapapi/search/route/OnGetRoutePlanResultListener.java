// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi); not the vendor's code.
package com.baidu.mapapi.search.route;

/**
 * Receives the results of a {@link RoutePlanSearch} on the main thread.
 */
public interface OnGetRoutePlanResultListener {
    void onGetWalkingRouteResult(WalkingRouteResult result);

    void onGetTransitRouteResult(TransitRouteResult result);

    void onGetMassTransitRouteResult(MassTransitRouteResult result);

    void onGetDrivingRouteResult(DrivingRouteResult result);

    void onGetIndoorRouteResult(IndoorRouteResult result);

    void onGetBikingRouteResult(BikingRouteResult result);
}
