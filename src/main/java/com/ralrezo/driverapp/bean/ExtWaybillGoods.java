/*
 * One goods line of a waybill, read-only. BidDetailsBean.ExtWaybillGoodsesBean subclasses it
 * without adding fields.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * One goods line of a waybill: name, weight and dimensions.
 */
public class ExtWaybillGoods extends BaseBean {

    private String proName;
    /**
     * Weight and the three dimensions are primitive doubles, so a missing value reads 0.0.
     */
    private double weight;
    private double length;
    private double width;
    private double height;

    public String getProName() {
        return proName;
    }

    public double getWeight() {
        return weight;
    }

    public double getLength() {
        return length;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
