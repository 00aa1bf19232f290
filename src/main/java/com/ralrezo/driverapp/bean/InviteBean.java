/*
 * Holds one invited driver's record as plain mutable state: every private field has a getter and
 * setter pair that only reads or overwrites it, with no validation, copying or derived values. The
 * fields follow the keys in the class doc comment, plus createDate, which that list does not name.
 * Six fields are typed Object, so callers get back whatever was stored and must check its runtime
 * type before use.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * 邀请司机数据
 */
public class InviteBean extends BaseBean{
    /**
     * isActive : true
     * name : string
     * phone : string
     * email : 注册邮箱
     * driverLicenseNum : 驾驶证号
     * state : 用户状态
     * faildReson : 实名认证失败原因
     * userName : 用户名
     * lastLoginDate : 最后登陆时间
     * loginState : true
     * createDateStr : 创建时间  年-月-日 格式
     * transportState : 运输状态
     * auditMan :  审核人
     * userAgent : useragent
     * order : 排序
     * extCumulativeNumber : 累计派车次数
     * extCumulativeWeight : 累计派车吨数
     * extEvaluationScore : 评价分数
     * extPerformanceRate : 履约率
     * id : 1
     */

    private boolean isActive;
    private String name;
    private String phone;
    /**
     * Typed Object rather than String, so any value can be stored here; getEmail returns it
     * unchanged, and a caller expecting text has to check or cast it; it stays null until set.
     */
    private Object email;
    private Object driverLicenseNum;
    /**
     * A plain int code with no range check in setState; when never set it reads 0, which cannot be
     * told apart from a real 0 state.
     */
    private int state;
    private Object faildReson;
    private String userName;
    private Object lastLoginDate;
    private boolean loginState;
    /**
     * Kept alongside createDateStr as a separate String; setting one does not update the other, so
     * the two can disagree.
     */
    private String createDate;
    private Object createDateStr;
    private int transportState;
    private Object auditMan;
    private String userAgent;
    private int order;
    /**
     * The four ext counters are ints, so they hold whole numbers only and read 0 when unset; a
     * value such as 12.5 has no exact form in these fields.
     */
    private int extCumulativeNumber;
    private int extCumulativeWeight;
    private int extEvaluationScore;
    private int extPerformanceRate;
    private int id;

    /**
     * JavaBeans-style introspection derives the property name isActive from this getter and
     * setIsActive, matching the field name.
     */
    public boolean isIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public Object getDriverLicenseNum() {
        return driverLicenseNum;
    }

    public void setDriverLicenseNum(Object driverLicenseNum) {
        this.driverLicenseNum = driverLicenseNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns the stored reference as is, or null when never set.
     */
    public Object getFaildReson() {
        return faildReson;
    }

    public void setFaildReson(Object faildReson) {
        this.faildReson = faildReson;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Object getLastLoginDate() {
        return lastLoginDate;
    }

    public void setLastLoginDate(Object lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public boolean isLoginState() {
        return loginState;
    }

    public void setLoginState(boolean loginState) {
        this.loginState = loginState;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public Object getCreateDateStr() {
        return createDateStr;
    }

    public void setCreateDateStr(Object createDateStr) {
        this.createDateStr = createDateStr;
    }

    public int getTransportState() {
        return transportState;
    }

    public void setTransportState(int transportState) {
        this.transportState = transportState;
    }

    public Object getAuditMan() {
        return auditMan;
    }

    public void setAuditMan(Object auditMan) {
        this.auditMan = auditMan;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Stored as given; nothing in this class sorts by it or checks it.
     */
    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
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

    public int getExtEvaluationScore() {
        return extEvaluationScore;
    }

    public void setExtEvaluationScore(int extEvaluationScore) {
        this.extEvaluationScore = extEvaluationScore;
    }

    public int getExtPerformanceRate() {
        return extPerformanceRate;
    }

    public void setExtPerformanceRate(int extPerformanceRate) {
        this.extPerformanceRate = extPerformanceRate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
