/*
 * Holds one car's full detail as public fields with no accessors and a toString that prints every
 * field. Each photo is kept twice, as an int id and as a String URL, and nothing here links or
 * checks the pair. Unlike NewCarBean, the class does not implement Serializable.
 */
package com.ralrezo.driverapp.bean;

/**
 *  车辆详细数据信息
 */
public class NewCarDetailBean{

    /**
     * carPhotoId : 车头照片Id
     * drivingPhtoId : 行驶证照片Id
     * frontSubPageId : 行驶证 正面照片Id
     * backSubPageId : 行驶证 反面照片Id
     * carPhotoPic : 车头照片url
     * drivingPhtoPic : 行驶证照片url
     * frontSubPagePic : 行驶证正面照片url
     * backSubPagePic : 行驶证反面照片url
     * id : 车辆id
     */
    public int id;
    /**
     * Ids are ints, so an absent photo id reads 0 rather than null.
     */
    public int carPhotoId;
    public int drivingPhtoId;
    public int frontSubPageId;
    public int backSubPageId;
    public String carNumber;
    public double carLangth;
    public double ton;
    public String drivingCarName;
    public String carModel;
    public String carBrandModel;
    public String usageProperty;
    public String engineNumber;
    public String carriageNumber;
    public String registrationDate;
    public String periodStartDate;
    public String periodEndDate;
    public String carPhotoPic;
    public String drivingPhtoPic;
    public String frontSubPagePic;
    public String backSubPagePic;
    /**
     * remark is not among the keys in the doc comment and, like the other Strings, reads null
     * until assigned.
     */
    public String remark;


    @Override
    public String toString() {
        // Concatenation turns unset fields into text: a fresh instance prints id=0, carLangth=0.0
        // and carNumber='null', so a null and the word null look alike; new fields must be added
        // here by hand.
        return "NewCarDetailBean{" +
                "id=" + id +
                ", carPhotoId=" + carPhotoId +
                ", drivingPhtoId=" + drivingPhtoId +
                ", frontSubPageId=" + frontSubPageId +
                ", backSubPageId=" + backSubPageId +
                ", carNumber='" + carNumber + '\'' +
                ", carLangth=" + carLangth +
                ", ton=" + ton +
                ", drivingCarName='" + drivingCarName + '\'' +
                ", carModel='" + carModel + '\'' +
                ", carBrandModel='" + carBrandModel + '\'' +
                ", usageProperty='" + usageProperty + '\'' +
                ", engineNumber='" + engineNumber + '\'' +
                ", carriageNumber='" + carriageNumber + '\'' +
                ", registrationDate='" + registrationDate + '\'' +
                ", periodStartDate='" + periodStartDate + '\'' +
                ", periodEndDate='" + periodEndDate + '\'' +
                ", carPhotoPic='" + carPhotoPic + '\'' +
                ", drivingPhtoPic='" + drivingPhtoPic + '\'' +
                ", frontSubPagePic='" + frontSubPagePic + '\'' +
                ", backSubPagePic='" + backSubPagePic + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
