/*
 * Mutable GPS sample with a getter and a setter for each of its five fields, so the client can
 * fill one field by field. Time and coordinates are strings too, which leaves any formatting to
 * the code that sets them and any parsing to the code that reads them.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * GPS track point. Latitude and longitude are kept as strings.
 */
public class Point extends BaseBean {

    private String carNum;
    private String creationTime;
    private String hardwareCode;
    /**
     * Coordinates keep whatever text and precision the setter was given. Parse them to numbers
     * before comparing or computing with them.
     */
    private String latitude;
    private String longitude;

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getHardwareCode() {
        return hardwareCode;
    }

    public void setHardwareCode(String hardwareCode) {
        this.hardwareCode = hardwareCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
