/*
 * Carries one driver entry: ids, name, phone, a creation time string, the state and s codes, and a
 * head picture held both as a file object and as an id. Every field uses a wrapper type, so any of
 * them may be null, and unboxing one into a primitive throws NullPointerException.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

public class CopilotApplyBean extends BaseBean {
    private Integer driverId;
    private String drvierName;
    private String driverPhone;
    private String createTime;
    private Integer state;
    private Integer s;
    /**
     * headPic and headPortraitId are set independently, and nothing keeps the id equal to the
     * picture's own id.
     */
    private CreateJFileDtoBean headPic;
    private Integer headPortraitId;
    private Integer id;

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
