/*
 * Carries a sampling record as text and numbers. It holds who sampled and registered it, where,
 * several whetheR_ flags, and for each of the wateR_, impuritY_, kerneL_ and otheR_ checks an
 * abnormal marker paired with a numeric deduct value. Every method is a plain getter or setter for
 * one field, so nothing is computed or cross-checked. A deduct value of 0.0 looks the same whether
 * it was set to zero or never set.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Field names mix case, as in samplinG_BY, and each accessor copies that spelling after its get or
 * set prefix. Renaming a field without renaming its getter and setter the same way would leave
 * them out of step.
 */
public class SamplingDto extends BaseBean {
    private String samplinG_BY;
    private String samplinG_PLACE;
    private String samplinG_REGISTRATION_BY;
    /**
     * Held as a String rather than a boolean, so any text is accepted and null means unset. The
     * same applies to the other whetheR_ fields, and the class does not fix their allowed values.
     */
    private String whetheR_DEDUCT;
    private String whetheR_HALF_UNLOAD_SAMPLING;
    private String whetheR_MACHINE_SAMPLING;
    /**
     * Each *_ABNORMAL String is paired with the double *_DEDUCT_VALUE below it. The setters do not
     * link them, so a deduct value can be set with no abnormal marker, and the reverse.
     */
    private String wateR_ABNORMAL;
    /**
     * A primitive double that starts at 0.0, so an unset deduction reads the same as an explicit
     * zero. This holds for all four deduct values.
     */
    private double wateR_DEDUCT_VALUE;
    private String impuritY_ABNORMAL;
    private double impuritY_DEDUCT_VALUE;
    private String kerneL_ABNORMAL;
    private double kerneL_DEDUCT_VALUE;
    private String otheR_ABNORMAL;
    private double otheR_DEDUCT_VALUE;
    private String abnormaL_EXAMINE_BY_DESCR;
    /**
     * A time kept as unparsed text; no format is checked, so comparing two times needs parsing
     * first.
     */
    private String abnormaL_EXAMINE_TIME;
    /**
     * Stored independently of the abnormal markers and the examine time; setting any of them does
     * not change this state text.
     */
    private String examinE_UNNORMAL_STATE;
    private String particulaR_SAMPLING_PLACE;
    /**
     * A date stored as text like abnormaL_EXAMINE_TIME, with no format check and null until set.
     */
    private String samplinG_REGISTRATION_DATE;

    public String getSamplinG_PLACE() {
        return samplinG_PLACE;
    }

    public void setSamplinG_PLACE(String samplinG_PLACE) {
        this.samplinG_PLACE = samplinG_PLACE;
    }

    public String getSamplinG_BY() {
        return samplinG_BY;
    }

    public void setSamplinG_BY(String samplinG_BY) {
        this.samplinG_BY = samplinG_BY;
    }

    public String getSamplinG_REGISTRATION_BY() {
        return samplinG_REGISTRATION_BY;
    }

    public void setSamplinG_REGISTRATION_BY(String samplinG_REGISTRATION_BY) {
        this.samplinG_REGISTRATION_BY = samplinG_REGISTRATION_BY;
    }

    public String getWhetheR_DEDUCT() {
        return whetheR_DEDUCT;
    }

    public void setWhetheR_DEDUCT(String whetheR_DEDUCT) {
        this.whetheR_DEDUCT = whetheR_DEDUCT;
    }

    public String getWhetheR_HALF_UNLOAD_SAMPLING() {
        return whetheR_HALF_UNLOAD_SAMPLING;
    }

    public void setWhetheR_HALF_UNLOAD_SAMPLING(String whetheR_HALF_UNLOAD_SAMPLING) {
        this.whetheR_HALF_UNLOAD_SAMPLING = whetheR_HALF_UNLOAD_SAMPLING;
    }

    public String getWhetheR_MACHINE_SAMPLING() {
        return whetheR_MACHINE_SAMPLING;
    }

    public void setWhetheR_MACHINE_SAMPLING(String whetheR_MACHINE_SAMPLING) {
        this.whetheR_MACHINE_SAMPLING = whetheR_MACHINE_SAMPLING;
    }

    public String getWateR_ABNORMAL() {
        return wateR_ABNORMAL;
    }

    public void setWateR_ABNORMAL(String wateR_ABNORMAL) {
        this.wateR_ABNORMAL = wateR_ABNORMAL;
    }

    public double getWateR_DEDUCT_VALUE() {
        return wateR_DEDUCT_VALUE;
    }

    public void setWateR_DEDUCT_VALUE(double wateR_DEDUCT_VALUE) {
        this.wateR_DEDUCT_VALUE = wateR_DEDUCT_VALUE;
    }

    public String getImpuritY_ABNORMAL() {
        return impuritY_ABNORMAL;
    }

    public void setImpuritY_ABNORMAL(String impuritY_ABNORMAL) {
        this.impuritY_ABNORMAL = impuritY_ABNORMAL;
    }

    public double getImpuritY_DEDUCT_VALUE() {
        return impuritY_DEDUCT_VALUE;
    }

    public void setImpuritY_DEDUCT_VALUE(double impuritY_DEDUCT_VALUE) {
        this.impuritY_DEDUCT_VALUE = impuritY_DEDUCT_VALUE;
    }

    public String getKerneL_ABNORMAL() {
        return kerneL_ABNORMAL;
    }

    public void setKerneL_ABNORMAL(String kerneL_ABNORMAL) {
        this.kerneL_ABNORMAL = kerneL_ABNORMAL;
    }

    public double getKerneL_DEDUCT_VALUE() {
        return kerneL_DEDUCT_VALUE;
    }

    public void setKerneL_DEDUCT_VALUE(double kerneL_DEDUCT_VALUE) {
        this.kerneL_DEDUCT_VALUE = kerneL_DEDUCT_VALUE;
    }

    public String getOtheR_ABNORMAL() {
        return otheR_ABNORMAL;
    }

    public void setOtheR_ABNORMAL(String otheR_ABNORMAL) {
        this.otheR_ABNORMAL = otheR_ABNORMAL;
    }

    public double getOtheR_DEDUCT_VALUE() {
        return otheR_DEDUCT_VALUE;
    }

    public void setOtheR_DEDUCT_VALUE(double otheR_DEDUCT_VALUE) {
        this.otheR_DEDUCT_VALUE = otheR_DEDUCT_VALUE;
    }

    public String getAbnormaL_EXAMINE_BY_DESCR() {
        return abnormaL_EXAMINE_BY_DESCR;
    }

    public void setAbnormaL_EXAMINE_BY_DESCR(String abnormaL_EXAMINE_BY_DESCR) {
        this.abnormaL_EXAMINE_BY_DESCR = abnormaL_EXAMINE_BY_DESCR;
    }

    public String getAbnormaL_EXAMINE_TIME() {
        return abnormaL_EXAMINE_TIME;
    }

    public void setAbnormaL_EXAMINE_TIME(String abnormaL_EXAMINE_TIME) {
        this.abnormaL_EXAMINE_TIME = abnormaL_EXAMINE_TIME;
    }

    public String getExaminE_UNNORMAL_STATE() {
        return examinE_UNNORMAL_STATE;
    }

    public void setExaminE_UNNORMAL_STATE(String examinE_UNNORMAL_STATE) {
        this.examinE_UNNORMAL_STATE = examinE_UNNORMAL_STATE;
    }

    public String getParticulaR_SAMPLING_PLACE() {
        return particulaR_SAMPLING_PLACE;
    }

    public void setParticulaR_SAMPLING_PLACE(String particulaR_SAMPLING_PLACE) {
        this.particulaR_SAMPLING_PLACE = particulaR_SAMPLING_PLACE;
    }

    public String getSamplinG_REGISTRATION_DATE() {
        return samplinG_REGISTRATION_DATE;
    }

    public void setSamplinG_REGISTRATION_DATE(String samplinG_REGISTRATION_DATE) {
        this.samplinG_REGISTRATION_DATE = samplinG_REGISTRATION_DATE;
    }
}
