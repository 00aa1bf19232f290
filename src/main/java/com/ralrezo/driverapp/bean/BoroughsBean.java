package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * District level of the address tree (ProvinceBean → CitiesBean → BoroughsBean).
 */
public class BoroughsBean extends BaseBean {

    private int id;
    private String boroughName;

    public int getId() {
        return id;
    }

    public String getBoroughName() {
        return boroughName;
    }
}
