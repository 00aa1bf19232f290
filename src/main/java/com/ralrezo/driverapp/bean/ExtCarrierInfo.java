package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Carrier info of an e-waybill. No field of it is read.
 */
public class ExtCarrierInfo extends BaseBean {
}
