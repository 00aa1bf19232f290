/*
 * Holds one weighing record as mutable state. It covers waybill and weight numbers, a bill id and
 * code, the parties and material, car and driver, the measurement type, where, when and by whom
 * the car was measured, tare, net and gross weights, the supplier and an operate flag. Several
 * numeric codes are paired with a name string. Each getter and setter only reads or writes its own
 * field, and none of them validates, converts or derives a value. In particular, netWt is stored
 * exactly as given and is not computed from grossWt and tareWt.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

public class ElectronicPoundBean extends BaseBean {
    private String waybillNo;
    private int billId;

    public String getEmptY_CAR_REMARK() {
        return emptY_CAR_REMARK;
    }

    public void setEmptY_CAR_REMARK(String emptY_CAR_REMARK) {
        this.emptY_CAR_REMARK = emptY_CAR_REMARK;
    }

    public String getEmptY_CAR_SERIAL_NUMBER() {
        return emptY_CAR_SERIAL_NUMBER;
    }

    public void setEmptY_CAR_SERIAL_NUMBER(String emptY_CAR_SERIAL_NUMBER) {
        this.emptY_CAR_SERIAL_NUMBER = emptY_CAR_SERIAL_NUMBER;
    }

    /**
     * These two fields keep their mixed-case names as they stand, and their accessor names repeat
     * them exactly. Renaming a field without renaming its accessor pair would break any code that
     * calls the current names.
     */
    private String emptY_CAR_REMARK, emptY_CAR_SERIAL_NUMBER;

    public String getForBillCode() {
        return forBillCode;
    }

    public void setForBillCode(String forBillCode) {
        this.forBillCode = forBillCode;
    }


    /**
     * A string code held apart from the numeric billId. The class does not tie the two together,
     * so each must be set on its own.
     */
    private String forBillCode;

    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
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

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getMtrlOrderNo() {
        return mtrlOrderNo;
    }

    public void setMtrlOrderNo(String mtrlOrderNo) {
        this.mtrlOrderNo = mtrlOrderNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    private String materialName;
    private String receivingUnit;
    private String forwardingUnit;

    public int getMeasurementType() {
        return measurementType;
    }

    public void setMeasurementType(int measurementType) {
        this.measurementType = measurementType;
    }

    private String carNum;
    //计量类型
    private int measurementType;
    /**
     * This name string sits beside the numeric measurementType. Each is set independently, so
     * changing one leaves the other as it was.
     */
    private String measurementTypeName;
    private String mtrlOrderNo;
    private String driverName;

    public String getMeasurementTypeName() {
        return measurementTypeName;
    }

    public void setMeasurementTypeName(String measurementTypeName) {
        this.measurementTypeName = measurementTypeName;
    }

    private String supplierName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * type and typeName follow the same pattern: a number and its label, stored independently with
     * no link between them.
     */
    private int type;
    private String typeName;
    /**
     * Like billId, this int starts at 0 until set. Within this class, a value of 0 cannot be told
     * apart from an id that was never assigned.
     */
    private int supplierId;

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getWeightNo() {
        return weightNo;
    }

    public void setWeightNo(String weightNo) {
        this.weightNo = weightNo;
    }

    private String weightNo;
    /**
     * The place value and its description, carMeasurePlaceDescr, are two separate strings. Both
     * start null, and setting one does not fill in the other.
     */
    private String carMeasurePlace;

    public String getCarMeasurePlace() {
        return carMeasurePlace;
    }

    public void setCarMeasurePlace(String carMeasurePlace) {
        this.carMeasurePlace = carMeasurePlace;
    }

    public String getCarMeasurePlaceDescr() {
        return carMeasurePlaceDescr;
    }

    public void setCarMeasurePlaceDescr(String carMeasurePlaceDescr) {
        this.carMeasurePlaceDescr = carMeasurePlaceDescr;
    }

    public String getCarMeasureTime() {
        return carMeasureTime;
    }

    public void setCarMeasureTime(String carMeasureTime) {
        this.carMeasureTime = carMeasureTime;
    }

    public String getCarMeasureByDescr() {
        return carMeasureByDescr;
    }

    public void setCarMeasureByDescr(String carMeasureByDescr) {
        this.carMeasureByDescr = carMeasureByDescr;
    }

    private String carMeasurePlaceDescr;
    /**
     * The measure time is a plain string, so any text passes through unchanged and unparsed.
     */
    private String carMeasureTime;
    private String carMeasureByDescr;

    public double getTareWt() {
        return tareWt;
    }

    public void setTareWt(double tareWt) {
        this.tareWt = tareWt;
    }

    public double getNetWt() {
        return netWt;
    }

    public void setNetWt(double netWt) {
        this.netWt = netWt;
    }

    public double getGrossWt() {
        return grossWt;
    }

    public void setGrossWt(double grossWt) {
        this.grossWt = grossWt;
    }

    /**
     * All three weights are doubles that start at 0.0. For example, setting grossWt to 30.5 and
     * tareWt to 12.0 leaves netWt at 0.0 until setNetWt is called with 18.5, because no accessor
     * computes it.
     */
    private double tareWt;
    private double netWt;
    private double grossWt;

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public String getOperateFlag() {
        return operateFlag;
    }

    public void setOperateFlag(String operateFlag) {
        this.operateFlag = operateFlag;
    }

    public String getOperateFlagName() {
        return operateFlagName;
    }

    public void setOperateFlagName(String operateFlagName) {
        this.operateFlagName = operateFlagName;
    }

    /**
     * Unlike the numeric codes above, operateFlag is a string, with operateFlagName as its
     * separately set label.
     */
    private String operateFlag;
    private String operateFlagName;


}
