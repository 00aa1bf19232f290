package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

import java.util.List;

/**
 * City level of the address tree; holds the city's districts.
 */
public class CitiesBean extends BaseBean {

    private int id;
    private String cityName;
    private List<BoroughsBean> boroughs;

    public int getId() {
        return id;
    }

    public String getCityName() {
        return cityName;
    }

    public List<BoroughsBean> getBoroughs() {
        return boroughs;
    }
}
