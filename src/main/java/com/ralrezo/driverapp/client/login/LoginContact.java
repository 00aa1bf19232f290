/*
 * Declares the login screen's two sides: the presenter takes credentials, a phone number, or a
 * phone-and-code pair, and the view exposes the navigation, saved-account display and
 * verification-step callbacks that the presenter drives.
 */
package com.ralrezo.driverapp.client.login;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.Account;

public interface LoginContact {

    interface Prenter extends BasePresenter {
        void login(String userName, String passWord);
        void checkFistLogin(String phone, String code);
        void fistLoginSendMsg(String phone);
    }

    interface View extends BaseView {
        void skipToMainActivty();
        void skipToMainNewActivity();
        void skipToRegisterActivity();
        void skipToResetPasswordActivity();
        void showSavedAccount(Account account);
        void firstLoginAndCheckPhone();
        void showDownTimeButton();
    }
}
