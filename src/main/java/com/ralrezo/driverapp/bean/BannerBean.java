package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Banner of the home and store pages (result.items of GetBanners). A subTitle of "帮助手册"
 * marks the help entry.
 */
public class BannerBean extends BaseBean {

    private String bannerPath;
    private String subTitle;

    public String getBannerPath() {
        return bannerPath;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
