package com.ralrezo.driverapp.bean;

/**
 * One row of the bid history and won-bid lists: the bid and grab record, with its closing time as
 * text.
 */
public class HistoryBidBean extends BidGrabBean {

    private String endTimeStr;

    public String getEndTimeStr() {
        return endTimeStr;
    }
}
