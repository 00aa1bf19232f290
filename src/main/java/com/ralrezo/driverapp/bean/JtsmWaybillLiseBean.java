package com.ralrezo.driverapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 承运单数据信息
 */
public class JtsmWaybillLiseBean implements Serializable {

    /**
     * id : int
     * demandName :
     * demandNumber : 461232120630
     * waybillState : 8024
     * images : [] 图片Id
     * unloadImages : [] 下货图片Id
     * video : 视频Id
     * waybillStateString : 承接成功
     * driverName : 司机员姓名
     * driverPhone : 司机员电话
     * carNum : 车牌号
     * waybillNumber : 1006857231
     * orderNumber : ord122411
     * loadTime : 装货时间
     * receivingUnit : 收获单位
     * loadAreaCode : 3
     * loadAreaDetail : 上海市
     * unloadAreaCode : 3742
     * unloadAreaDetail : 冠县
     * senderName : 发货人姓名
     * senderPhone : 发货人电话
     * consigneeName : 收货人
     * consigneePhone : 收货人电话
     * totalLoadVolume : 0  装货总量
     * totalUnloadVolume : 0 卸货总量
     * totalFreightVolume : 运费总和
     * details : [已承运点货明细]
     * <p>
     * specification : 规格
     * type : 型号
     * unit : 单位
     * loadVolume : 装货属量
     * unloadVolume :卸货属量
     * freightVolume : 运费
     * image : 图片
     */
    public int id;
    public int orderId;
    public String demandName;
    public String demandNumber;
    public String waybillNumber;
    public String carrierName;
    public String orderNumber;
    public int waybillState;
    public String waybillStateString;
    public String senderName;
    public String senderPhone;
    public String consigneeName;
    public String consigneePhone;
    public String receivingUnit;
    public String shipperName;
    public String driverName;
    public String driverPhone;
    public String carNum;
    public String loadAddressFull;
    public String unloadAddressFull;
    /**
     * Starts as an empty string, not null, on a newly built bean, so length checks work before any
     * video is set.
     */
    public String video = "";
    /**
     * Arrays have no default and stay null until set. Check for null before reading length.
     */
    public String[] images;
    public String[] unloadImages;
    public double totalLoadVolume;
    public double totalUnloadVolume;
    public double totalFreightVolume;
    public String demandTime;
    public int demandId;
    public String loadTime;
    public String loadAreaCity;
    public int loadAreaCode;
    public String loadAreaDetail;
    public String unloadAreaCity;
    public int unloadAreaCode;
    public String unloadAreaDetail;
    public String orderTag;
    /**
     * The details list is null until set.
     */
    public List<WaybillDetailPagingOutput> details;
    public boolean isHistory;

    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing
     * JtsmWaybillLiseBean. It needs an outer instance to be created, and serializing it writes the
     * outer bean too.
     */
    public class WaybillDetailPagingOutput implements Serializable {
        public String unit;
        public String type;
        public String specification;
        public double loadVolume;
        public double unloadVolume;
        public double freightVolume;
        public String image;
        public String proName;
        public int id;
    }
}
