// Plain stand-in for the Baidu Trace (yingyan) SDK (com.baidu.trace); not the vendor's code.
package com.baidu.trace.model;

/**
 * How a queried track point is cleaned up (recorded only; the device fix is used as it is).
 */
public class ProcessOption {
    private boolean needDenoise;
    private int radiusThreshold;

    public void setNeedDenoise(boolean needDenoise) {
        this.needDenoise = needDenoise;
    }

    public void setRadiusThreshold(int radiusThreshold) {
        this.radiusThreshold = radiusThreshold;
    }
}
