package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Waybill log row of RankWaybillInfoBean.waybillLog: time and text, shown by
 * WaybillInfoLogAdapterRank.
 */
public class ForWaybillLogListDtoRank extends BaseBean {

    private String createDate;
    private String content;

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }
}
