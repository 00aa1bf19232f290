/*
 * Holds one car's summary as package-private fields reached through getter and setter pairs, plus
 * a toString that prints all ten fields. Each numeric state code sits next to a separate String
 * label, and no setter keeps the two in step. The class is Serializable, and every field is a
 * primitive or a String, so instances serialize without extra handling.
 */
package com.ralrezo.driverapp.bean;

import java.io.Serializable;

/**
 * 车辆基本数据model
 */
public class NewCarBean implements Serializable {

    /**
     * id : 车辆id
     * phtoUrl : 车辆图片url
     * carNumber : 车牌号码
     * carTypeString: 车型
     * length : 车长(单位)
     * ton : 载重(单位)
     * carState : 车辆状态
     * authenticationState : 认证状态
     * carStateString : "已删除", "备案审核中", "已备案", "备案驳回", "未备案"
     * authenticationStateString : "未认证", "认证中", "已认证","审核失败"
     */
    int id;
    /**
     * Fields have no access modifier, so code in the same package can read and write them
     * directly, bypassing the setters.
     */
    String phtoUrl;
    String carNumber;
    String carTypeString;
    double length;
    double ton;
    /**
     * carState and carStateString are set independently; a car can carry a state code and a label
     * that do not match until both are updated.
     */
    int carState;
    int authenticationState;
    String carStateString;
    String authenticationStateString;

    public String getCarTypeString() {
        return carTypeString;
    }

    public void setCarTypeString(String carTypeString) {
        this.carTypeString = carTypeString;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhtoUrl() {
        return phtoUrl;
    }

    public void setPhtoUrl(String phtoUrl) {
        this.phtoUrl = phtoUrl;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getTon() {
        return ton;
    }

    public void setTon(double ton) {
        this.ton = ton;
    }

    public int getCarState() {
        return carState;
    }

    public void setCarState(int carState) {
        this.carState = carState;
    }

    public int getAuthenticationState() {
        return authenticationState;
    }

    public void setAuthenticationState(int authenticationState) {
        this.authenticationState = authenticationState;
    }

    public String getCarStateString() {
        return carStateString;
    }

    public void setCarStateString(String carStateString) {
        this.carStateString = carStateString;
    }

    public String getAuthenticationStateString() {
        return authenticationStateString;
    }

    public void setAuthenticationStateString(String authenticationStateString) {
        this.authenticationStateString = authenticationStateString;
    }

    /**
     * Any field added to the class must also be added here, or it is left out of the printed text;
     * a null String prints as null inside quotes, for example carNumber='null'.
     */
    @Override
    public String toString() {
        return "NewCarBean{" +
                "id=" + id +
                ", phtoUrl='" + phtoUrl + '\'' +
                ", carNumber='" + carNumber + '\'' +
                ", carTypeString='" + carTypeString + '\'' +
                ", length=" + length +
                ", ton=" + ton +
                ", carState=" + carState +
                ", authenticationState=" + authenticationState +
                ", carStateString='" + carStateString + '\'' +
                ", authenticationStateString='" + authenticationStateString + '\'' +
                '}';
    }
}
