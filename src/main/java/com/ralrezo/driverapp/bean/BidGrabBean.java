/*
 * Holds one bid record as a plain data holder: a top-level bean with scalar fields and nested
 * beans, plus seven nested static bean types for the nested objects and list rows. Every top-level
 * field is private and reached through a getter and setter that store and return the value as
 * given, with no checking, conversion or copying. A list or nested bean returned by a getter is
 * therefore the same object the bean holds. Primitive fields start at 0 or false until set, while
 * String, Object, list and nested-bean fields start as null. No method ties one field to another,
 * so related values stay consistent only if the code filling the bean keeps them so.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

import java.util.List;

/**
 * 竞价大厅
 *
 */
public class BidGrabBean extends BaseBean {


    /**
     * bidId : 10377
     * parentId : 0
     * abnormalRemark : null
     * giveUpRemark : null
     * bidRecordState : null
     * id : 2849
     * sponsorId : 58
     * shipperId : 67
     * propicId : 821
     * proNum : 40.0 需求量
     * unit : 0
     * code : YE117050209456570
     * isGroup : false
     * requirement : {"carType":"里程","carLen":0,"loadedCount":0,"unloadedCount":1,"labels":"TW4sVklQ5pyN5YqhfFJFR1VMQVI=","remark":"","id":1055}
     * businessModel : {"businessType":0,"invoiceId":0,"valuationType":0,"unitPrice":0,"hedgePrice":0,"insPrice":0,"increasePriceType":0,"increasePrice":0,"increaseProportion":0,"isGiveIns":true,"isPayIns":true,"releaseType":0,"bidType":1,"carCount":4,"salesmanId":0,"id":817}
     * extWaybillGoodses : [{"proName":"自行车","weight":20,"length":18,"width":18,"height":18,"id":1060}]
     * extPointDrivers : []
     * complains : []
     * bidState : 0
     * driverPrice : 0
     * driverPaidAmount : 0
     * driverTotalAmount : 0
     * duration : 86400
     * endSeconds : 86365
     * actualNum : 0
     * extBillState : 0
     * changeDriverEndTimeSeconds
     */

    private Object abnormalRemark;
    /**
     * giveUpRemark, abnormalRemark above and bidRecordState below are typed Object, so a stored
     * value comes back as Object and callers must check its runtime type before casting; the
     * sample record shows all three as null.
     */
    private Object giveUpRemark;
    private Object bidRecordState;
    /**
     * id, bidId and parentId are separate int fields with their own accessors; the sample gives
     * them 2849, 10377 and 0, so one cannot stand in for another.
     */
    private int id;
    private int bidId;
    private int parentId;
    private int sponsorId;
    private int shipperId;
    /**
     * shipperName has no entry in the sample record; like every String field here it stays null
     * until setShipperName is called.
     */
    private String shipperName;
    /**
     * propicId and the propic bean below are stored independently, so setting one never updates
     * the other and they can disagree if filled from different sources.
     */
    private int propicId;
    /**
     * proNum is a double (sample 40.0), so a fractional quantity is kept; unit is a separate int
     * that no method here applies to proNum.
     */
    private double proNum;
    private int unit;
    /**
     * code is kept as a String, so a value mixing letters and digits like the sample's is stored
     * exactly as given and never parsed.
     */
    private String code;
    private boolean isGroup;
    /**
     * Nested beans start as null, so getRequirement, getBusinessModel, getSendOut, getReceipt and
     * getPropic can each return null when nothing was set.
     */
    private RequirementBean requirement;
    private BusinessModelBean businessModel;
    private SendOutBean sendOut;
    private ReceiptBean receipt;
    private ProPicBean propic;
    /**
     * bidState and extBillState are plain ints with no range check, so any int set here, including
     * a negative one, is returned unchanged.
     */
    private int bidState;
    /**
     * The three driver amounts are stored independently as doubles; nothing here derives
     * driverTotalAmount from driverPrice or driverPaidAmount, and callers adding doubles can see
     * binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double driverPrice;
    private double driverPaidAmount;
    private double driverTotalAmount;
    /**
     * duration and endSeconds are ints set independently (sample 86400 and 86365); no method here
     * recomputes either one from the other or from endTime.
     */
    private int duration;
    private int endSeconds;
    /**
     * endTime is a String stored as given and never parsed or compared with endSeconds, so the two
     * can disagree.
     */
    private String endTime;
    /**
     * actualNum is a double kept apart from proNum; nothing here compares or limits one by the
     * other.
     */
    private double actualNum;
    private int extBillState;
    /**
     * extWaybillGoodses and extCirulationLog are typed lists of nested rows; their getters return
     * the held list itself, so adding to or clearing the returned list changes this bean.
     */
    private List<ExtWaybillGoodsesBean> extWaybillGoodses;
    /**
     * extPointDrivers and complains are List<?>, so elements come out only as Object and nothing
     * but null can be added without a cast; the sample shows both as empty arrays.
     */
    private List<?> extPointDrivers;
    private List<?> complains;
    private List<ExtCirulationLogBean> extCirulationLog;
    /**
     * changeDriverEndTimeSeconds is listed in the sample record with no value; as an int it reads
     * 0 until set.
     */
    private int changeDriverEndTimeSeconds;
    /**
     * carrierInfo, loadingPicIds and dischargePicIds are typed Object, so their runtime type must
     * be checked before a cast.
     */
    private Object carrierInfo;

    private Object loadingPicIds;//装货凭证
    private Object dischargePicIds;//卸货凭证

    public int getChangeDriverEndTimeSeconds() {
        return changeDriverEndTimeSeconds;
    }

    public void setChangeDriverEndTimeSeconds(int changeDriverEndTimeSeconds) {
        this.changeDriverEndTimeSeconds = changeDriverEndTimeSeconds;
    }

    public int getSponsorId() {
        return sponsorId;
    }

    public void setSponsorId(int sponsorId) {
        this.sponsorId = sponsorId;
    }

    public ProPicBean getPropic() {
        return propic;
    }

    public void setPropic(ProPicBean propic) {
        this.propic = propic;
    }

    public int getEndSeconds() {
        return endSeconds;
    }

    public void setEndSeconds(int endSeconds) {
        this.endSeconds = endSeconds;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * isIsGroup/setIsGroup and isGroup/setGroup below all read and write the single isGroup field,
     * so a value set through either setter is seen by both getters.
     */
    public boolean isIsGroup() {
        return isGroup;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public int getBidId() {
        return bidId;
    }

    public void setBidId(int bidId) {
        this.bidId = bidId;
    }

    public double getDriverPrice() {
        return driverPrice;
    }

    public void setDriverPrice(double driverPrice) {
        this.driverPrice = driverPrice;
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

    public int getPropicId() {
        return propicId;
    }

    public void setPropicId(int propicId) {
        this.propicId = propicId;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public RequirementBean getRequirement() {
        return requirement;
    }

    public void setRequirement(RequirementBean requirement) {
        this.requirement = requirement;
    }

    public BusinessModelBean getBusinessModel() {
        return businessModel;
    }

    public void setBusinessModel(BusinessModelBean businessModel) {
        this.businessModel = businessModel;
    }

    public SendOutBean getSendOut() {
        return sendOut;
    }

    public void setSendOut(SendOutBean sendOut) {
        this.sendOut = sendOut;
    }

    public ReceiptBean getReceipt() {
        return receipt;
    }

    public void setReceipt(ReceiptBean receipt) {
        this.receipt = receipt;
    }

    public int getExtBillState() {
        return extBillState;
    }

    public void setExtBillState(int extBillState) {
        this.extBillState = extBillState;
    }

    /**
     * Second accessor pair over the same isGroup field as isIsGroup and setIsGroup; a change to
     * that field affects all four methods.
     */
    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public double getProNum() {
        return proNum;
    }

    public void setProNum(double proNum) {
        this.proNum = proNum;
    }

    public Object getGiveUpRemark() {
        return giveUpRemark;
    }

    public void setGiveUpRemark(Object giveUpRemark) {
        this.giveUpRemark = giveUpRemark;
    }

    public Object getAbnormalRemark() {
        return abnormalRemark;
    }

    public void setAbnormalRemark(Object abnormalRemark) {
        this.abnormalRemark = abnormalRemark;
    }

    public Object getCarrierInfo() {
        return carrierInfo;
    }

    public void setCarrierInfo(Object carrierInfo) {
        this.carrierInfo = carrierInfo;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public double getActualNum() {
        return actualNum;
    }

    public void setActualNum(double actualNum) {
        this.actualNum = actualNum;
    }

    public double getDriverTotalAmount() {
        return driverTotalAmount;
    }

    public void setDriverTotalAmount(double driverTotalAmount) {
        this.driverTotalAmount = driverTotalAmount;
    }

    public double getDriverPaidAmount() {
        return driverPaidAmount;
    }

    public void setDriverPaidAmount(double driverPaidAmount) {
        this.driverPaidAmount = driverPaidAmount;
    }

    public Object getLoadingPicIds() {
        return loadingPicIds;
    }

    public void setLoadingPicIds(Object loadingPicIds) {
        this.loadingPicIds = loadingPicIds;
    }

    public Object getDischargePicIds() {
        return dischargePicIds;
    }

    public void setDischargePicIds(Object dischargePicIds) {
        this.dischargePicIds = dischargePicIds;
    }

    public Object getBidRecordState() {
        return bidRecordState;
    }

    public void setBidRecordState(Object bidRecordState) {
        this.bidRecordState = bidRecordState;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getBidState() {
        return bidState;
    }

    public void setBidState(int bidState) {
        this.bidState = bidState;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored list reference, or null if none was set, so callers iterating it need a
     * null check.
     */
    public List<ExtWaybillGoodsesBean> getExtWaybillGoodses() {
        return extWaybillGoodses;
    }

    public void setExtWaybillGoodses(List<ExtWaybillGoodsesBean> extWaybillGoodses) {
        this.extWaybillGoodses = extWaybillGoodses;
    }

    public List<?> getExtPointDrivers() {
        return extPointDrivers;
    }

    public void setExtPointDrivers(List<?> extPointDrivers) {
        this.extPointDrivers = extPointDrivers;
    }

    public List<?> getComplains() {
        return complains;
    }

    public void setComplains(List<?> complains) {
        this.complains = complains;
    }

    public List<ExtCirulationLogBean> getExtCirulationLog() {
        return extCirulationLog;
    }

    public void setExtCirulationLog(List<ExtCirulationLogBean> extCirulationLog) {
        this.extCirulationLog = extCirulationLog;
    }

    /**
     * Static nested type, so it can be created without a BidGrabBean instance; path and domain are
     * kept as separate Strings and no method here combines them.
     */
    public static class ProPicBean {
        //货物图片
        private String name;
        private String suName;
        private String path;
        private String domain;
        private String type;
        /**
         * Like the other nested ids, this is an int that reads 0 when never set, which cannot be
         * told apart from an explicit 0.
         */
        private int id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSuName() {
            return suName;
        }

        public void setSuName(String suName) {
            this.suName = suName;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Static nested holder for the requirement object; every String field stays null until set and
     * none is trimmed or checked.
     */
    public static class RequirementBean {
        /**
         * carType : 里程
         * carLen : 0.0
         * loadedCount : 0
         * unloadedCount : 1
         * labels : TW4sVklQ5pyN5YqhfFJFR1VMQVI=
         * remark :
         * id : 1055
         */

        private String carType;
        /**
         * carLen is a double, so a fractional length is kept; the outer sample writes 0 and this
         * one 0.0, both of which read as 0.0.
         */
        private double carLen;//所需车长
        /**
         * loadedCount and unloadedCount accept any int, including negatives, since their setters
         * do no checking.
         */
        private int loadedCount;//装车点数
        private int unloadedCount;//卸车点数
        /**
         * labels is stored exactly as received; this class neither splits nor decodes it.
         */
        private String labels;//服务
        private String remark;//备注
        private int id;

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public double getCarLen() {
            return carLen;
        }

        public void setCarLen(double carLen) {
            this.carLen = carLen;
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

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Static nested holder whose fields are all primitives, so a missing value reads as 0, 0.0 or
     * false rather than null, and absence cannot be told apart from an explicit zero.
     */
    public static class BusinessModelBean {
        /**
         * businessType : 0
         * invoiceId : 0
         * valuationType : 0
         * unitPrice : 0.0
         * hedgePrice : 0.0
         * insPrice : 0.0
         * increasePriceType : 0
         * increasePrice : 0.0
         * increaseProportion : 0.0
         * isGiveIns : true
         * isPayIns : true
         * releaseType : 0
         * bidType : 1
         * carCount : 4
         * salesmanId : 0
         * id : 817
         */

        private int businessType;//业务类型
        private int invoiceId;
        private int valuationType;//计价方式
        private double unitPrice;//单价
        /**
         * hedgePrice, insPrice, increasePrice and increaseProportion are stored as given; no
         * method here applies increasePrice or increaseProportion to unitPrice.
         */
        private double hedgePrice;
        private double insPrice;
        private int increasePriceType;//增加方式
        private double increasePrice;
        private double increaseProportion;
        /**
         * The boolean accessors are named isIsGiveIns/setIsGiveIns and isIsPayIns/setIsPayIns,
         * keeping the field's is prefix inside the method name.
         */
        private boolean isGiveIns;
        private boolean isPayIns;
        private int releaseType;//发布方式
        /**
         * bidType and carCount are plain ints (sample 1 and 4) with no range check in their
         * setters.
         */
        private int bidType;
        private int carCount;
        private int salesmanId;
        private int id;

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public int getInvoiceId() {
            return invoiceId;
        }

        public void setInvoiceId(int invoiceId) {
            this.invoiceId = invoiceId;
        }

        public int getBidType() {
            return bidType;
        }

        public void setBidType(int bidType) {
            this.bidType = bidType;
        }

        public int getCarCount() {
            return carCount;
        }

        public void setCarCount(int carCount) {
            this.carCount = carCount;
        }

        public int getValuationType() {
            return valuationType;
        }

        public void setValuationType(int valuationType) {
            this.valuationType = valuationType;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getReleaseType() {
            return releaseType;
        }

        public void setReleaseType(int releaseType) {
            this.releaseType = releaseType;
        }

        public boolean isIsGiveIns() {
            return isGiveIns;
        }

        public void setIsGiveIns(boolean isGiveIns) {
            this.isGiveIns = isGiveIns;
        }

        public int getSalesmanId() {
            return salesmanId;
        }

        public void setSalesmanId(int salesmanId) {
            this.salesmanId = salesmanId;
        }

        public boolean isIsPayIns() {
            return isPayIns;
        }

        public void setIsPayIns(boolean isPayIns) {
            this.isPayIns = isPayIns;
        }

        public double getHedgePrice() {
            return hedgePrice;
        }

        public void setHedgePrice(double hedgePrice) {
            this.hedgePrice = hedgePrice;
        }

        public double getInsPrice() {
            return insPrice;
        }

        public void setInsPrice(double insPrice) {
            this.insPrice = insPrice;
        }

        public int getIncreasePriceType() {
            return increasePriceType;
        }

        public void setIncreasePriceType(int increasePriceType) {
            this.increasePriceType = increasePriceType;
        }

        public double getIncreasePrice() {
            return increasePrice;
        }

        public void setIncreasePrice(double increasePrice) {
            this.increasePrice = increasePrice;
        }

        public double getIncreaseProportion() {
            return increaseProportion;
        }

        public void setIncreaseProportion(double increaseProportion) {
            this.increaseProportion = increaseProportion;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * SendOutBean and ReceiptBean declare the same eight fields but share no supertype, so code
     * that handles both must be written once for each type.
     */
    public static class SendOutBean {
        /**
         * addressId : 200401010021
         * detailedAdd : null
         * timeTo : null
         * id : 936
         */

        private String name;
        private String telPhone;
        /**
         * addressId needs a long: the sample value 200401010021 is larger than the int maximum
         * 2147483647, so an int field could not hold it.
         */
        private long addressId;
        /**
         * detailedAdd and timeTo are typed Object (sample null) while address and timeFrom are
         * String, so timeFrom is read without a cast but timeTo needs a runtime type check.
         */
        private Object detailedAdd;
        private String address;
        private String timeFrom;
        private Object timeTo;
        private int id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
        }

        public long getAddressId() {
            return addressId;
        }

        public void setAddressId(long addressId) {
            this.addressId = addressId;
        }

        public Object getDetailedAdd() {
            return detailedAdd;
        }

        public void setDetailedAdd(Object detailedAdd) {
            this.detailedAdd = detailedAdd;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTimeFrom() {
            return timeFrom;
        }

        public void setTimeFrom(String timeFrom) {
            this.timeFrom = timeFrom;
        }

        public Object getTimeTo() {
            return timeTo;
        }

        public void setTimeTo(Object timeTo) {
            this.timeTo = timeTo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Same layout as SendOutBean; its sample addressId 120401000111 is also above the int maximum,
     * so its field is a long too.
     */
    public static class ReceiptBean {
        /**
         * addressId : 120401000111
         * detailedAdd : null
         * timeTo : null
         * id : 936
         */

        private String name;
        private String telPhone;
        private long addressId;
        private Object detailedAdd;
        private String address;
        private String timeFrom;
        private Object timeTo;
        private int id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
        }

        public long getAddressId() {
            return addressId;
        }

        public void setAddressId(long addressId) {
            this.addressId = addressId;
        }

        public Object getDetailedAdd() {
            return detailedAdd;
        }

        public void setDetailedAdd(Object detailedAdd) {
            this.detailedAdd = detailedAdd;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTimeFrom() {
            return timeFrom;
        }

        public void setTimeFrom(String timeFrom) {
            this.timeFrom = timeFrom;
        }

        public Object getTimeTo() {
            return timeTo;
        }

        public void setTimeTo(Object timeTo) {
            this.timeTo = timeTo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * One goods row; weight and the three sizes are doubles stored as given with no unit
     * conversion or volume step, so the sample's 18 by 18 by 18 gives 5832 only if a caller
     * multiplies them.
     */
    public static class ExtWaybillGoodsesBean {
        /**
         * proName : 自行车
         * weight : 20.0
         * length : 18.0
         * width : 18.0
         * height : 18.0
         * id : 1060
         */

        private String proName;
        private double weight;
        private double length;
        private double width;
        private double height;
        private int id;

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public double getLength() {
            return length;
        }

        public void setLength(double length) {
            this.length = length;
        }

        public double getWidth() {
            return width;
        }

        public void setWidth(double width) {
            this.width = width;
        }

        public double getHeight() {
            return height;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * One log row; createDate is a plain String never parsed here, so ordering rows by it depends
     * on its text format.
     */
    public static class ExtCirulationLogBean {
        /**
         * extWaybillId : 155
         * operation : 提交
         * content : 订单吊单待竞标
         * remark : 备注
         * id : 346
         */

        private int extWaybillId;
        private String operation;
        private String content;
        private String remark;
        private String createDate;
        private int id;

        public int getExtWaybillId() {
            return extWaybillId;
        }

        public void setExtWaybillId(int extWaybillId) {
            this.extWaybillId = extWaybillId;
        }

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
