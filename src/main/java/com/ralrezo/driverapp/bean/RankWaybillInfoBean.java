/*
 * Holds one waybill record as flat fields plus nested measurement, sampling, unloading and
 * exit-ticket objects. Every method is a plain getter or setter that stores or returns one field
 * unchanged and reads no other field, so nothing here is derived or checked. Coded values and
 * their display names, the two log lists, and the first and second weighings are all set
 * independently by whoever fills the object. Unset object fields stay null and unset numeric
 * fields stay 0, so callers must check a nested object for null before reading from it.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

import java.util.List;

public class RankWaybillInfoBean extends BaseBean {
    /**
     * An int, so an id that was never set reads as 0 rather than null, and a caller cannot tell a
     * missing id from a real id of 0.
     */
    private int id;
    private String seqId;
    /**
     * Kept as raw text, like planDate, createDate and the gate times below. Nothing here parses or
     * checks the format, so any ordering by time must parse these strings first.
     */
    private String seqTime;
    private String forBillCode;//运输单号
    private String planCode;
    private String planDate;
    private String driverName;//司机名字
    private String carNum;//车牌号
    private String driverPhone;
    private String mtrlOrderNo;//采购合同号
    private String mtrlDescr;
    private String mtrlSouerce;
    /**
     * A numeric code stored beside measurementTypeName. The two setters are independent, so
     * changing the code does not refresh the name, and a caller must set both to keep them
     * matching. The same holds for measurementMethod and billState and their names.
     */
    private int measurementType;
    private String measurementTypeName;
    private int measurementMethod;
    private String measurementMethodName;
    private int billState;
    private String billStateName;
    private String materialName;//物料名称
    private String receivingUnit;
    private String forwardingUnit;
    private String supplierName;//供应商名字
    private String supplierPhone;
    private String supplierAddress;
    /**
     * An int code that defaults to 0 when the setter is never called.
     */
    private int motorcycleType;
    private String remark;
    /**
     * Two separate log lists of different element types. waybillLogs holds ForWaybillLogListDto
     * and waybillLog holds ForWaybillLogListDtoRank. Their accessors differ only by a trailing s,
     * and neither setter touches the other list.
     */
    private List<ForWaybillLogListDto> waybillLogs;
    private List<ForWaybillLogListDtoRank> waybillLog;
    private ExitTicketsDto exitTickets;
    /**
     * The first and second heavy weighings share one type, as do the first and second empty
     * weighings below. Each slot is set on its own and stays null if never set.
     */
    private HeavyVehicleMeteringDto heavyMetering;
    private HeavyVehicleMeteringDto twoHeavyMetering;
    /**
     * The accessors keep this same spelling, getSamling and setSamling, so any code reaching the
     * sampling record must use it too.
     */
    private SamplingDto samling;
    private UnloadingDto unloading;
    private EmptyCarMeasurementDto emptyCarMeasurement;
    private EmptyCarMeasurementDto twoEmptyCarMeasurement;
    /**
     * Stored apart from gateControlInDescr; setting one leaves the other unchanged, and the same
     * goes for factGateControlOut and factGateControlOutTime.
     */
    private String gateControlIn;
    private String gateControlInDescr;
    private String gateControlOutTime;
    private String factGateControlOut;
    private String factGateControlOutTime;
    private String createUserName;
    private String createDate;
    /**
     * A double that defaults to 0.0 when unset. It is not computed from the heavy and empty
     * weighings above; whatever value the setter receives is returned unchanged.
     */
    private double netWt;

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * bean's list.
     */
    public List<ForWaybillLogListDtoRank> getWaybillLog() {
        return waybillLog;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this bean. A null argument is stored as is.
     */
    public void setWaybillLog(List<ForWaybillLogListDtoRank> waybillLog) {
        this.waybillLog = waybillLog;
    }

    public ExitTicketsDto getExitTickets() {
        return exitTickets;
    }

    public void setExitTickets(ExitTicketsDto exitTickets) {
        this.exitTickets = exitTickets;
    }

    public HeavyVehicleMeteringDto getTwoHeavyMetering() {
        return twoHeavyMetering;
    }

    public void setTwoHeavyMetering(HeavyVehicleMeteringDto twoHeavyMetering) {
        this.twoHeavyMetering = twoHeavyMetering;
    }

    public EmptyCarMeasurementDto getTwoEmptyCarMeasurement() {
        return twoEmptyCarMeasurement;
    }

    public void setTwoEmptyCarMeasurement(EmptyCarMeasurementDto twoEmptyCarMeasurement) {
        this.twoEmptyCarMeasurement = twoEmptyCarMeasurement;
    }

    public int getMotorcycleType() {
        return motorcycleType;
    }

    public void setMotorcycleType(int motorcycleType) {
        this.motorcycleType = motorcycleType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public String getForBillCode() {
        return forBillCode;
    }

    public void setForBillCode(String forBillCode) {
        this.forBillCode = forBillCode;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }
    public double getNetWt() {
        return netWt;
    }

    public void setNetWt(double netWt) {
        this.netWt = netWt;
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

    public String getSupplierAddress() {
        return supplierAddress;
    }

    public void setSupplierAddress(String supplierAddress) {
        this.supplierAddress = supplierAddress;
    }

    /**
     * Like getWaybillLog, this hands back the stored reference, which may be null if the setter
     * was never called.
     */
    public List<ForWaybillLogListDto> getWaybillLogs() {
        return waybillLogs;
    }

    public void setWaybillLogs(List<ForWaybillLogListDto> waybillLogs) {
        this.waybillLogs = waybillLogs;
    }

    public String getMtrlOrderNo() {
        return mtrlOrderNo;
    }

    public void setMtrlOrderNo(String mtrlOrderNo) {
        this.mtrlOrderNo = mtrlOrderNo;
    }

    public String getMtrlDescr() {
        return mtrlDescr;
    }

    public void setMtrlDescr(String mtrlDescr) {
        this.mtrlDescr = mtrlDescr;
    }

    public String getMtrlSouerce() {
        return mtrlSouerce;
    }

    public void setMtrlSouerce(String mtrlSouerce) {
        this.mtrlSouerce = mtrlSouerce;
    }

    /**
     * Returns the raw code only; the matching label comes from getMeasurementTypeName, which is
     * stored separately and may be stale or null.
     */
    public int getMeasurementType() {
        return measurementType;
    }

    public void setMeasurementType(int measurementType) {
        this.measurementType = measurementType;
    }

    public String getMeasurementTypeName() {
        return measurementTypeName;
    }

    public void setMeasurementTypeName(String measurementTypeName) {
        this.measurementTypeName = measurementTypeName;
    }

    public int getMeasurementMethod() {
        return measurementMethod;
    }

    public void setMeasurementMethod(int measurementMethod) {
        this.measurementMethod = measurementMethod;
    }

    public String getMeasurementMethodName() {
        return measurementMethodName;
    }

    public void setMeasurementMethodName(String measurementMethodName) {
        this.measurementMethodName = measurementMethodName;
    }

    /**
     * Returns 0 when the state was never set, which cannot be told apart from a state code that
     * really is 0.
     */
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

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getGateControlInDescr() {
        return gateControlInDescr;
    }

    public void setGateControlInDescr(String gateControlInDescr) {
        this.gateControlInDescr = gateControlInDescr;
    }

    public String getGateControlIn() {
        return gateControlIn;
    }

    public void setGateControlIn(String gateControlIn) {
        this.gateControlIn = gateControlIn;
    }

    public String getGateControlOutTime() {
        return gateControlOutTime;
    }

    public void setGateControlOutTime(String gateControlOutTime) {
        this.gateControlOutTime = gateControlOutTime;
    }

    public String getFactGateControlOut() {
        return factGateControlOut;
    }

    public void setFactGateControlOut(String factGateControlOut) {
        this.factGateControlOut = factGateControlOut;
    }

    public String getFactGateControlOutTime() {
        return factGateControlOutTime;
    }

    public void setFactGateControlOutTime(String factGateControlOutTime) {
        this.factGateControlOutTime = factGateControlOutTime;
    }

    public String getSeqTime() {
        return seqTime;
    }

    public void setSeqTime(String seqTime) {
        this.seqTime = seqTime;
    }

    public String getSeqId() {
        return seqId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    /**
     * Returns null unless setHeavyMetering was called, so chained calls on the result need a null
     * check first.
     */
    public HeavyVehicleMeteringDto getHeavyMetering() {
        return heavyMetering;
    }

    public void setHeavyMetering(HeavyVehicleMeteringDto heavyMetering) {
        this.heavyMetering = heavyMetering;
    }

    public SamplingDto getSamling() {
        return samling;
    }

    public void setSamling(SamplingDto samling) {
        this.samling = samling;
    }

    public UnloadingDto getUnloading() {
        return unloading;
    }

    public void setUnloading(UnloadingDto unloading) {
        this.unloading = unloading;
    }

    public EmptyCarMeasurementDto getEmptyCarMeasurement() {
        return emptyCarMeasurement;
    }

    public void setEmptyCarMeasurement(EmptyCarMeasurementDto emptyCarMeasurement) {
        this.emptyCarMeasurement = emptyCarMeasurement;
    }

    /**
     * Returns the primitive id; 0 here may mean the value was never assigned.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
