/*
 * Holds four Integer counts, carCount, resourcesCount, waybillCount and emptyCarCount, each read
 * and written directly through its own accessors.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

public class HomeBean extends BaseBean {
    /**
     * The counts are Integer, not int, so an unset count is null. Unboxing a null into an int
     * throws NullPointerException, so check for null before doing arithmetic.
     */
    private Integer carCount;
    private Integer resourcesCount;

    public Integer getResourcesCount() {
        return resourcesCount;
    }

    public void setResourcesCount(Integer resourcesCount) {
        this.resourcesCount = resourcesCount;
    }

    public Integer getWaybillCount() {
        return waybillCount;
    }

    public void setWaybillCount(Integer waybillCount) {
        this.waybillCount = waybillCount;
    }

    private Integer waybillCount;

    public Integer getEmptyCarCount() {
        return emptyCarCount;
    }

    public void setEmptyCarCount(Integer emptyCarCount) {
        this.emptyCarCount = emptyCarCount;
    }

    private Integer emptyCarCount;

    public Integer getCarCount() {
        return carCount;
    }

    public void setCarCount(Integer carCount) {
        this.carCount = carCount;
    }
}
