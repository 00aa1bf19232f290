// Plain stand-in for the Baidu Trace (yingyan) SDK (com.baidu.trace); not the vendor's code.
package com.baidu.trace.model;

/**
 * The device's real-time location; status 0 with a point, otherwise no fix was known.
 */
public class TraceLocation {
    private final int status;
    private final LatLng location;

    public TraceLocation(int status, LatLng location) {
        this.status = status;
        this.location = location;
    }

    @Override
    public String toString() {
        return "TraceLocation{status=" + status + ", location=" + location + "}";
    }
}
