package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Organisation or goods name row of the pan pickers: name, code and the out-of-skin flag.
 */
public class PanGoodsNameBean extends BaseBean {

    private String orgName;
    private String orG_CODE;
    private boolean isOutOfSkin;

    public String getOrgName() {
        return orgName;
    }

    public String getOrG_CODE() {
        return orG_CODE;
    }

    public boolean isOutOfSkin() {
        return isOutOfSkin;
    }
}
