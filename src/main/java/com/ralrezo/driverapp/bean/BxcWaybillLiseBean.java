/*
 * Holds one queue list entry as public fields, with nested queue info and a list of detail rows.
 * The class and both inner classes implement Serializable, so an entry can be written whole with
 * Java serialization. Because the inner classes are not static, serializing one of them also
 * writes its enclosing entry.
 */
package com.ralrezo.driverapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 排队列表
 *
 */
public class BxcWaybillLiseBean implements Serializable {


    /**
     * id : 241
     * waybillCode : YD181106000016
     * wareHouse : 0
     * shippingType : 0
     * totalWeight : 0.05
     * entrance : 中区
     * loadingPoint : A1
     * waybillState : 2
     * isAssemble : true
     * billCode : 666
     * estimatedNum : 0
     * loadingPointString : A1
     * waybillKey : fa5b98c230ea4f78b851cb67a555c541
     * waybillStateVal : 已销售签收
     * queueNum : 0
     * isLongQueue : false
     * queueInfo : {"queueNumber":0,"numberStr":""}
     * waybillDetailList : [{"waybillKey":"dc5c52f4603b45d58703b7c0e95876cd","prouctName":"HDG","thick":6.15,"weight":0.025,"wareHouse":0},{"waybillKey":"","prouctName":"SS400","thick":38.5,"weight":0.025,"wareHouse":0}]
     */

    public int id;
    public String waybillCode;
    public int wareHouse;
    public int shippingType;
    public double totalWeight;
    public String entrance;
    public String loadingPoint;
    public int waybillState;
    public boolean isAssemble;
    public String billCode;
    public String carrierName;
    public String carNum;
    public double estimatedNum;
    public String createName;
    /**
     * loadingPointString and loadingPoint are separate Strings (both A1 in the sample); neither is
     * derived from the other.
     */
    public String loadingPointString;
    public String waybillKey;
    public String waybillStateVal;
    public int queueNum;
    public boolean isLongQueue;
    /**
     * isFinish and closeLoadingPoint have initializers, so a new entry starts with false and a
     * non-null empty String, and closeLoadingPoint needs no null check right after construction.
     */
    public boolean isFinish = false;
    public String closeLoadingPoint = "";
    public QueueInfo queueInfo;


    public class KCBWaybillDetailOutput implements Serializable {
        /**
         * waybillKey : dc5c52f4603b45d58703b7c0e95876cd
         * prouctName : HDG
         * thick : 6.15
         * weight : 0.025
         * wareHouse : 0
         */

        public String waybillKey;
        public String prouctName;// 品名
        public double thick;// 规格
        public double weight;// 运入重量
        public int wareHouse;
    }


    /**
     * queueNumber and numberStr are kept separately; nothing formats the int into the String.
     */
    public class QueueInfo  implements Serializable{
        /**
         * queueNumber : 0
         * numberStr :
         */

        public int queueNumber;
        public String numberStr;
    }


    /**
     * waybillDetailList : [{"waybillKey":"dc5c52f4603b45d58703b7c0e95876cd","prouctName":"HDG","thick":6.15,"weight":0.025,"wareHouse":0},{"waybillKey":"","prouctName":"SS400","thick":38.5,"weight":0.025,"wareHouse":0}]
     */

    public List<KCBWaybillDetailOutput> waybillDetailList;
}
