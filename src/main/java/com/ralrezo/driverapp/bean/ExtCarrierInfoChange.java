package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Pending carrier change on a waybill: its type and state.
 */
public class ExtCarrierInfoChange extends BaseBean {

    private int type;
    private int state;

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }
}
