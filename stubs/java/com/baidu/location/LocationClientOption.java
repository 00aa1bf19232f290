// Plain stand-in for the Baidu Location SDK (com.baidu.location); not the vendor's code.
package com.baidu.location;

/**
 * Settings of a {@link LocationClient}: the update interval, whether GPS is used and whether an
 * address is looked up for each fix.
 */
public class LocationClientOption {
    int scanSpan;
    boolean openGps;
    boolean isNeedAddress;

    /**
     * Milliseconds between updates; below 1000 the updates stop after the first new fix.
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
