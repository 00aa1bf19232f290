/*
 * Holds one transport order record for the driver side: vehicle, loading and unloading places,
 * goods, quantities, carrier and shipper details, status codes and flags. Callers fill it through
 * setters and read it through getters, and most accessors just store or return a field. getType
 * and getmWeight are the exceptions: they derive a label and an amount from loadingNum, shipment
 * and dispatchNum, and they check those three in the same order, so the label always names the
 * amount returned. Wrapper-typed fields stay null until set, while primitive fields default to 0
 * or false.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

import java.util.List;

public class CarriageBean extends BaseBean{

    /**
     * 可能会有值的新数据
     */
    private int carId; //车的Id
    private String carNum; //车牌号
    /**
     * Kept as raw text next to validityPeriodSeconds. The class does not derive one from the
     * other, so callers must set both if they are to match.
     */
    private String validityPeriod;
    private int validityPeriodSeconds;
    /**
     * No plain getter exists for this field. It is read through getmWeight, which returns it only
     * when neither loadingNum nor shipment is above 0.
     */
    private double dispatchNum; //调度量
    private double shipment; //装车量
    /**
     * Has the highest precedence in getType and getmWeight: any value above 0 wins, even when
     * shipment and dispatchNum are also set.
     */
    private double loadingNum; //卸货量
    /**
     * The accessors drop the is prefix, so JavaBeans introspection sees this property as
     * changedDes. The same holds for the other is-named booleans below.
     */
    private boolean isChangedDes;//是否已经修改过目的地
    private boolean isNotified;//已通知货主
    private boolean isNotifiedTruckGang;//已通知卡航
    private boolean isNotifiedCarrierBank;//已通知车老板
    private boolean isRate;//公开招标订单货主评价后司机端是否展示评价
    private boolean isShort;

    /**
     * lineMode and paidModel are Integer, so they stay null until set. Unboxing a null one into an
     * int throws NullPointerException.
     */
    private Integer lineMode;
    private Integer paidModel;
    /**
     * These ints read 0 until set, and the class checks no range on them.
     */
    private int onlyOneDispatch;
    private int poclear;

    /**
     * Also an Integer, so it is null until set, like lineMode.
     */
    private Integer rateLvl;
    private String signTime; //货主签收时间



    /**
     * maxCount and transCount are stored independently, and no relation between them is enforced
     * here.
     */
    private int maxCount;
    private int transCount;


/**
 * -------------------司机详情 待接单bean不一致
 */
    private int id;
    private String code; //编码，后台说用这个
    private String type;
    private String bidType; //招标方式
    private int waybillType;
    private String takeproName;//发货人
    private String takeproPhone;//发货人电话
    private String takeArea; //装货地
    private String takeAreaDtl; //装货地
    /**
     * Area ids are int, so an unset id reads 0 and cannot be told apart from a real 0.
     */
    private int takeAreaId;
    private String sendProName;//送达人
    private String sendProPhone;//送达人电话
    private String pickArea; //卸货地
    private String pickAreaDtl; //卸货地
    private int pickAreaId;
    private String pickTimeFrom; //接单装货时间
    private String pickTimeTo;//接单卸货时间
    private String dispatchRemark;
    /**
     * Double amounts default to 0.0 when never set, so 0 here cannot be told apart from absent.
     */
    private double proNum; //货物数量
    private String proName; //货品的名称
    private double offer; //报价
    private String insLabel;//保险签
    private String resourceLabel;//平台单签

    private String photo;
    private String tipType;
    private String creationTime; //接单时间
    private String driverName; //接单司机名称
    /**
     * This field is separate from takeproPhone above, which differs only in letter case. Each has
     * its own getter and setter, and setting one leaves the other unchanged.
     */
    private String takeProPhone; //装货人电话
    private int loadedCount; //已完成开单

    private int unloadedCount; //未开单

    /**
     * ------------司机详情已接受bean
     */
    private int unit; //重量单位
    private String unitName;
    private int driverId; //承运司机的id
    private String carrierName; //承运司机的名称
    private int carrierId; //承运司机的id
    private String carrierPhone;//承运人司机联系电话
    /**
     * Stored as given, separately from creationTime. No formatting or conversion between the two
     * happens here.
     */
    private String creationSimpleTime; //接单时间
    /**
     * state and stateName are set separately, and nothing here derives the name from the code.
     */
    private int state; //接单状态
    private String stateName; //接单状态
    private double mWeight; //重量
    private int waybillId; //运单的Id
    /**
     * The setter keeps the caller's list object and the getter returns that same reference. Edits
     * made through either end therefore show up in this bean.
     */
    private List<ExtWaybillGoods> extWaybillGoodses;//货物
    private int extBillState;//调度单明细中的运单的状态，主要是判断是否已回单：5-已回单
    /**
     * Set independently of extBillState. No mapping from the code to this text happens in this
     * class.
     */
    private String billStateName;//调度单明细中的运单的状态，主要是判断是否已回单的汉字

    private ExtCarrierInfoChange carrierInfoChange;
    /**
     * 增加接口参数
     */
    private ExtWayEvaluate shipperEvaluate; //货主评价分数
    private RankWaybillBean rankWaybillBean; //运力信息详细汇总

    private int shipperId;//货主id
    private String shipperName;//货主name
    private String headPortrait;

    private int isLoadingActive;//apply状态 -1状态下为调度单；非-1状态为待接单


    /**
     * Computed on each call instead of read from a stored field. It returns the label of the first
     * amount above 0, checked in the order loadingNum, shipment, dispatchNum; the dispatchNum
     * label is the fallback even when that amount is 0 or negative. Example: loadingNum 0,
     * shipment 12.5 and dispatchNum 30 give 装车量.
     */
    public String getType() {
        if (this.loadingNum > 0) {
            return "卸货量";
        } else if (this.shipment > 0) {
            return "装车量";
        } else {
            return "调度量";
        }
    }

    /**
     * Returns the amount paired with getType's label, using the same checks in the same order, so
     * the two methods must change together. With loadingNum 0, shipment 12.5 and dispatchNum 30 it
     * returns 12.5. With all three at 0 it returns 0 from dispatchNum. A negative loadingNum or
     * shipment counts as absent.
     */
    public double getmWeight() {
        if (this.loadingNum > 0) {
            return loadingNum;
        } else if (this.shipment > 0) {
            return shipment;
        } else {
            return dispatchNum;
        }
    }

    public double getShipment() {
        return shipment;
    }

    /**
     * A positive value affects getType and getmWeight only while loadingNum is not above 0.
     */
    public void setShipment(double shipment) {
        this.shipment = shipment;
    }

    public boolean isChangedDes() {
        return isChangedDes;
    }

    public void setChangedDes(boolean changedDes) {
        isChangedDes = changedDes;
    }

    public boolean isNotified() {
        return isNotified;
    }

    public void setNotified(boolean notified) {
        isNotified = notified;
    }

    public boolean isNotifiedTruckGang() {
        return isNotifiedTruckGang;
    }

    public void setNotifiedTruckGang(boolean notifiedTruckGang) {
        isNotifiedTruckGang = notifiedTruckGang;
    }

    public boolean isNotifiedCarrierBank() {
        return isNotifiedCarrierBank;
    }

    public void setNotifiedCarrierBank(boolean notifiedCarrierBank) {
        isNotifiedCarrierBank = notifiedCarrierBank;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public int getValidityPeriodSeconds() {
        return validityPeriodSeconds;
    }

    public void setValidityPeriodSeconds(int validityPeriodSeconds) {
        this.validityPeriodSeconds = validityPeriodSeconds;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getTransCount() {
        return transCount;
    }

    public void setTransCount(int transCount) {
        this.transCount = transCount;
    }

    public RankWaybillBean getRankWaybillBean() {
        return rankWaybillBean;
    }

    public void setRankWaybillBean(RankWaybillBean rankWaybillBean) {
        this.rankWaybillBean = rankWaybillBean;
    }

    public ExtWayEvaluate getShipperEvaluate() {
        return shipperEvaluate;
    }

    public void setShipperEvaluate(ExtWayEvaluate shipperEvaluate) {
        this.shipperEvaluate = shipperEvaluate;
    }

   public int getShipperId() {
       return shipperId;
   }

   public void setShipperId(int shipperId) {
       this.shipperId = shipperId;
   }

   public String getShipperName() {
       return shipperName;
   }

   public void setShipperName(String shipperName) {
       this.shipperName = shipperName;
   }

   public String getHeadPortrait() {
       return headPortrait;
   }

   public void setHeadPortrait(String headPortrait) {
       this.headPortrait = headPortrait;
   }

    public int getExtBillState() {
        return extBillState;
    }

    public void setExtBillState(int extBillState) {
        this.extBillState = extBillState;
    }

    public int getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(int waybillId) {
        this.waybillId = waybillId;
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

    public String getPickAreaDtl() {
        return pickAreaDtl;
    }

    /**
     * The parameter named receiveAddress is stored as pickAreaDtl.
     */
    public void setPickAreaDtl(String receiveAddress) {
        this.pickAreaDtl = receiveAddress;
    }

    public int getDriverId() {
        return driverId;
    }

    /**
     * The parameter named parentDriverId becomes driverId, which is kept apart from carrierId.
     */
    public void setDriverId(int parentDriverId) {
        this.driverId = parentDriverId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getPickTimeFrom() {
        return pickTimeFrom;
    }

    public void setPickTimeFrom(String pickTimeFrom) {
        this.pickTimeFrom = pickTimeFrom;
    }

    public String getPickTimeTo() {
        return pickTimeTo;
    }

    public void setPickTimeTo(String pickTimeTo) {
        this.pickTimeTo = pickTimeTo;
    }

    /**
     * The parameter named weight is stored as dispatchNum. That is the fallback amount in
     * getmWeight, used when loadingNum and shipment are both not above 0.
     */
    public void setDispatchNum(double weight) {
        this.dispatchNum = weight;
    }

    /**
     * The parameter named unloadWeight is stored as loadingNum. Any positive value makes getType
     * and getmWeight report it ahead of shipment and dispatchNum.
     */
    public void setLoadingNum(double unloadWeight) {
        this.loadingNum = unloadWeight;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTipType() {
        return tipType;
    }

    public void setTipType(String tipType) {
        this.tipType = tipType;
    }

    public String getTakeproPhone() {
        return takeproPhone;
    }

    public void setTakeproPhone(String takeproPhone) {
        this.takeproPhone = takeproPhone;
    }

    public String getTakeAreaDtl() {
        return takeAreaDtl;
    }

    public void setTakeAreaDtl(String takeAreaDtl) {
        this.takeAreaDtl = takeAreaDtl;
    }

    public int getTakeAreaId() {
        return takeAreaId;
    }

    public void setTakeAreaId(int takeAreaId) {
        this.takeAreaId = takeAreaId;
    }

    public String getSendProName() {
        return sendProName;
    }

    public void setSendProName(String sendProName) {
        this.sendProName = sendProName;
    }

    public String getSendProPhone() {
        return sendProPhone;
    }

    public void setSendProPhone(String sendProPhone) {
        this.sendProPhone = sendProPhone;
    }

    public int getPickAreaId() {
        return pickAreaId;
    }

    public void setPickAreaId(int pickAreaId) {
        this.pickAreaId = pickAreaId;
    }

    public double getOffer() {
        return offer;
    }

    public void setOffer(double offer) {
        this.offer = offer;
    }

    public String getInsLabel() {
        return insLabel;
    }

    public void setInsLabel(String insLabel) {
        this.insLabel = insLabel;
    }

    public String getResourceLabel() {
        return resourceLabel;
    }

    public void setResourceLabel(String resourceLabel) {
        this.resourceLabel = resourceLabel;
    }

    public int getLoadedCount() {
        return loadedCount;
    }

    public void setLoadedCount(int loadedCount) {
        this.loadedCount = loadedCount;
    }

    public int getUnloadedCount() {
        return unloadedCount;
    }

    public void setUnloadedCount(int unloadedCount) {
        this.unloadedCount = unloadedCount;
    }

    public String getTakeArea() {
        return takeArea;
    }

    public void setTakeArea(String takeArea) {
        this.takeArea = takeArea;
    }

    public String getPickArea() {
        return pickArea;
    }

    public void setPickArea(String pickArea) {
        this.pickArea = pickArea;
    }

    public List<ExtWaybillGoods> getExtWaybillGoodses() {
        return extWaybillGoodses;
    }

    public void setExtWaybillGoodses(List<ExtWaybillGoods> extWaybillGoodses) {
        this.extWaybillGoodses = extWaybillGoodses;
    }

    public String getDispatchRemark() {
        return dispatchRemark;
    }

    public void setDispatchRemark(String dispatchRemark) {
        this.dispatchRemark = dispatchRemark;
    }

    public double getProNum() {
        return proNum;
    }

    public void setProNum(double proNum) {
        this.proNum = proNum;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public int getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(int carrierId) {
        this.carrierId = carrierId;
    }

    public String getCarrierPhone() {
        return carrierPhone;
    }

    public void setCarrierPhone(String carrierPhone) {
        this.carrierPhone = carrierPhone;
    }

    public String getCreationSimpleTime() {
        return creationSimpleTime;
    }

    public void setCreationSimpleTime(String creationSimpleTime) {
        this.creationSimpleTime = creationSimpleTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getBillStateName() {
        return billStateName;
    }

    public void setBillStateName(String billStateName) {
        this.billStateName = billStateName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public ExtCarrierInfoChange getCarrierInfoChange() {
        return carrierInfoChange;
    }

    public void setCarrierInfoChange(ExtCarrierInfoChange carrierInfoChange) {
        this.carrierInfoChange = carrierInfoChange;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTakeproName() {
        return takeproName;
    }

    public void setTakeproName(String takeproName) {
        this.takeproName = takeproName;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getBidType() {
        return bidType;
    }

    public void setBidType(String bidType) {
        this.bidType = bidType;
    }

    public int getWaybillType() {
        return waybillType;
    }

    public void setWaybillType(int waybillType) {
        this.waybillType = waybillType;
    }

    public int getIsLoadingActive() {
        return isLoadingActive;
    }

    public void setIsLoadingActive(int isLoadingActive) {
        this.isLoadingActive = isLoadingActive;
    }

    public boolean isRate() {
        return isRate;
    }

    public void setRate(boolean rate) {
        isRate = rate;
    }

    public String getTakeProPhone() {
        return takeProPhone;
    }

    public void setTakeProPhone(String takeProPhone) {
        this.takeProPhone = takeProPhone;
    }

    public boolean isShort() {
        return isShort;
    }

    public void setShort(boolean aShort) {
        isShort = aShort;
    }

    public Integer getPaidModel() {
        return paidModel;
    }

    public void setPaidModel(Integer paidModel) {
        this.paidModel = paidModel;
    }

    public Integer getLineMode() {
        return lineMode;
    }

    public void setLineMode(Integer lineMode) {
        this.lineMode = lineMode;
    }

    public int getOnlyOneDispatch() {
        return onlyOneDispatch;
    }

    public void setOnlyOneDispatch(int onlyOneDispatch) {
        this.onlyOneDispatch = onlyOneDispatch;
    }

    public int getPoclear() {
        return poclear;
    }

    public void setPoclear(int poclear) {
        this.poclear = poclear;
    }

    public Integer getRateLvl() {
        return rateLvl;
    }

    public void setRateLvl(Integer rateLvl) {
        this.rateLvl = rateLvl;
    }
}
