/*
 * Carries one queue entry's data as private fields behind getter and setter pairs that only store
 * and return values. waitCount is the only numeric field; every other field, flags and status
 * included, is a String, so checks against them are string comparisons and an unset field reads
 * null.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * The doc comment below names four keys; the other seven fields exist here without being listed
 * there.
 */
public class LineUpData extends BaseBean {

    /**
     * carNum : string
     * forBillCode : string
     * gatE_CONTROL_IN_DESCR : string
     * gatE_CONTROL_IN : string
     */
    private int waitCount;
    private String multiLine;
    private String acceptance;
    private String currentId;
    /**
     * This flag is kept as text, not boolean, so a caller must compare its string value, and it
     * reads null when never set.
     */
    private String entryeD_FLAG;
    private String status;
    private String seQ_ID;
    private String carNum;
    private String forBillCode;
    private String gatE_CONTROL_IN_DESCR;
    private String gatE_CONTROL_IN;

    public String getMultiLine() {
        return multiLine;
    }

    public void setMultiLine(String multiLine) {
        this.multiLine = multiLine;
    }

    public String getAcceptance() {
        return acceptance;
    }

    public void setAcceptance(String acceptance) {
        this.acceptance = acceptance;
    }

    public String getCurrentId() {
        return currentId;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    public String getEntryeD_FLAG() {
        return entryeD_FLAG;
    }

    public void setEntryeD_FLAG(String entryeD_FLAG) {
        this.entryeD_FLAG = entryeD_FLAG;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSeQ_ID() {
        return seQ_ID;
    }

    public void setSeQ_ID(String seQ_ID) {
        this.seQ_ID = seQ_ID;
    }

    /**
     * Returns 0 when never set, the same as an explicit 0, since the int field has no null state.
     */
    public int getWaitCount() {
        return waitCount;
    }

    public void setWaitCount(int waitCount) {
        this.waitCount = waitCount;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getForBillCode() {
        return forBillCode;
    }

    public void setForBillCode(String forBillCode) {
        this.forBillCode = forBillCode;
    }

    public String getGatE_CONTROL_IN_DESCR() {
        return gatE_CONTROL_IN_DESCR;
    }

    public void setGatE_CONTROL_IN_DESCR(String gatE_CONTROL_IN_DESCR) {
        this.gatE_CONTROL_IN_DESCR = gatE_CONTROL_IN_DESCR;
    }

    public String getGatE_CONTROL_IN() {
        return gatE_CONTROL_IN;
    }

    public void setGatE_CONTROL_IN(String gatE_CONTROL_IN) {
        this.gatE_CONTROL_IN = gatE_CONTROL_IN;
    }
}
