package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

import java.util.List;

/**
 * Package names of mock-location apps, as the server lists them.
 */
public class MockPackageBean extends BaseBean {

    private List<String> packageName;

    public List<String> getPackageName() {
        return packageName;
    }
}
