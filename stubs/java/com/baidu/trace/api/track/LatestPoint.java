// Plain stand-in for the Baidu Trace (yingyan) SDK (com.baidu.trace); not the vendor's code.
package com.baidu.trace.api.track;

import com.baidu.trace.model.LatLng;

/**
 * The latest track point: where the device last was, and when (milliseconds).
 */
public class LatestPoint {
    private final LatLng location;
    private final long time;

    public LatestPoint(LatLng location, long time) {
        this.location = location;
        this.time = time;
    }

    @Override
    public String toString() {
        return "LatestPoint{location=" + location + ", time=" + time + "}";
    }
}
