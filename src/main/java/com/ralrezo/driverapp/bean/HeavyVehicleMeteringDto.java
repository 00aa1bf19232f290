/*
 * Holds one loaded-car weighing step: waybill and weight numbers, the measure place with its
 * description, the time, who measured, a tare mode and the gross weight. Every field is a string
 * whose mixed-case name the accessors repeat exactly. Each getter and setter reads or writes its
 * field directly.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

public class HeavyVehicleMeteringDto extends BaseBean {
    private String waybilL_NO;
    private String weighT_NO;
    private String heavY_CAR_MEASURE_PLACE;
    private String heavY_CAR_MEASURE_PLACE_DESCR;
    private String heavY_CAR_MEASURE_TIME;
    private String heavY_CAR_MEASURE_BY_DESCR;
    private String tarE_MODE;
    /**
     * grosS_WT is a string here, while EmptyCarMeasurementDto keeps its weights as doubles. A
     * caller must parse it before doing arithmetic, and Double.parseDouble throws
     * NumberFormatException on text that is not a number.
     */
    private String grosS_WT;

    public String getWaybilL_NO() {
        return waybilL_NO;
    }

    public void setWaybilL_NO(String waybilL_NO) {
        this.waybilL_NO = waybilL_NO;
    }

    public String getWeighT_NO() {
        return weighT_NO;
    }

    public void setWeighT_NO(String weighT_NO) {
        this.weighT_NO = weighT_NO;
    }

    public String getHeavY_CAR_MEASURE_PLACE() {
        return heavY_CAR_MEASURE_PLACE;
    }

    public void setHeavY_CAR_MEASURE_PLACE(String heavY_CAR_MEASURE_PLACE) {
        this.heavY_CAR_MEASURE_PLACE = heavY_CAR_MEASURE_PLACE;
    }

    public String getHeavY_CAR_MEASURE_PLACE_DESCR() {
        return heavY_CAR_MEASURE_PLACE_DESCR;
    }

    public void setHeavY_CAR_MEASURE_PLACE_DESCR(String heavY_CAR_MEASURE_PLACE_DESCR) {
        this.heavY_CAR_MEASURE_PLACE_DESCR = heavY_CAR_MEASURE_PLACE_DESCR;
    }

    public String getHeavY_CAR_MEASURE_TIME() {
        return heavY_CAR_MEASURE_TIME;
    }

    public void setHeavY_CAR_MEASURE_TIME(String heavY_CAR_MEASURE_TIME) {
        this.heavY_CAR_MEASURE_TIME = heavY_CAR_MEASURE_TIME;
    }

    public String getHeavY_CAR_MEASURE_BY_DESCR() {
        return heavY_CAR_MEASURE_BY_DESCR;
    }

    public void setHeavY_CAR_MEASURE_BY_DESCR(String heavY_CAR_MEASURE_BY_DESCR) {
        this.heavY_CAR_MEASURE_BY_DESCR = heavY_CAR_MEASURE_BY_DESCR;
    }

    public String getTarE_MODE() {
        return tarE_MODE;
    }

    public void setTarE_MODE(String tarE_MODE) {
        this.tarE_MODE = tarE_MODE;
    }

    public String getGrosS_WT() {
        return grosS_WT;
    }

    public void setGrosS_WT(String grosS_WT) {
        this.grosS_WT = grosS_WT;
    }
}
