/*
 * Read-only model of one bid or grab source: every field has a getter and none has a setter, so
 * values come only from how the object is built from the response. Nested classes hold the
 * driver's bid record (BidRecordBean, with members in BidRecordGroupBean), the business terms, the
 * loading and unloading places, the requirements, the goods lines and the carrier. ReceiptBean
 * reuses SendOutBean's fields unchanged, RequirementBean adds car type and length to the shared
 * Requirement, and ExtWaybillGoodsesBean renames the shared ExtWaybillGoods. The numeric fields
 * are primitives, so any field never set reads as 0 rather than null.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

import java.util.List;

/**
 * Detail of one bid or grab source (result of the bid details query), with the driver's own bid
 * record and its group members.
 */
public class BidDetailsBean extends BaseBean {

    private int id;
    private int bidId;
    private String code;
    private int bidState;
    private int unit;
    private double proNum;//需求量
    private double actualNum;
    private double driverPrice;
    /**
     * Both second counts are plain longs. A source that never had them set reads 0, which looks
     * the same as a real value of 0.
     */
    private long endSeconds;
    private long changeDriverEndSeconds;
    private int shipperId;
    private String shipperName;
    private String shipperHeadPortrait;
    private double shipperExtEvaluationScore;
    /**
     * This object field and the ones below stay null when never set. Callers check them before
     * reading nested values such as carNumber or the group list.
     */
    private BidRecordBean bidRecord;
    private BusinessModelBean businessModel;
    private SendOutBean sendOut;
    private ReceiptBean receipt;
    private RequirementBean requirement;
    /**
     * The goods lines typed with the local subclass. The list may be null or empty, so iterate
     * only after checking.
     */
    private List<ExtWaybillGoodsesBean> extWaybillGoodses;
    private CarrierInfoBean carrierInfo;

    public int getId() {
        return id;
    }

    public int getBidId() {
        return bidId;
    }

    public String getCode() {
        return code;
    }

    public int getBidState() {
        return bidState;
    }

    public int getUnit() {
        return unit;
    }

    public double getProNum() {
        return proNum;
    }

    public double getActualNum() {
        return actualNum;
    }

    public double getDriverPrice() {
        return driverPrice;
    }

    public long getEndSeconds() {
        return endSeconds;
    }

    public long getChangeDriverEndSeconds() {
        return changeDriverEndSeconds;
    }

    public int getShipperId() {
        return shipperId;
    }

    public String getShipperName() {
        return shipperName;
    }

    public String getShipperHeadPortrait() {
        return shipperHeadPortrait;
    }

    public double getShipperExtEvaluationScore() {
        return shipperExtEvaluationScore;
    }

    public BidRecordBean getBidRecord() {
        return bidRecord;
    }

    public BusinessModelBean getBusinessModel() {
        return businessModel;
    }

    public SendOutBean getSendOut() {
        return sendOut;
    }

    public ReceiptBean getReceipt() {
        return receipt;
    }

    public RequirementBean getRequirement() {
        return requirement;
    }

    public List<ExtWaybillGoodsesBean> getExtWaybillGoodses() {
        return extWaybillGoodses;
    }

    public CarrierInfoBean getCarrierInfo() {
        return carrierInfo;
    }

    /**
     * The driver's own bid on this source: chosen car, row version and expiry seconds, plus the
     * isGroup flag and the member list in bidRecordGroup.
     */
    public static class BidRecordBean {

        private int id;
        private int carId;
        private String carNumber;
        private String rowVersion;
        private long expirationTimeSeconds;
        /**
         * The field is named isGroup, so its getter is isGroup(). In BusinessModelBean the field
         * isPayIns produces the doubled isIsPayIns() instead.
         */
        private boolean isGroup;
        private List<BidRecordGroupBean> bidRecordGroup;

        public int getId() {
            return id;
        }

        public int getCarId() {
            return carId;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getRowVersion() {
            return rowVersion;
        }

        public long getExpirationTimeSeconds() {
            return expirationTimeSeconds;
        }

        public boolean isGroup() {
            return isGroup;
        }

        public List<BidRecordGroupBean> getBidRecordGroup() {
            return bidRecordGroup;
        }
    }

    /**
     * One member of a group bid: the driver, the sponsor's name and the car that driver brings.
     */
    public static class BidRecordGroupBean {

        private int driverId;
        private String driverName;
        private String sponsorName;
        private int carId;
        private String carNumber;

        public int getDriverId() {
            return driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getSponsorName() {
            return sponsorName;
        }

        public int getCarId() {
            return carId;
        }

        public String getCarNumber() {
            return carNumber;
        }
    }

    /**
     * Only the carrier's driver name is kept from the carrier info.
     */
    public static class CarrierInfoBean {

        private String driverName;

        public String getDriverName() {
            return driverName;
        }
    }

    public static class BusinessModelBean {

        private int bidType;
        private int carCount;
        private int releaseType;
        private int valuationType;
        private boolean isPayIns;

        public int getBidType() {
            return bidType;
        }

        public int getCarCount() {
            return carCount;
        }

        public int getReleaseType() {
            return releaseType;
        }

        public int getValuationType() {
            return valuationType;
        }

        /**
         * The doubled prefix comes from the field itself being named isPayIns.
         */
        public boolean isIsPayIns() {
            return isPayIns;
        }
    }

    public static class SendOutBean {

        private String address;
        private String detailedAdd;
        private String timeFrom;

        public String getAddress() {
            return address;
        }

        public String getDetailedAdd() {
            return detailedAdd;
        }

        public String getTimeFrom() {
            return timeFrom;
        }
    }

    /** The unloading place, with the same fields as the loading place. */
    public static class ReceiptBean extends SendOutBean {
    }

    /**
     * Adds car type and length (a double) to the labels and remark inherited from Requirement.
     */
    public static class RequirementBean extends Requirement {

        private String carType;
        private double carLen;

        public String getCarType() {
            return carType;
        }

        public double getCarLen() {
            return carLen;
        }
    }

    /**
     * Empty subclass: it carries ExtWaybillGoods' name, weight and dimensions under a name local
     * to this bean.
     */
    public static class ExtWaybillGoodsesBean extends ExtWaybillGoods {
    }
}
