package com.ralrezo.driverapp.bean;

/**
 *  添加车辆数据
 */
public class NewAddCarInfo {
    /**
     * id:车辆id
     */
    public int id;

    /**
     * carPhotoId : 车牌照片Id
     * drivingPhtoId : 行驶证照片Id
     * frontSubPageId : 行驶证正面照片Id
     * backSubPageId : 行驶证反面照片Id
     * carNumber : 车牌号 | 对应请求dto参数 lpn
     * carLangth : 车长(单位) | 对应请求dto参数 cl
     * ton : 载重(单位) | 对应请求dto参数 cll
     * drivingCarName : 行驶证名称 | 对应请求dto参数 cln
     * carModel : 车辆型号
     * carBrandModel : 车辆品牌型号
     * usageProperty : 使用性质
     * engineNumber : 发动机号
     * carriageNumber : 车架号
     * registrationDate : 注册日期
     * periodStartDate : 有效期开始时间
     * periodEndDate : 有效期结束时间
     */
    public int carPhotoId;
    /**
     * Photo ids are ints and read 0 until set, so 0 cannot be told apart from a real id of 0.
     */
    public int drivingPhtoId;
    public int frontSubPageId;
    public int backSubPageId;
    /**
     * Per the notes above, carNumber, carLangth, ton and drivingCarName correspond to request
     * parameters lpn, cl, cll and cln. Keep the field names and that list in step when renaming.
     */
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

    /**
     * Prints every field, including engine and carriage numbers, so anything that logs this string
     * records them.
     */
    @Override
    public String toString() {
        return "NewAddCarInfo{" +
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
                '}';
    }
}
