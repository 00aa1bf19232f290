/*
 * Holds the progress record for one waybill: route endpoints, goods, carrier contact and vehicle,
 * a state code with its text, a list of route points, and for each stage a time string with a list
 * of image file entries. Fields are written through setters and read back through getters with no
 * conversion. So state and stateName, and each time with its image list, match only if the caller
 * sets them together. toString joins most fields into one line of text.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

import java.util.List;

public class CarriagePhotoBean extends BaseBean {
    private String startAddress; //发货地址
    private String toAddress; //目的地址
    private String wayBillCode; //运单号
    private String productName; //货品名称
    /**
     * Held as a String, unlike the int ids in CarriageBean, so it may be null and no numeric
     * parsing happens here.
     */
    private String dispatchInfoId; //调度单id
    private String driverName; //承运人名称
    private int state; //接单状态 接单、装货、卸货、签收、回单
    private String stateName; //接单状态 接单、装货、卸货、签收、回单
    private String phone; //承运人联系电话
    private String carNum; //承运人车牌号
    /**
     * A Double, so weight may be null. toString prints a null weight as null, but unboxing it into
     * a double throws NullPointerException.
     */
    private Double weight; //吨位

    /**
     * makeUpPics and makeUpTime pair up like the stage fields below, but toString leaves both out.
     */
    private List<CreateJFileDtoBean> makeUpPics;
    private String makeUpTime;
    //一.接单
    private String receivingOrderTime; //接单时间
    //二.装货
    private String loadingTime;
    /**
     * The image list setters keep the list passed in, not a copy, so later edits to it show here.
     * A null list stays null.
     */
    private List<CreateJFileDtoBean> loadImgs;
    //卸货
    private String unGoodsTime;
    private List<CreateJFileDtoBean> unGoodsImgs;
    //签收
    private String custSignTime;
    private List<CreateJFileDtoBean> custSignImgs;
    //我的路由
    private List<Point> points;

    /**
     * A String here, while CarriageBean uses an int id.
     */
    private String id;

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public List<CreateJFileDtoBean> getMakeUpPics() {
        return makeUpPics;
    }

    public void setMakeUpPics(List<CreateJFileDtoBean> makeUpPics) {
        this.makeUpPics = makeUpPics;
    }

    public String getMakeUpTime() {
        return makeUpTime;
    }

    public void setMakeUpTime(String makeUpTime) {
        this.makeUpTime = makeUpTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getWayBillCode() {
        return wayBillCode;
    }

    public void setWayBillCode(String wayBillCode) {
        this.wayBillCode = wayBillCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDispatchInfoId() {
        return dispatchInfoId;
    }

    public void setDispatchInfoId(String dispatchInfoId) {
        this.dispatchInfoId = dispatchInfoId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getReceivingOrderTime() {
        return receivingOrderTime;
    }

    public void setReceivingOrderTime(String receivingOrderTime) {
        this.receivingOrderTime = receivingOrderTime;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    public List<CreateJFileDtoBean> getLoadImgs() {
        return loadImgs;
    }

    public void setLoadImgs(List<CreateJFileDtoBean> loadImgs) {
        this.loadImgs = loadImgs;
    }

    public String getUnGoodsTime() {
        return unGoodsTime;
    }

    public void setUnGoodsTime(String unGoodsTime) {
        this.unGoodsTime = unGoodsTime;
    }

    public List<CreateJFileDtoBean> getUnGoodsImgs() {
        return unGoodsImgs;
    }

    public void setUnGoodsImgs(List<CreateJFileDtoBean> unGoodsImgs) {
        this.unGoodsImgs = unGoodsImgs;
    }

    public String getCustSignTime() {
        return custSignTime;
    }

    public void setCustSignTime(String custSignTime) {
        this.custSignTime = custSignTime;
    }

    public List<CreateJFileDtoBean> getCustSignImgs() {
        return custSignImgs;
    }

    public void setCustSignImgs(List<CreateJFileDtoBean> custSignImgs) {
        this.custSignImgs = custSignImgs;
    }

    public List<Point> getPoints() {
        return points;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * String concatenation renders null fields as null and each list through its own toString. The
     * output therefore grows with the number of images and points.
     */
    @Override
    public String toString() {
        return "CarriagePhotoBean{" +
                "startAddress='" + startAddress + '\'' +
                ", toAddress='" + toAddress + '\'' +
                ", wayBillCode='" + wayBillCode + '\'' +
                ", productName='" + productName + '\'' +
                ", dispatchInfoId='" + dispatchInfoId + '\'' +
                ", driverName='" + driverName + '\'' +
                ", state=" + state +
                ", stateName='" + stateName + '\'' +
                ", phone='" + phone + '\'' +
                ", carNum='" + carNum + '\'' +
                ", weight=" + weight +
                ", receivingOrderTime='" + receivingOrderTime + '\'' +
                ", loadingTime='" + loadingTime + '\'' +
                ", loadImgs=" + loadImgs +
                ", unGoodsTime='" + unGoodsTime + '\'' +
                ", unGoodsImgs=" + unGoodsImgs +
                ", custSignTime='" + custSignTime + '\'' +
                ", custSignImgs=" + custSignImgs +
                ", points=" + points +
                ", id='" + id + '\'' +
                '}';
    }
}
