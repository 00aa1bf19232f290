/*
 * Holds one exit permit: its type, name, pieces, validity start and end, a remark and an out time,
 * all as strings. Each getter returns its field and each setter replaces it directly, with no
 * checks or conversions.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

public class ExitTicketsDto extends BaseBean {
    private String exitPermitType;
    private String name;
    /**
     * pieces is a string, so a count is stored as text and is never checked to be numeric.
     */
    private String pieces;

    public String getPieces() {
        return pieces;
    }

    public void setPieces(String pieces) {
        this.pieces = pieces;
    }

    public String getEffectTimeFrom() {
        return effectTimeFrom;
    }

    public void setEffectTimeFrom(String effectTimeFrom) {
        this.effectTimeFrom = effectTimeFrom;
    }

    public String getEffectTimeTo() {
        return effectTimeTo;
    }

    public void setEffectTimeTo(String effectTimeTo) {
        this.effectTimeTo = effectTimeTo;
    }

    /**
     * The validity bounds are two separate strings. Nothing checks that effectTimeFrom comes
     * before effectTimeTo, or that either is a valid time at all.
     */
    private String effectTimeFrom;
    private String effectTimeTo;
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExitPermitType() {
        return exitPermitType;
    }

    public void setExitPermitType(String exitPermitType) {
        this.exitPermitType = exitPermitType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    private String outTime;

}
