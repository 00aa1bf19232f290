/*
 * Declares how the account-change screen and its presenter talk: the presenter requests
 * verification codes and submits the change, and the view shows the results.
 */
package com.ralrezo.driverapp.client.login.changeacount;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;

public interface ChangeAcountContract {
    interface View extends BaseView {
        void setAcouut(String phone);

        void returnLogin();

        /**
         * type is 1 for the old-phone code button and 2 for the new-phone one.
         */
        void showDownTimeButton(int type);
    }

    interface Presenter extends BasePresenter {
        //获取原手机号的验证码
        void getOldCode(String Phone);

        //获取新手机号的验证码
        void getNewCode(String Phone);

        void getAuthCode(String Phone, int type);

        //账号变更请求接口
        void changeAcount(String oldPhone, String oldCode, String Phone, String authCode);

    }
}
