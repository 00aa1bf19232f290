// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi); not the vendor's code.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Collections;

/**
 * Driving route search without a road network: the route's length is the great-circle distance
 * between the two ends, and its time assumes 60 km/h. The result is posted to the listener on
 * the main thread.
 */
public class RoutePlanSearch {
    private static final double EARTH_RADIUS_M = 6371000;
    private static final double METRES_PER_SECOND = 60000 / 3600.0;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Drops the listener, so a result still queued is not delivered. */
    public void destroy() {
        listener = null;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        int distance = (int) Math.round(haversine(option.from.location, option.to.location));
        DrivingRouteLine line = new DrivingRouteLine(distance, (int) Math.round(distance / METRES_PER_SECOND));
        final DrivingRouteResult result = new DrivingRouteResult(DrivingRouteResult.ERRORNO.NO_ERROR,
                Collections.singletonList(line));
        handler.post(() -> {
            if (listener != null) {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    private static double haversine(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }
}
