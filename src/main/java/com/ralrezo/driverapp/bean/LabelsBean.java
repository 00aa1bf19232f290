package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Evaluation label (praise or complaint tag) from the dictionary, saved as "goodLabels"/"badLabels".
 * The evaluate screen shows the name and posts the value.
 */
public class LabelsBean extends BaseBean {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
