/*
 * Holds one empty-car weighing step: waybill and weight numbers, the measure place and its
 * description, the time, who measured, and tare and net weights. The field names keep their mixed
 * case, and each getter and setter repeats that case exactly. Each accessor reads or writes its
 * field with no checks.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

public class EmptyCarMeasurementDto extends BaseBean {
    private String waybilL_NO;
    private String weighT_NO;
    private String emptY_CAR_MEASURE_PLACE;
    private String emptY_CAR_MEASURE_PLACE_DESCR;
    /**
     * The measure time is a plain string, so any format is stored as given and nothing here parses
     * it.
     */
    private String emptY_CAR_MEASURE_TIME;
    private String emptY_CAR_MEASURE_BY_DESCR;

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

    public String getEmptY_CAR_MEASURE_PLACE() {
        return emptY_CAR_MEASURE_PLACE;
    }

    public void setEmptY_CAR_MEASURE_PLACE(String emptY_CAR_MEASURE_PLACE) {
        this.emptY_CAR_MEASURE_PLACE = emptY_CAR_MEASURE_PLACE;
    }

    public String getEmptY_CAR_MEASURE_PLACE_DESCR() {
        return emptY_CAR_MEASURE_PLACE_DESCR;
    }

    public void setEmptY_CAR_MEASURE_PLACE_DESCR(String emptY_CAR_MEASURE_PLACE_DESCR) {
        this.emptY_CAR_MEASURE_PLACE_DESCR = emptY_CAR_MEASURE_PLACE_DESCR;
    }

    public String getEmptY_CAR_MEASURE_TIME() {
        return emptY_CAR_MEASURE_TIME;
    }

    public void setEmptY_CAR_MEASURE_TIME(String emptY_CAR_MEASURE_TIME) {
        this.emptY_CAR_MEASURE_TIME = emptY_CAR_MEASURE_TIME;
    }

    public String getEmptY_CAR_MEASURE_BY_DESCR() {
        return emptY_CAR_MEASURE_BY_DESCR;
    }

    public void setEmptY_CAR_MEASURE_BY_DESCR(String emptY_CAR_MEASURE_BY_DESCR) {
        this.emptY_CAR_MEASURE_BY_DESCR = emptY_CAR_MEASURE_BY_DESCR;
    }

    public double getTarE_WT() {
        return tarE_WT;
    }

    public void setTarE_WT(double tarE_WT) {
        this.tarE_WT = tarE_WT;
    }

    public double getNeT_WT() {
        return neT_WT;
    }

    public void setNeT_WT(double neT_WT) {
        this.neT_WT = neT_WT;
    }

    /**
     * These weights are declared after the accessors that use them, which Java allows. Both start
     * at 0.0, and neither is derived from the other or from a gross weight.
     */
    private double tarE_WT;
    private double neT_WT;

}
