package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Waybill log row of RankWaybillInfoBean.waybillLogs. No field of it is read.
 */
public class ForWaybillLogListDto extends BaseBean {
}
