/*
 * Stores one waybill's detail record, the type held in NewWaybillListBean's rankWaybillBean field.
 * It covers material, QR code string, measurement and timing codes, queue data, sampling and
 * metering flags, vehicle and party details, bill state and weights. Each private field has a
 * plain getter and setter with no checks, so the object holds only what callers put in it. The
 * class extends BaseBean, implements Serializable, and declares no toString, equals or hashCode of
 * its own.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

import java.io.Serializable;

/**
 * Java serialization also writes lineUpData, so LineUpData must be serializable whenever that
 * field is non-null. If BaseBean is not Serializable itself, its fields are skipped, and it needs
 * an accessible no-arg constructor for reading back.
 */
public class RankWaybillBean extends BaseBean implements Serializable {


    private int id;
    private String materialName;// 货品名称
    /**
     * The field name starts with a lowercase q, which makes the accessors getqRcode and setqRcode.
     */
    private String qRcode;// 二维码
    /**
     * measurementType, orverTimeType, exitTicketsState, outsourcingType, billState and
     * meteringState are raw int codes. This class gives their values no meaning, and each starts
     * at 0.
     */
    private int measurementType;
    private int orverTimeType;
    /**
     * The expiry is a string while the void time is an int; neither is parsed or compared here.
     */
    private String expiryTime;// 运单过期时间
    private int toVoidTime;// 作废时间
    /**
     * lineUpData is null until set. getLineUpData returns the same object, so changes made through
     * it show up in this bean.
     */
    private LineUpData lineUpData;//排号信息
    /**
     * All boolean flags default to false. Each field named isX has the accessors isX() and
     * setX(...); for example, isRevoke is read by isRevoke() and written by setRevoke(...).
     */
    private boolean isRevoke;//撤销状态
    private boolean isMetering;//计量制单状态
    private String proCode;//货品code
    private boolean isBeingSampling;//是否取样机采样
    private int exitTicketsState; //取样机出票状态
    private String carNum;// 车牌
    private String supplierName;//单位名称
    private String supplierPhone;//单位业务或负责人电话
    private String forBillCode;//关联委托单单号
    private int outsourcingType;//委托类型
    private String unloadingPlace;//卸货点
    private int billState;//运单状态
    /**
     * billState and billStateName are set independently, and nothing keeps the name in step with
     * the code.
     */
    private String billStateName;//运单状态名称
    private String receivingUnit;//收货单位
    private String forwardingUnit;//发货单位
    /**
     * isEmptyCar and isHeavy are separate flags, so nothing stops both from being true, or both
     * false, at once.
     */
    private boolean isEmptyCar;//是否为空车 true代表是
    private boolean isHeavy;//是否重车 true代表是
    private String toVoidRemark;//排号作废理由
    private boolean isMK;// 是否是mk地磅
    /**
     * The mixed casing of samplinG_PLACE carries into both accessor names.
     */
    private String samplinG_PLACE;// 取样机采样队列
    private int meteringState;
    private boolean isRowNumber;
    private boolean isUnloading; //true代表是卸货
    /**
     * twoNetWtight and netWeight are separate doubles that default to 0.0, and neither is derived
     * from the other.
     */
    private double twoNetWtight;//二次过磅净重

    private boolean isSingle;
    private double netWeight;

    public boolean isSingle() {
        return isSingle;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }

    public int getExitTicketsState() {
        return exitTicketsState;
    }

    public void setExitTicketsState(int exitTicketsState) {
        this.exitTicketsState = exitTicketsState;
    }

    public double getTwoNetWtight() {
        return twoNetWtight;
    }

    public void setTwoNetWtight(double twoNetWtight) {
        this.twoNetWtight = twoNetWtight;
    }

    public int getMeteringState() {
        return meteringState;
    }

    public void setMeteringState(int meteringState) {
        this.meteringState = meteringState;
    }

    public boolean isBeingSampling() {
        return isBeingSampling;
    }

    public void setBeingSampling(boolean beingSampling) {
        isBeingSampling = beingSampling;
    }

    public String getSamplinG_PLACE() {
        return samplinG_PLACE;
    }

    public void setSamplinG_PLACE(String samplinG_PLACE) {
        this.samplinG_PLACE = samplinG_PLACE;
    }

    public boolean isMK() {
        return isMK;
    }

    public void setMK(boolean MK) {
        isMK = MK;
    }

    public boolean isRevoke() {
        return isRevoke;
    }

    public void setRevoke(boolean revoke) {
        isRevoke = revoke;
    }

    public boolean isMetering() {
        return isMetering;
    }

    public void setMetering(boolean metering) {
        isMetering = metering;
    }

    public String getProCode() {
        return proCode;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public boolean isRowNumber() {
        return isRowNumber;
    }

    public void setRowNumber(boolean rowNumber) {
        isRowNumber = rowNumber;
    }

    public boolean isUnloading() {
        return isUnloading;
    }

    public void setUnloading(boolean unloading) {
        isUnloading = unloading;
    }

    public boolean isEmptyCar() {
        return isEmptyCar;
    }

    public void setEmptyCar(boolean emptyCar) {
        isEmptyCar = emptyCar;
    }

    public boolean isHeavy() {
        return isHeavy;
    }

    public void setHeavy(boolean heavy) {
        isHeavy = heavy;
    }

    public int getOrverTimeType() {
        return orverTimeType;
    }

    public void setOrverTimeType(int orverTimeType) {
        this.orverTimeType = orverTimeType;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public int getToVoidTime() {
        return toVoidTime;
    }

    public void setToVoidTime(int toVoidTime) {
        this.toVoidTime = toVoidTime;
    }

    public LineUpData getLineUpData() {
        return lineUpData;
    }

    public void setLineUpData(LineUpData lineUpData) {
        this.lineUpData = lineUpData;
    }

    public int getMeasurementType() {
        return measurementType;
    }

    public void setMeasurementType(int measurementType) {
        this.measurementType = measurementType;
    }

    public String getqRcode() {
        return qRcode;
    }

    public void setqRcode(String qRcode) {
        this.qRcode = qRcode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierPhone() {
        return supplierPhone;
    }

    public void setSupplierPhone(String supplierPhone) {
        this.supplierPhone = supplierPhone;
    }

    public String getForBillCode() {
        return forBillCode;
    }

    public void setForBillCode(String forBillCode) {
        this.forBillCode = forBillCode;
    }

    public int getOutsourcingType() {
        return outsourcingType;
    }

    public void setOutsourcingType(int outsourcingType) {
        this.outsourcingType = outsourcingType;
    }

    public String getUnloadingPlace() {
        return unloadingPlace;
    }

    public void setUnloadingPlace(String unloadingPlace) {
        this.unloadingPlace = unloadingPlace;
    }

    public int getBillState() {
        return billState;
    }

    public void setBillState(int billState) {
        this.billState = billState;
    }

    public String getBillStateName() {
        return billStateName;
    }

    public void setBillStateName(String billStateName) {
        this.billStateName = billStateName;
    }

    public String getReceivingUnit() {
        return receivingUnit;
    }

    public void setReceivingUnit(String receivingUnit) {
        this.receivingUnit = receivingUnit;
    }

    public String getForwardingUnit() {
        return forwardingUnit;
    }

    public void setForwardingUnit(String forwardingUnit) {
        this.forwardingUnit = forwardingUnit;
    }

    public String getToVoidRemark() {
        return toVoidRemark;
    }

    public void setToVoidRemark(String toVoidRemark) {
        this.toVoidRemark = toVoidRemark;
    }

    public double getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(double netWeight) {
        this.netWeight = netWeight;
    }

    /**
     * id defaults to 0, so an unset id cannot be told apart from an id of 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
