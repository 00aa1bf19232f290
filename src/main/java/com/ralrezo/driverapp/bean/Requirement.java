/*
 * Labels and remark as plain strings, read-only here. BidDetailsBean.RequirementBean extends it
 * with car type and length.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Transport requirements of an e-waybill.
 */
public class Requirement extends BaseBean {

    private String labels;
    private String remark;

    public String getLabels() {
        return labels;
    }

    public String getRemark() {
        return remark;
    }
}
