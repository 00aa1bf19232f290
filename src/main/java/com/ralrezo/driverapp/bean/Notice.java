/*
 * Stores two strings and four ints behind private fields with plain getters and setters and no
 * other logic, and it extends BaseBean. Nothing has a default, so the ints start at 0 and filter
 * and sorting start at null until set.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

public class Notice extends BaseBean{
    private String filter;
    private int type;//消息类型
    private int machineType;//App类型
    private String sorting;
    /**
     * maxResultCount and skipCount are stored as given; zero or negative values are not rejected.
     */
    private int maxResultCount;
    private int skipCount;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMachineType() {
        return machineType;
    }

    public void setMachineType(int machineType) {
        this.machineType = machineType;
    }

    public String getSorting() {
        return sorting;
    }

    public void setSorting(String sorting) {
        this.sorting = sorting;
    }

    public int getMaxResultCount() {
        return maxResultCount;
    }

    public void setMaxResultCount(int maxResultCount) {
        this.maxResultCount = maxResultCount;
    }

    public int getSkipCount() {
        return skipCount;
    }

    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }
}
