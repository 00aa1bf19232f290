/*
 * Describes one cargo listing as private fields with getter and setter pairs that only store and
 * return values. It extends BaseBean, while MatchInfoBean holds nearly the same fields without
 * that base, types loadingId as String instead of int and lacks timeSpan. Fields endTime,
 * creationTime, contactPhone, goodsPic and timeSpan are not among the keys in the doc comment.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

public class MatchBean extends BaseBean {


    /**
     * code : st5369313678
     * loadingId : 216356
     * loading : 香港
     * unloadingId : 3721
     * unloading : 济南
     * productName : N87635
     * traffic : 13.0
     * unit : 2
     * unitName :
     * models : qq111
     * length : 00800
     * remark : string
     * from : string
     * isStop : true
     * creatorUserId : 1
     * creatorUser : admin
     * contact : 测试联系人
     * goodsPhotoId : 408
     * transDistance : 1.0
     * id : 462
     */

    private String code;
    /**
     * An int here but a String in MatchInfoBean, so the doc comment's id 216356 is the number
     * 216356 in this class and the text "216356" there; moving values between the two classes
     * needs a conversion.
     */
    private int loadingId;
    private String loading;
    private int unloadingId;
    private String unloading;
    private String productName;
    private double traffic;
    /**
     * unit is a numeric code and unitName a separate String; setting one leaves the other
     * unchanged, so they can disagree.
     */
    private int unit;
    private String unitName;
    private String models;
    /**
     * Being a String, it keeps leading zeros: the doc comment's sample 00800 stays "00800",
     * whereas as an int it would become 800.
     */
    private String length;
    private String endTime;
    private String remark;
    private String from;
    /**
     * With the accessors isStop() and setStop(boolean), JavaBeans-style introspection sees this as
     * a property named stop, not isStop.
     */
    private boolean isStop;
    private int creatorUserId;
    private String creatorUser;
    private String creationTime;
    private String contact;
    private String contactPhone;
    /**
     * goodsPhotoId is text while the doc comment's sample 408 is a number; goodsPic below is
     * stored separately and is not derived from it.
     */
    private String goodsPhotoId;
    private CreateJFileDtoBean goodsPic;
    private double transDistance;
    private int id;
    /**
     * timeSpan exists only in this class, not in MatchInfoBean; it is a plain String with no
     * parsing here.
     */
    private String timeSpan;

    public String getTimeSpan() {
        return timeSpan;
    }

    public void setTimeSpan(String timeSpan) {
        this.timeSpan = timeSpan;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getLoadingId() {
        return loadingId;
    }

    public void setLoadingId(int loadingId) {
        this.loadingId = loadingId;
    }

    public String getLoading() {
        return loading;
    }

    public void setLoading(String loading) {
        this.loading = loading;
    }

    public int getUnloadingId() {
        return unloadingId;
    }

    public void setUnloadingId(int unloadingId) {
        this.unloadingId = unloadingId;
    }

    public String getUnloading() {
        return unloading;
    }

    public void setUnloading(String unloading) {
        this.unloading = unloading;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getTraffic() {
        return traffic;
    }

    public void setTraffic(double traffic) {
        this.traffic = traffic;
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

    public String getModels() {
        return models;
    }

    public void setModels(String models) {
        this.models = models;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isStop() {
        return isStop;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }

    public int getCreatorUserId() {
        return creatorUserId;
    }

    public void setCreatorUserId(int creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public String getCreatorUser() {
        return creatorUser;
    }

    public void setCreatorUser(String creatorUser) {
        this.creatorUser = creatorUser;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getGoodsPhotoId() {
        return goodsPhotoId;
    }

    public void setGoodsPhotoId(String goodsPhotoId) {
        this.goodsPhotoId = goodsPhotoId;
    }

    /**
     * Returns the stored CreateJFileDtoBean reference itself, so changes made through the returned
     * object appear in this bean too.
     */
    public CreateJFileDtoBean getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(CreateJFileDtoBean goodsPic) {
        this.goodsPic = goodsPic;
    }

    public double getTransDistance() {
        return transDistance;
    }

    public void setTransDistance(double transDistance) {
        this.transDistance = transDistance;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
