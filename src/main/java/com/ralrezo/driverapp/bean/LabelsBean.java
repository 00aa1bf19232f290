package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Evaluation label (praise or complaint tag), saved as "goodLabels"/"badLabels". No field of it is
 * read.
 */
public class LabelsBean extends BaseBean {
}
