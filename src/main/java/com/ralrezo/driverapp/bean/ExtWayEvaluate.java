package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Evaluation record of a waybill. No field of it is read.
 */
public class ExtWayEvaluate extends BaseBean {
}
