/*
 * Carries four String fields about unloading, each with a plain getter and setter.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

public class UnloadingDto extends BaseBean {

    private String unloaD_CAR_PLACE_DESCR;
    /**
     * Set separately from unloaD_CAR_PLACE_DESCR, so changing one leaves the other as it was.
     */
    private String unloaD_CAR_PLACE;
    private String unloaD_CAR_PLACE_BY_DESCR;
    /**
     * The time stays as unparsed text, null until set, with no format checked.
     */
    private String facT_UNLOAD_CAR_TIME;

    public String getUnloaD_CAR_PLACE_DESCR() {
        return unloaD_CAR_PLACE_DESCR;
    }

    public void setUnloaD_CAR_PLACE_DESCR(String unloaD_CAR_PLACE_DESCR) {
        this.unloaD_CAR_PLACE_DESCR = unloaD_CAR_PLACE_DESCR;
    }

    public String getUnloaD_CAR_PLACE() {
        return unloaD_CAR_PLACE;
    }

    public void setUnloaD_CAR_PLACE(String unloaD_CAR_PLACE) {
        this.unloaD_CAR_PLACE = unloaD_CAR_PLACE;
    }

    public String getUnloaD_CAR_PLACE_BY_DESCR() {
        return unloaD_CAR_PLACE_BY_DESCR;
    }

    public void setUnloaD_CAR_PLACE_BY_DESCR(String unloaD_CAR_PLACE_BY_DESCR) {
        this.unloaD_CAR_PLACE_BY_DESCR = unloaD_CAR_PLACE_BY_DESCR;
    }

    public String getFacT_UNLOAD_CAR_TIME() {
        return facT_UNLOAD_CAR_TIME;
    }

    public void setFacT_UNLOAD_CAR_TIME(String facT_UNLOAD_CAR_TIME) {
        this.facT_UNLOAD_CAR_TIME = facT_UNLOAD_CAR_TIME;
    }
}
