/*
 * Holds one shipper account: identity and contact text, state and type codes, three boolean flags,
 * and running totals and scores. Each field sits behind a getter and setter that store or return
 * the value as given. Nothing is derived or checked here, so totals such as extCumulativeNumber
 * and extEvaluationScore change only when a caller sets them. Primitive fields start at 0, 0.0 or
 * false, and String fields start at null.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

public class ShipperBean extends BaseBean  {
    private int id;
    private String name;
    private String surname;
    private int state;
    private String createDate;
    /**
     * Because the field itself starts with "is", its accessors are named isIsDisable and
     * setIsDisable, and isActive and isDeleted follow the same pattern. Code that calls
     * isDisable() will not find a method here.
     */
    private boolean isDisable;
    private String email;
    private String companyPictures;
    private String headPortrait;
    private String address;
    /**
     * Kept apart from the address text above; changing one does not update the other.
     */
    private int addressId;
    private String legalPersonName;
    private String mainBusiness;
    private int authType;
    private boolean isActive;
    private boolean isDeleted;
    private int userType;
    /**
     * An int counter that starts at 0 and is only replaced through its setter, never incremented
     * here.
     */
    private int abandonTransNumber;
    private int extCumulativeNumber;
    /**
     * An int, so only whole numbers fit. Passing a fractional weight needs an explicit cast, which
     * truncates toward zero, so 12.7 becomes 12.
     */
    private int extCumulativeWeight;
    /**
     * A float, while extPerformanceRate below is a double. Mixing them promotes the float to
     * double and shows its rounding error, so 4.7f appears as 4.699999809265137.
     */
    private float extEvaluationScore;
    private double extPerformanceRate;
    private int extEvaluationNumber;

    public boolean isIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public boolean isIsDisable() {
        return isDisable;
    }

    public void setIsDisable(boolean isDisable) {
        this.isDisable = isDisable;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompanyPictures() {
        return companyPictures;
    }

    public void setCompanyPictures(String companyPictures) {
        this.companyPictures = companyPictures;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    /**
     * Returns the stored type code, which is 0 if it was never set; userType below behaves the
     * same way.
     */
    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getAbandonTransNumber() {
        return abandonTransNumber;
    }

    public void setAbandonTransNumber(int abandonTransNumber) {
        this.abandonTransNumber = abandonTransNumber;
    }

    public int getExtCumulativeNumber() {
        return extCumulativeNumber;
    }

    public void setExtCumulativeNumber(int extCumulativeNumber) {
        this.extCumulativeNumber = extCumulativeNumber;
    }

    public int getExtCumulativeWeight() {
        return extCumulativeWeight;
    }

    public void setExtCumulativeWeight(int extCumulativeWeight) {
        this.extCumulativeWeight = extCumulativeWeight;
    }

    public float getExtEvaluationScore() {
        return extEvaluationScore;
    }

    public void setExtEvaluationScore(float extEvaluationScore) {
        this.extEvaluationScore = extEvaluationScore;
    }

    public double getExtPerformanceRate() {
        return extPerformanceRate;
    }

    public void setExtPerformanceRate(double extPerformanceRate) {
        this.extPerformanceRate = extPerformanceRate;
    }

    public int getExtEvaluationNumber() {
        return extEvaluationNumber;
    }

    public void setExtEvaluationNumber(int extEvaluationNumber) {
        this.extEvaluationNumber = extEvaluationNumber;
    }

    /**
     * Returns the primitive id, which reads as 0 until setId is called.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
