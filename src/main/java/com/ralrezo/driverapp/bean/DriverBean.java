package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Old driver profile. No field of it is read.
 */
public class DriverBean extends BaseBean {
}
