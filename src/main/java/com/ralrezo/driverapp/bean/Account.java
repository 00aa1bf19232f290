package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Login credentials remembered on the device (saved under "Account" in SharedPreferences).
 * passWord is kept as typed; userName1 is the display name.
 */
public class Account extends BaseBean {

    private String userName;
    private String passWord;
    private String userName1;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getUserName1() {
        return userName1;
    }

    public void setUserName1(String userName1) {
        this.userName1 = userName1;
    }
}
