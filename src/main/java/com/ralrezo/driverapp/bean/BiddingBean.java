/*
 * Holds one bid entry's fields behind private accessors, with no logic beyond storing and
 * returning values. Five setters (tranTime, photo, money, paidModel, biddingId) return this so
 * calls can be chained, while the rest return void and end a chain.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

public class BiddingBean extends BaseBean{
    private int id;
    private String pickArea;
    private String takeArea;
    private String proName;
    private double proNum;
    /**
     * offer and money are separate doubles; nothing here derives one from the other or rounds
     * either.
     */
    private double offer; //价格
    private String photo;//货物图片id
    private String  paidEndTime;
    /**
     * toEndTime is a long held as given; it is never recomputed from paidEndTime, which stays an
     * unparsed String.
     */
    private long  toEndTime;//剩余时间
    /**
     * The boolean uses isShort/setShort names, and setShort returns void, so it cannot sit inside
     * a chain of the fluent setters.
     */
    private boolean isShort;
    private int paidModel;
    private int biddingId;
    private String unitName;
    private double money;
    private String tranTime;

    public String getTranTime() {
        return tranTime;
    }

    /**
     * Returns this, so new BiddingBean().setTranTime(t).setMoney(m) sets both fields in one
     * expression.
     */
    public BiddingBean setTranTime(String tranTime) {
        this.tranTime = tranTime;
        return this;
    }

    public String getPhoto() {
        return photo;
    }

    public BiddingBean setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    public double getMoney() {
        return money;
    }

    public BiddingBean setMoney(double money) {
        this.money = money;
        return this;
    }

    public int getPaidModel() {
        return paidModel;
    }

    public BiddingBean setPaidModel(int paidModel) {
        this.paidModel = paidModel;
        return this;
    }

    public int getBiddingId() {
        return biddingId;
    }

    public BiddingBean setBiddingId(int biddingId) {
        this.biddingId = biddingId;
        return this;
    }

    public boolean isShort() {
        return isShort;
    }

    public void setShort(boolean aShort) {
        isShort = aShort;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public double getProNum() {
        return proNum;
    }

    public void setProNum(double proNum) {
        this.proNum = proNum;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getPickArea() {
        return pickArea;
    }

    public void setPickArea(String pickArea) {
        this.pickArea = pickArea;
    }

    public String getTakeArea() {
        return takeArea;
    }

    public void setTakeArea(String takeArea) {
        this.takeArea = takeArea;
    }

    public String getPaidEndTime() {
        return paidEndTime;
    }

    public void setPaidEndTime(String paidEndTime) {
        this.paidEndTime = paidEndTime;
    }

    public double getOffer() {
        return offer;
    }

    public void setOffer(double offer) {
        this.offer = offer;
    }

    public long getToEndTime() {
        return toEndTime;
    }

    public void setToEndTime(long toEndTime) {
        this.toEndTime = toEndTime;
    }
}
