/*
 * Holds one driver entry: nullable Integer ids and state values, name and phone text, a head
 * picture object and a creation time, each behind a plain getter and setter. It extends no base
 * class.
 */
package com.ralrezo.driverapp.bean;

public class SearchCarbean {
    /**
     * Integer wrappers, so an unset value is null rather than 0. Unboxing one into an int while it
     * is null throws a NullPointerException.
     */
    private Integer driverId;
    private String drvierName;
    private String driverPhone;
    /**
     * headPic and headPortraitId are stored separately; setting one does not update the other.
     */
    private CreateJFileDtoBean headPic;
    private Integer headPortraitId;
    private Integer id;
    private Integer s;
    private Integer state;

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

    /**
     * Declared after the accessors that use it, which Java allows; it behaves like the fields
     * above and is null until set.
     */
    private String createTime;

}
