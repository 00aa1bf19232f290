package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Push message parsed from the Getui payload. pushId is the notification id, pushType picks the
 * jump (AddDispatch opens the waybill tab).
 */
public class GtPushBean extends BaseBean {

    private int pushId;
    private String pushType;
    private String title;
    private String content;

    public int getPushId() {
        return pushId;
    }

    public void setPushId(int pushId) {
        this.pushId = pushId;
    }

    public String getPushType() {
        return pushType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
