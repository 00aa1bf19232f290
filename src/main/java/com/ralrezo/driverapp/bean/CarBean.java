/*
 * One of the driver's cars, read mostly through getters. Its photos arrive as CreateJFileDtoBean
 * file descriptors rather than ready URLs. Of the two list flags, only choose has a setter; have
 * can be read but not changed through this class.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Driver car (result.items of the car page queries). choose and have are list flags set on the
 * client, the others come from the server.
 */
public class CarBean extends BaseBean {

    private int id;
    private int auditState;//审核状态
    private String carNum;
    private int carNumType;
    /**
     * Car photo and licence picture as file descriptors. The display URL is built from domain,
     * path and suName, and each field is null when never set.
     */
    private CreateJFileDtoBean carPic;
    private CreateJFileDtoBean licensedCar;
    private int createUserId;
    private String createUserName;
    private String faildReson;
    /**
     * length and ton are primitive doubles, so an unset value reads 0.0.
     */
    private double length;
    private double ton;
    /**
     * Kept as a String here, while AgreementBean holds loadType as an int.
     */
    private String loadType;
    private String staetName;
    private String transportCredentials;
    private String type;
    /**
     * Selection mark for list screens. It starts false and is changed only through setChoose.
     */
    private boolean choose;
    private boolean have;

    public int getId() {
        return id;
    }

    public int getAuditState() {
        return auditState;
    }

    public String getCarNum() {
        return carNum;
    }

    public int getCarNumType() {
        return carNumType;
    }

    public CreateJFileDtoBean getCarPic() {
        return carPic;
    }

    public CreateJFileDtoBean getLicensedCar() {
        return licensedCar;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getFaildReson() {
        return faildReson;
    }

    public double getLength() {
        return length;
    }

    public double getTon() {
        return ton;
    }

    public String getLoadType() {
        return loadType;
    }

    public String getStaetName() {
        return staetName;
    }

    public String getTransportCredentials() {
        return transportCredentials;
    }

    public String getType() {
        return type;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isHave() {
        return have;
    }
}
