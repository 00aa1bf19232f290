/*
 * Carries the user name, password and message code of a login request; the class exposes setters
 * only, and each setter simply stores its argument in the matching field.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

/**
 * Login request body. messageCode stays null for a password login.
 */
public class User extends BaseBean {

    private String userName;
    private String password;
    private String messageCode;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }
}
