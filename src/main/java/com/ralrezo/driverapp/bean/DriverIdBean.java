package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * One co-driver id of a group bid request, sent as {"driverId": …}.
 */
public class DriverIdBean extends BaseBean {

    private Integer driverId;

    public void setDriverId(Integer driverId) {
        this.driverId = driverId;
    }
}
