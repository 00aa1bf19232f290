package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * One contract row of the pan registration picker (result.items of SearchChumenContract).
 * Travels back to the registration screen as an Intent extra.
 */
public class AgreementBean extends BaseBean {

    private String number;//合同号
    private String proName;
    private String sender;
    private String receiver;
    private int loadType;

    public String getNumber() {
        return number;
    }

    public String getProName() {
        return proName;
    }

    public String getSender() {
        return sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public int getLoadType() {
        return loadType;
    }
}
