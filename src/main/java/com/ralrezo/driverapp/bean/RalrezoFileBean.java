package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Result of a file upload. id is the file id sent back with loading and unloading requests.
 */
public class RalrezoFileBean extends BaseBean {

    private Integer id;
    private String name;
    private String path;
    private String surName;
    private boolean success;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
