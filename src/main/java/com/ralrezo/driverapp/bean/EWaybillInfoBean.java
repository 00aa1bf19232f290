/*
 * Keeps one waybill record as plain mutable state: an id and code, a bill state number, a goods
 * list, a price with its unit, loading and unloading times and pictures, sender and receiver
 * details, carrier details, a requirement and evaluations. Every field is private and is reached
 * only through its own getter and setter. Each of these reads or assigns the field directly, with
 * no checks, copies or conversions. No field is derived from another, so calls can come in any
 * order, and setting one value never changes another.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

import java.util.List;

public class EWaybillInfoBean extends BaseBean {
    private String code;
    private int id;
    private int extBillState;

    /**
     * Null until set. The getter returns the same list reference the setter stored, so a change
     * made through either side is seen by both.
     */
    private List<ExtWaybillGoods> extWaybillGoodses;

    public List<ExtWayEvaluate> getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(List<ExtWayEvaluate> evaluation) {
        this.evaluation = evaluation;
    }

    /**
     * This time, like loadingTime and creationTime, is kept as a string. Nothing here parses it or
     * checks its format.
     */
    private String unLoadingTime;

    public String getDischargePicIds() {
        return dischargePicIds;
    }

    public void setDischargePicIds(String dischargePicIds) {
        this.dischargePicIds = dischargePicIds;
    }

    /**
     * The picture ids are held as one string, apart from the loadingPic and unloadingPic lists.
     * The setters for one never touch the other, so a caller that updates pictures must keep both
     * in step itself.
     */
    private String dischargePicIds;

    //实际运价
    private double driverPrice;
    /**
     * unit is a number and unitName is its label. They are set separately, so nothing here keeps
     * the two in agreement.
     */
    private int unit;
    private String unitName;

    private String loadingTime;

    public String getLoadingTime() {
        return loadingTime;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    private String loadingPicIds;

    public String getLoadingPicIds() {
        return loadingPicIds;
    }

    public void setLoadingPicIds(String loadingPicIds) {
        this.loadingPicIds = loadingPicIds;
    }

    public double getActualNum() {
        return actualNum;
    }

    public void setActualNum(double actualNum) {
        this.actualNum = actualNum;
    }

    //实际吨数
    private double actualNum;

    public ExtCusInfo getSendOut() {
        return sendOut;
    }

    public void setSendOut(ExtCusInfo sendOut) {
        this.sendOut = sendOut;
    }

    public ExtCusInfo getReceipt() {
        return receipt;
    }

    public void setReceipt(ExtCusInfo receipt) {
        this.receipt = receipt;
    }

    /**
     * Both parties share the ExtCusInfo type and stay null until their setters run.
     */
    private ExtCusInfo sendOut;
    private ExtCusInfo receipt;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getExtBillState() {
        return extBillState;
    }

    public void setExtBillState(int extBillState) {
        this.extBillState = extBillState;
    }

    public List<ExtWaybillGoods> getExtWaybillGoodses() {
        return extWaybillGoodses;
    }

    public void setExtWaybillGoodses(List<ExtWaybillGoods> extWaybillGoodses) {
        this.extWaybillGoodses = extWaybillGoodses;
    }

    public double getDriverPrice() {
        return driverPrice;
    }

    public void setDriverPrice(double driverPrice) {
        this.driverPrice = driverPrice;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public ExtCarrierInfo getCarrierInfo() {
        return carrierInfo;
    }

    public void setCarrierInfo(ExtCarrierInfo carrierInfo) {
        this.carrierInfo = carrierInfo;
    }

    private ExtCarrierInfo carrierInfo;

    public Requirement getRequirement() {
        return requirement;
    }

    public void setRequirement(Requirement requirement) {
        this.requirement = requirement;
    }

    private Requirement requirement;

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    private String creationTime;

    public String getUnLoadingTime() {
        return unLoadingTime;
    }

    public void setUnLoadingTime(String unLoadingTime) {
        this.unLoadingTime = unLoadingTime;
    }

    /**
     * This field is declared below its accessors near the top of the class. Java resolves fields
     * regardless of where they are declared, so moving this line changes nothing.
     */
    private List<ExtWayEvaluate> evaluation;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<CreateJFileDtoBean> getLoadingPic() {
        return loadingPic;
    }

    public void setLoadingPic(List<CreateJFileDtoBean> loadingPic) {
        this.loadingPic = loadingPic;
    }

    public List<CreateJFileDtoBean> getUnloadingPic() {
        return unloadingPic;
    }

    public void setUnloadingPic(List<CreateJFileDtoBean> unloadingPic) {
        this.unloadingPic = unloadingPic;
    }

    /**
     * One declaration makes two separate list fields. Both are null until set, and a getter on
     * either returns null before then.
     */
    private List<CreateJFileDtoBean> loadingPic, unloadingPic;
}
