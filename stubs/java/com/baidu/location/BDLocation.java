// Plain stand-in for the Baidu Location SDK (com.baidu.location); not the vendor's code.
package com.baidu.location;

/**
 * One position fix: latitude and longitude from Android's LocationManager, and the address the
 * platform geocoder gives for it (null when it gives none).
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String addrStr;

    public BDLocation(double latitude, double longitude, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    @Override
    public String toString() {
        return "BDLocation{" + latitude + "," + longitude + "," + addrStr + "}";
    }
}
