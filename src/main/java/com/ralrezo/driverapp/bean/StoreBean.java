/*
 * Store item assembled on the client through setters and shown through getters. merchant can be
 * set but has no getter in this class.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Store item built on the client: image resource (0 for none), description, merchant and price.
 */
public class StoreBean extends BaseBean {

    private int imageResId;
    private String describe;
    private String merchant;
    /**
     * Price is a display string, so no arithmetic or currency formatting happens here.
     */
    private String price;

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
