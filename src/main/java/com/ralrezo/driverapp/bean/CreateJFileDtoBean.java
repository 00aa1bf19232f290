package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Stored file as the server describes it. The image URL is domain + path + suName.
 */
public class CreateJFileDtoBean extends BaseBean {

    private int id;
    private String name;
    private String domain;
    private String path;
    private String suName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDomain() {
        return domain;
    }

    public String getPath() {
        return path;
    }

    public String getSuName() {
        return suName;
    }
}
