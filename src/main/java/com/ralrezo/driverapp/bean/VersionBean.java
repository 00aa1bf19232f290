package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * App update info. update is null when the server leaves it out; later is a local flag set when
 * the user postpones the update.
 */
public class VersionBean extends BaseBean {

    private int versionCode;
    private String versionName;
    private String filePath;//apk地址
    private String remark;
    private Boolean update;//强制更新
    private boolean later;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getRemark() {
        return remark;
    }

    public Boolean getUpdate() {
        return update;
    }

    public boolean isLater() {
        return later;
    }

    public void setLater(boolean later) {
        this.later = later;
    }
}
