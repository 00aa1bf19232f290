/*
 * One published empty-truck listing, read-only through getters: title, car plate, route ends, time
 * window, load and price.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Published empty-truck resource (result.items of carResource/GetPagesAPP). price is boxed and
 * may be null.
 */
public class CarResourceBean extends BaseBean {

    private int id;
    private String title;
    private String carNum;
    private String fromAddress;
    private String toAddress;
    /**
     * Both times stay as the strings received; no parsing or time-zone handling happens in this
     * class.
     */
    private String startTime;
    private String endTime;
    private double loads;
    /**
     * Assigning getPrice() to a double unboxes it, and unboxing null throws NullPointerException.
     * Test for null before any arithmetic or formatting.
     */
    private Double price;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getLoads() {
        return loads;
    }

    public Double getPrice() {
        return price;
    }
}
