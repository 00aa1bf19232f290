/*
 * Holds waybill detail data as public fields with no accessors or logic, grouped into inner
 * classes and lists of rows. The inner classes are not static, so each instance is tied to an
 * enclosing BxcWaybillDetaillBean and creating one with new needs an outer instance, as in
 * outer.new LogInfo().
 */
package com.ralrezo.driverapp.bean;

import java.util.List;

/**
 * 入场运单详情bean
 */
public class BxcWaybillDetaillBean {


    /**
     * waybillState : 5
     * wareHouse : 0
     * queueNum : 0
     * isAssemble : true
     * logisticsinfo : []
     * queueInfo : {"loadingPointString":"","loadingPoint":""}
     * outStackInfo : [{"id":1,"contractItemCode":"CON160000005452-00001","numberTotal":0,"weightTotal":0,"waybillProductCode":"VE160000421509-00001"}]
     */

    public DeliveryInfo deliveryInfo;
    public int waybillState;
    /**
     * wareHouse is also declared in DeliveryInfo and QueueInfo; the three are separate fields and
     * nothing keeps them equal.
     */
    public int wareHouse;
    public int queueNum;
    public boolean isAssemble;
    public QueueInfo queueInfo;

    public class LogInfo {
        public String timeVal;
        public String msg;
        /**
         * complete is a primitive boolean, so an entry reads false until set.
         */
        public boolean complete;
    }

    public class WaybillProductInfo {
        public int id;
        public String contractItemCode;
        public int numberTotal;
        public double weightTotal;
        public String waybillProductCode;
    }

    public class DeliveryInfo {

        public String billCode;//运单号
        public String carrierName;//承运商
        public String carNum;//车牌号
        public int shippingType;
        public double estimatedNum;
        public String startDate;//装货时间
        public String endDate;
        public String createName;
        public int wareHouse;
    }

    public class QueueInfo {

        public String loadingPointString;
        public String loadingPoint;
        public int wareHouse;
    }

    public class WaybillDetail {
        public String contractItemCode;
        public String shopSign;//牌号
        public String spec;
        public String productName;//品名
        public double weight;
    }

    /**
     * These lists start as null, not empty, until assigned, so callers must check before
     * iterating.
     */
    public List<WaybillDetail> waybillDetails;

    public List<LogInfo> logisticsinfo;

    public List<WaybillProductInfo> outStackInfo;
}
