package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Shipper or consignee info of an e-waybill. No field of it is read.
 */
public class ExtCusInfo extends BaseBean {
}
