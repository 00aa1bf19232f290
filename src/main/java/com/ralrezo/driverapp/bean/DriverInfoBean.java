/*
 * Holds identity and driving licence details as plain public fields, with no accessors and no
 * BaseBean parent. toString prints every field on one line.
 */
package com.ralrezo.driverapp.bean;

public class DriverInfoBean {
    /**
     * The three picture ids are int, so they read 0 until assigned, and 0 cannot be told apart
     * from a real id of 0.
     */
    public int personalHeadPhtoId;
    public int personalTailPhtoId;
    public int driverLicensePicId;
	public String name;
    /**
     * sex is an int code, and its values are not defined in this class.
     */
    public int sex;
    public String nation;
    public String birthDay;
	public String address;
	public String cardId;
	public String partMent;//发证机关
    public String endDay;//有效期限
    public String carTyp;
	public String licenseId;
    public String liceseEndDay;//有效日期
    public String driverLicenseNum;

    @Override
    public String toString() {
        return "DriverInfoBean{" +
                "personalHeadPhtoId=" + personalHeadPhtoId +
                ", personalTailPhtoId=" + personalTailPhtoId +
                ", driverLicensePicId=" + driverLicensePicId +
                ", name='" + name + '\'' +
                ", sex=" + sex +
                ", nation='" + nation + '\'' +
                ", birthDay='" + birthDay + '\'' +
                ", address='" + address + '\'' +
                ", cardId='" + cardId + '\'' +
                ", partMent='" + partMent + '\'' +
                ", endDay='" + endDay + '\'' +
                ", carTyp='" + carTyp + '\'' +
                ", licenseId='" + licenseId + '\'' +
                ", liceseEndDay='" + liceseEndDay + '\'' +
                ", driverLicenseNum='" + driverLicenseNum + '\'' +
                '}';
    }
}
