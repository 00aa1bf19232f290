package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

import java.util.List;

/**
 * One row of the bid record and history lists (result.items of the win-bid and history queries).
 */
public class HistoryBidBean extends BaseBean {

    private int id;
    private int sponsorId;
    private int bidState;
    private int unit;
    private double actualNum;
    private double driverPrice;
    private String endTimeStr;
    private ProPicBean propic;
    private BusinessModelBean businessModel;
    private SendOutBean sendOut;
    private ReceiptBean receipt;
    private RequirementBean requirement;
    private List<ExtWaybillGoodsesBean> extWaybillGoodses;

    public int getId() {
        return id;
    }

    public int getSponsorId() {
        return sponsorId;
    }

    public int getBidState() {
        return bidState;
    }

    public int getUnit() {
        return unit;
    }

    public double getActualNum() {
        return actualNum;
    }

    public double getDriverPrice() {
        return driverPrice;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public ProPicBean getPropic() {
        return propic;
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

    public static class ProPicBean {

        private String domain;
        private String path;
        private String suName;

        public String getDomain() {
            return domain;
        }

        public String getPath() {
            return path;
        }

        public String getSuName() {
            return suName;
        }
    }

    public static class BusinessModelBean {

        private int bidType;
        private int releaseType;
        private int valuationType;
        private boolean isPayIns;

        public int getBidType() {
            return bidType;
        }

        public int getReleaseType() {
            return releaseType;
        }

        public int getValuationType() {
            return valuationType;
        }

        public boolean isIsPayIns() {
            return isPayIns;
        }
    }

    public static class SendOutBean {

        private String address;

        public String getAddress() {
            return address;
        }
    }

    public static class ReceiptBean {

        private String address;

        public String getAddress() {
            return address;
        }
    }

    public static class RequirementBean {

        private String carType;
        private double carLen;
        private int loadedCount;
        private int unloadedCount;

        public String getCarType() {
            return carType;
        }

        public double getCarLen() {
            return carLen;
        }

        public int getLoadedCount() {
            return loadedCount;
        }

        public int getUnloadedCount() {
            return unloadedCount;
        }
    }

    public static class ExtWaybillGoodsesBean {

        private String proName;
        private double weight;

        public String getProName() {
            return proName;
        }

        public double getWeight() {
            return weight;
        }
    }
}
