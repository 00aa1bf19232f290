/*
 * Holds one 副手 (deputy) record as private boxed fields with getter and setter pairs that only
 * store and return values. Because every numeric field is an Integer, an unset value reads null
 * rather than 0, and unboxing it, for example into an int or in a switch, throws
 * NullPointerException.
 */
package com.ralrezo.driverapp.bean;

/**
 * 我的副手数据model
 */
public class MyCopilotBean {
    /**
     * state : 0
     * s : 1
     * createTime : 副手创建时间
     * headPic : 副手图片
     * headPortraitId
     * id : 副手id
     */

    private Integer driverId;//司机id
    private String drvierName;//司机姓名
    private String driverPhone;//司机电话
    /**
     * Compare with equals or after a null check: state == 1 unboxes and throws when state is null.
     */
    private Integer state;//0:副手申请中 1:已成为副手 2:申请副手被拒绝
    private Integer s;
    private String createTime;
    /**
     * headPic holds a CreateJFileDtoBean while headPortraitId holds a separate Integer id; neither
     * setter updates the other.
     */
    private CreateJFileDtoBean headPic;
    private Integer headPortraitId;
    private Integer id;//副手id

    public Integer getDriverId() {
        return driverId;
    }

    public void setDriverId(Integer driverId) {
        this.driverId = driverId;
    }

    public String getDrvierName() {
        return drvierName;
    }

    public void setDrvierName(String drvierName) {
        this.drvierName = drvierName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getS() {
        return s;
    }

    public void setS(Integer s) {
        this.s = s;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public CreateJFileDtoBean getHeadPic() {
        return headPic;
    }

    public void setHeadPic(CreateJFileDtoBean headPic) {
        this.headPic = headPic;
    }

    public Integer getHeadPortraitId() {
        return headPortraitId;
    }

    public void setHeadPortraitId(Integer headPortraitId) {
        this.headPortraitId = headPortraitId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
