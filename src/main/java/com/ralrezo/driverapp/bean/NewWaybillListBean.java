/*
 * Represents one entry in a waybill list: ids, state, product, carrier, a dispatch quantity,
 * loading and unloading addresses and contacts, totals, validity data and three nested beans that
 * stay null until assigned. Most early fields have getter and setter pairs. shipmentId,
 * transWeight, transCount, limitCount, remarks, isTask, validityPeriod and validityPeriodSeconds
 * are public fields only. No method validates or derives any value.
 */
package com.ralrezo.driverapp.bean;

import java.io.Serializable;

/**
 * 运单列表
 */

public class NewWaybillListBean implements Serializable {

    public int waybillId;
    public int shipmentId;
    public String waybillCode;
    /**
     * state is a raw int code with no mapping here, and it reads 0 when never set.
     */
    public int state;
    public int productId;
    public String proName;
    public String productUrl;
    public int carrierId;
    public String carrierName;
    public String carrierPhone;
    /**
     * dispatching is a double that defaults to 0.0.
     */
    public double dispatching;
    public boolean isShort;
    public NewAddressBean loadingArea;
    public String carNumber;
    public String loadingAreaDetail;
    public NewAddressBean unloadingArea;
    public String unloadingAreaDetail;
    /**
     * Loading and unloading contacts and expected times are free strings with no format checks.
     */
    public String lodingPersonName;
    public String lodingPersonPhone;
    public String lodingExpectTime;
    public String unloadPersonName;
    public String unloadPersonPhone;
    public String unloadExpectTime;
    /**
     * rankWaybillBean is null unless assigned, so code reading getRankWaybillBean must handle
     * null. toString prints it through whatever toString RankWaybillBean inherits.
     */
    public RankWaybillBean rankWaybillBean;

    /**
     * waybillType starts at 2 for every instance built with new, so an entry whose type is never
     * set reports 2 rather than 0. setWaybillType or direct assignment overrides it.
     */
    public int waybillType = 2;
    /**
     * These three totals are public fields without accessors and are left out of toString.
     */
    public double transWeight;//总净重
    public int transCount;//总车数
    public int limitCount;//车辆限制数
    public String remarks;

    /**
     * Both nested list beans are null until assigned, and neither is printed by toString.
     */
    public JtsmWaybillLiseBean jtsmWaybillLiseBean;//精铁水列表

    public BxcWaybillLiseBean mBxcWaybillLiseBean;//板下车列表

    public JtsmWaybillLiseBean getJtsmWaybillLiseBean() {
        return jtsmWaybillLiseBean;
    }

    public void setJtsmWaybillLiseBean(JtsmWaybillLiseBean jtsmWaybillLiseBean) {
        this.jtsmWaybillLiseBean = jtsmWaybillLiseBean;
    }

    /**
     * The accessor names keep the field's m prefix, which gives getmBxcWaybillLiseBean and
     * setmBxcWaybillLiseBean.
     */
    public BxcWaybillLiseBean getmBxcWaybillLiseBean() {
        return mBxcWaybillLiseBean;
    }

    public void setmBxcWaybillLiseBean(BxcWaybillLiseBean mBxcWaybillLiseBean) {
        this.mBxcWaybillLiseBean = mBxcWaybillLiseBean;
    }

    /**
     * isTask defaults to false. The validity period is held both as a string and as the int
     * validityPeriodSeconds, and nothing here keeps the two consistent.
     */
    public boolean isTask; //true代表是任务
    public String validityPeriod;
    public int validityPeriodSeconds;

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public int getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(int waybillId) {
        this.waybillId = waybillId;
    }

    public String getWaybillCode() {
        return waybillCode;
    }

    public void setWaybillCode(String waybillCode) {
        this.waybillCode = waybillCode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public int getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(int carrierId) {
        this.carrierId = carrierId;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getCarrierPhone() {
        return carrierPhone;
    }

    public void setCarrierPhone(String carrierPhone) {
        this.carrierPhone = carrierPhone;
    }

    public double getDispatching() {
        return dispatching;
    }

    public void setDispatching(double dispatching) {
        this.dispatching = dispatching;
    }

    /**
     * The accessors follow the boolean bean convention: isShort() reads the isShort field and
     * setShort() writes it.
     */
    public boolean isShort() {
        return isShort;
    }

    public void setShort(boolean aShort) {
        isShort = aShort;
    }

    public NewAddressBean getLoadingArea() {
        return loadingArea;
    }

    public void setLoadingArea(NewAddressBean loadingArea) {
        this.loadingArea = loadingArea;
    }

    public String getLoadingAreaDetail() {
        return loadingAreaDetail;
    }

    public void setLoadingAreaDetail(String loadingAreaDetail) {
        this.loadingAreaDetail = loadingAreaDetail;
    }

    public NewAddressBean getUnloadingArea() {
        return unloadingArea;
    }

    public void setUnloadingArea(NewAddressBean unloadingArea) {
        this.unloadingArea = unloadingArea;
    }

    public String getUnloadingAreaDetail() {
        return unloadingAreaDetail;
    }

    public void setUnloadingAreaDetail(String unloadingAreaDetail) {
        this.unloadingAreaDetail = unloadingAreaDetail;
    }

    public String getLodingPersonName() {
        return lodingPersonName;
    }

    public void setLodingPersonName(String lodingPersonName) {
        this.lodingPersonName = lodingPersonName;
    }

    public String getLodingPersonPhone() {
        return lodingPersonPhone;
    }

    public void setLodingPersonPhone(String lodingPersonPhone) {
        this.lodingPersonPhone = lodingPersonPhone;
    }

    public String getLodingExpectTime() {
        return lodingExpectTime;
    }

    public void setLodingExpectTime(String lodingExpectTime) {
        this.lodingExpectTime = lodingExpectTime;
    }

    public String getUnloadPersonName() {
        return unloadPersonName;
    }

    public void setUnloadPersonName(String unloadPersonName) {
        this.unloadPersonName = unloadPersonName;
    }

    public String getUnloadPersonPhone() {
        return unloadPersonPhone;
    }

    public void setUnloadPersonPhone(String unloadPersonPhone) {
        this.unloadPersonPhone = unloadPersonPhone;
    }

    public String getUnloadExpectTime() {
        return unloadExpectTime;
    }

    public void setUnloadExpectTime(String unloadExpectTime) {
        this.unloadExpectTime = unloadExpectTime;
    }

    public RankWaybillBean getRankWaybillBean() {
        return rankWaybillBean;
    }

    public void setRankWaybillBean(RankWaybillBean rankWaybillBean) {
        this.rankWaybillBean = rankWaybillBean;
    }

    public int getWaybillType() {
        return waybillType;
    }

    public void setWaybillType(int waybillType) {
        this.waybillType = waybillType;
    }

    /**
     * toString covers waybillId through waybillType but leaves out shipmentId, the totals,
     * remarks, isTask, the validity fields and the two list beans. loadingArea and unloadingArea
     * are wrapped in quotes as if they were strings, so a null address prints as 'null'.
     */
    @Override
    public String toString() {
        return "NewWaybillListBean{" +
                "waybillId=" + waybillId +
                ", waybillCode='" + waybillCode + '\'' +
                ", state=" + state +
                ", productId=" + productId +
                ", proName='" + proName + '\'' +
                ", productUrl='" + productUrl + '\'' +
                ", carrierId=" + carrierId +
                ", carrierName='" + carrierName + '\'' +
                ", carrierPhone='" + carrierPhone + '\'' +
                ", dispatching=" + dispatching +
                ", isShort=" + isShort +
                ", loadingArea='" + loadingArea + '\'' +
                ", carNumber='" + carNumber + '\'' +
                ", loadingAreaDetail='" + loadingAreaDetail + '\'' +
                ", unloadingArea='" + unloadingArea + '\'' +
                ", unloadingAreaDetail='" + unloadingAreaDetail + '\'' +
                ", lodingPersonName='" + lodingPersonName + '\'' +
                ", lodingPersonPhone='" + lodingPersonPhone + '\'' +
                ", lodingExpectTime='" + lodingExpectTime + '\'' +
                ", unloadPersonName='" + unloadPersonName + '\'' +
                ", unloadPersonPhone='" + unloadPersonPhone + '\'' +
                ", unloadExpectTime='" + unloadExpectTime + '\'' +
                ", rankWaybillBean=" + rankWaybillBean +
                ", waybillType=" + waybillType +
                '}';
    }
}
