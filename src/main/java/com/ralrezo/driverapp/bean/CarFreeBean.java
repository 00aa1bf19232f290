/*
 * Holds one vehicle record with private fields, getters and setters that store values as given,
 * plus a toString that prints every field.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * 司机 我的车辆
 */
public class CarFreeBean extends BaseBean{
    /**
     * lenght : 9.6
     * type : 平板
     * carpicId : 797
     * bridgeNumberName : 1*
     * bridgeNumber : 1
     * id : 1843
     */

    private String carNum;
    /**
     * lenght is a double (sample 9.6), so a fractional length is kept exactly as set.
     */
    private double lenght;
    private String type;
    /**
     * bridgeNumber and bridgeNumberName are stored separately (sample 1 and 1*); neither is built
     * from the other.
     */
    private int bridgeNumber;
    private String bridgeNumberName;
    /**
     * carPic and carpicId are independent, so setting one never updates the other.
     */
    private RalrezoFileBean carPic;
    private int carpicId;
    private int id;

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public double getLenght() {
        return lenght;
    }

    public void setLenght(double lenght) {
        this.lenght = lenght;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getBridgeNumber() {
        return bridgeNumber;
    }

    public void setBridgeNumber(int bridgeNumber) {
        this.bridgeNumber = bridgeNumber;
    }

    public String getBridgeNumberName() {
        return bridgeNumberName;
    }

    public void setBridgeNumberName(String bridgeNumberName) {
        this.bridgeNumberName = bridgeNumberName;
    }

    public RalrezoFileBean getCarPic() {
        return carPic;
    }

    public void setCarPic(RalrezoFileBean carPic) {
        this.carPic = carPic;
    }

    public int getCarpicId() {
        return carpicId;
    }

    public void setCarpicId(int carpicId) {
        this.carpicId = carpicId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Concatenates all eight fields in declaration order; a null String or carPic prints as the
     * text null, and carPic shows through its own toString, so the sample with no carNum starts
     * CarFreeBean{carNum='null', lenght=9.6.
     */
    @Override
    public String toString() {
        return "CarFreeBean{" +
                "carNum='" + carNum + '\'' +
                ", lenght=" + lenght +
                ", type='" + type + '\'' +
                ", bridgeNumber=" + bridgeNumber +
                ", bridgeNumberName='" + bridgeNumberName + '\'' +
                ", carPic=" + carPic +
                ", carpicId=" + carpicId +
                ", id=" + id +
                '}';
    }
}
