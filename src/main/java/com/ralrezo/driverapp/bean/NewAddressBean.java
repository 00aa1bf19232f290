package com.ralrezo.driverapp.bean;

import java.io.Serializable;

/**
 * 新版地址model
 */
public class NewAddressBean implements Serializable {

    /**
     * province : string
     * city : string
     * area : string
     * Name : string
     * addressCode
     * 6位地址编码 有些到街道 有些到区县
     * int32
     * PinYin
     * string
     * PY
     * string
     * pid
     * int32
     * IsHotCity
     * boolean
     * Level
     * int32
     * FullName
     */

    public String province;
    public String city;
    public String area;
    public String name;
    /**
     * Held as an int, so a code is stored without leading zeros; e.g. 012345 reads back as 12345.
     */
    public int addressCode;
    public String pinYin;
    public String py;
    public int pid;
    public boolean isHotCity;
    public int level;
    public String fullName;
    /**
     * id and pid are ints that read 0 until set, so a pid of 0 cannot be told apart from an unset
     * one.
     */
    public int id;

    @Override
    public String toString() {
        return "NewAddressBean{" +
                "province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", name='" + name + '\'' +
                ", addressCode=" + addressCode +
                ", pinYin='" + pinYin + '\'' +
                ", py='" + py + '\'' +
                ", pid=" + pid +
                ", isHotCity=" + isHotCity +
                ", level=" + level +
                ", fullName='" + fullName + '\'' +
                ", id=" + id +
                '}';
    }
}
