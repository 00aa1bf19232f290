package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Dictionary item (car type or load type) with its display name.
 */
public class CarTypeBean extends BaseBean {

    private String name;

    public String getName() {
        return name;
    }
}
