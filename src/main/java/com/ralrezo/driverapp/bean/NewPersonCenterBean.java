/*
 * Holds one profile record: an int id, name, portrait picture string, phone, two int counts and an
 * int audit state. Each field is public and also has a getter and setter that read or write it
 * directly with no checks, so direct assignment and the setters are interchangeable. Unset ints
 * read as 0 and unset strings as null.
 */
package com.ralrezo.driverapp.bean;

import java.io.Serializable;

public class NewPersonCenterBean implements Serializable {

    public int id;
    public String name;
    public String headPortraitPic;
    public String phone;
    public int carCount;
    public int waybillCount;
    /**
     * auditState is a plain int; this class gives its values no meaning, and it reads 0 until
     * assigned.
     */
    public int auditState;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPortraitPic() {
        return headPortraitPic;
    }

    public void setHeadPortraitPic(String headPortraitPic) {
        this.headPortraitPic = headPortraitPic;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCarCount() {
        return carCount;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    public int getWaybillCount() {
        return waybillCount;
    }

    public void setWaybillCount(int waybillCount) {
        this.waybillCount = waybillCount;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }


    /**
     * toString prints every field and wraps each string in single quotes, so a null name appears
     * as name='null'.
     */
    @Override
    public String toString() {
        return "NewPersonCenterBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", headPortraitPic='" + headPortraitPic + '\'' +
                ", phone='" + phone + '\'' +
                ", carCount=" + carCount +
                ", waybillCount=" + waybillCount +
                ", auditState=" + auditState +
                '}';
    }
}
