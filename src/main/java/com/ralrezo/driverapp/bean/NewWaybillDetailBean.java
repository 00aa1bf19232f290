/*
 * Holds one waybill's loading side and unloading side in parallel fields. Each side has an area
 * code, an address object, an address detail, a contact name and phone, an expected time, a photo
 * list and an actual time, alongside carrier, product, car number and three quantities. Fields are
 * public and only getters exist, so values are written by assigning the fields directly. Nothing
 * is parsed or checked: times stay strings and quantities stay doubles as given.
 */
package com.ralrezo.driverapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 运单详情
 */

public class NewWaybillDetailBean implements Serializable {

    public int waybillId;
    public String waybillCode;
    /**
     * Each side stores both an int area code and a NewAddressBean; the class does not check that
     * the two agree.
     */
    public int loadingAreaCode;
    public NewAddressBean loadingArea;
    public String loadingAreaDetail;
    public int unloadingAreaCode;
    public NewAddressBean unloadingArea;
    public String unloadingAreaDetail;
    public String carrierName;
    public String proName;
    public String carNumber;
    /**
     * The three quantities are doubles that default to 0.0, so an unset quantity cannot be told
     * apart from a real zero.
     */
    public double schedulingNum;
    public double loadingNum;
    public double unloadingNum;
    public String lodingPersonName;
    public String lodingPersonPhone;
    /**
     * Expected times and the actual loading and unloading times are kept as raw strings, so any
     * formatting or comparison is left to callers.
     */
    public String lodingExpectTime;
    public String unloadPersonName;
    public String unloadPersonPhone;
    public String unloadExpectTime;
    /**
     * Photo lists default to null, not to an empty list, so callers iterating them must check for
     * null. Under Java serialization the list and every NewPicBean in it are written with this
     * object.
     */
    public List<NewPicBean> loadingPhto;
    public List<NewPicBean> unloadingPhto;
    public String loadingTime;
    public String unLoadingTime;
    public String expires;
    public String remarks;

    /**
     * Getters return the stored references themselves, so a caller that changes a returned list or
     * address bean changes this object's state.
     */
    public String getExpires() {
        return expires;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public String getUnLoadingTime() {
        return unLoadingTime;
    }

    public int getWaybillId() {
        return waybillId;
    }

    public String getWaybillCode() {
        return waybillCode;
    }

    public int getLoadingAreaCode() {
        return loadingAreaCode;
    }

    public NewAddressBean getLoadingArea() {
        return loadingArea;
    }

    public String getLoadingAreaDetail() {
        return loadingAreaDetail;
    }

    public int getUnloadingAreaCode() {
        return unloadingAreaCode;
    }

    public NewAddressBean getUnloadingArea() {
        return unloadingArea;
    }

    public String getUnloadingAreaDetail() {
        return unloadingAreaDetail;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public String getProName() {
        return proName;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public double getSchedulingNum() {
        return schedulingNum;
    }

    public double getLoadingNum() {
        return loadingNum;
    }

    public double getUnloadingNum() {
        return unloadingNum;
    }

    public String getLodingPersonName() {
        return lodingPersonName;
    }

    public String getLodingPersonPhone() {
        return lodingPersonPhone;
    }

    public String getLodingExpectTime() {
        return lodingExpectTime;
    }

    public String getUnloadPersonName() {
        return unloadPersonName;
    }

    public String getUnloadPersonPhone() {
        return unloadPersonPhone;
    }

    public String getUnloadExpectTime() {
        return unloadExpectTime;
    }

    public List<NewPicBean> getLoadingPhto() {
        return loadingPhto;
    }

    public List<NewPicBean> getUnloadingPhto() {
        return unloadingPhto;
    }


    /**
     * toString lists every field in declaration order. Address beans and photo lists print through
     * their own toString, so each photo appears as NewPicBean{url='…', name='…', id=…}, and a null
     * list prints as null.
     */
    @Override
    public String toString() {
        return "NewWaybillDetailBean{" +
                "waybillId=" + waybillId +
                ", waybillCode='" + waybillCode + '\'' +
                ", loadingAreaCode=" + loadingAreaCode +
                ", loadingArea=" + loadingArea +
                ", loadingAreaDetail='" + loadingAreaDetail + '\'' +
                ", unloadingAreaCode=" + unloadingAreaCode +
                ", unloadingArea=" + unloadingArea +
                ", unloadingAreaDetail='" + unloadingAreaDetail + '\'' +
                ", carrierName='" + carrierName + '\'' +
                ", proName='" + proName + '\'' +
                ", carNumber='" + carNumber + '\'' +
                ", schedulingNum=" + schedulingNum +
                ", loadingNum=" + loadingNum +
                ", unloadingNum=" + unloadingNum +
                ", lodingPersonName='" + lodingPersonName + '\'' +
                ", lodingPersonPhone='" + lodingPersonPhone + '\'' +
                ", lodingExpectTime='" + lodingExpectTime + '\'' +
                ", unloadPersonName='" + unloadPersonName + '\'' +
                ", unloadPersonPhone='" + unloadPersonPhone + '\'' +
                ", unloadExpectTime='" + unloadExpectTime + '\'' +
                ", loadingPhto=" + loadingPhto +
                ", unloadingPhto=" + unloadingPhto +
                ", loadingTime='" + loadingTime + '\'' +
                ", unLoadingTime='" + unLoadingTime + '\'' +
                ", expires='" + expires + '\'' +
                ", remarks='" + remarks + '\'' +
                '}';
    }
}
