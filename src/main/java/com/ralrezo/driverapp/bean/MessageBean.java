package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Old banner item: a local image resource id or a remote banner path.
 */
public class MessageBean extends BaseBean {

    private String bannerPath;
    private int imgPath;

    public String getBannerPath() {
        return bannerPath;
    }

    public int getImgPath() {
        return imgPath;
    }
}
