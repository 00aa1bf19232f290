/*
 * Read-only route subscription. Each end keeps its id as a String next to its display name, so one
 * field serves requests and the other serves the screen.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Subscribed route line: start and end address (id and name), car type and car length.
 */
public class RouteBean extends BaseBean {

    private int id;
    private String startAddress;
    private String startAddressName;
    private String endAddress;
    private String endAddressName;
    private String carType;
    /**
     * Car type and length are both strings here, while BidDetailsBean.RequirementBean keeps car
     * length as a double.
     */
    private String carLength;

    public int getId() {
        return id;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartAddressName() {
        return startAddressName;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getEndAddressName() {
        return endAddressName;
    }

    public String getCarType() {
        return carType;
    }

    public String getCarLength() {
        return carLength;
    }
}
