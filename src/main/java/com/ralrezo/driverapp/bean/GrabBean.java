/*
 * Holds one offer entry: a state and stateName, a payment model with a paid flag, a product name
 * and amount with a unit, money and offer values, pick and take areas, a time to end, a short
 * flag, poclear and an id. Getters and setters read or write the fields directly with no checks.
 * The boolean pair uses the is-prefix getters isPaid and isShort, with the setters setPaid and
 * setShort.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

public class GrabBean extends BaseBean {

    private int state;
    private int stateName;
    private int paidModel;
    private String proName;
    private int unit;
    private String unitName;

    /**
     * money and offer are separate doubles. Neither is derived from the other or from proNum, so
     * each must be set on its own.
     */
    private double money;

    public double getProNum() {
        return proNum;
    }

    public void setProNum(double proNum) {
        this.proNum = proNum;
    }

    private double proNum;
    private boolean isPaid;
    //距离结束时间
    private long toEndTime;
    private boolean isShort;
    private int poclear;

    public int getStateName() {
        return stateName;
    }

    public void setStateName(int stateName) {
        this.stateName = stateName;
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

    /**
     * One declaration makes two string fields, both null until their setters run.
     */
    private String pickArea, takeArea;

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public int getPoclear() {
        return poclear;
    }

    public void setPoclear(int poclear) {
        this.poclear = poclear;
    }

    /**
     * Returns the long exactly as last set. It is not recounted from the clock, so it does not
     * shrink over time unless setToEndTime is called again.
     */
    public long getToEndTime() {
        return toEndTime;
    }

    public void setToEndTime(long toEndTime) {
        this.toEndTime = toEndTime;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getPaidModel() {
        return paidModel;
    }

    public void setPaidModel(int paidModel) {
        this.paidModel = paidModel;
    }

    public boolean isPaid() {
        return isPaid;
    }

    /**
     * Writes the field isPaid. The getter isPaid() shares that name, which Java allows because
     * fields and methods live in separate name spaces.
     */
    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public double getOffer() {
        return offer;
    }

    public void setOffer(double offer) {
        this.offer = offer;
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

    private double offer;
    private int id;
}
