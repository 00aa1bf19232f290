/*
 * Pairs the roles of the registration screen: the presenter requests a code and submits the
 * registration, and the view answers with toasts, the code countdown and a return once
 * registration succeeds.
 */
package com.ralrezo.driverapp.client.login.register;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;

public interface RegisterContract
{
    interface Presenter extends BasePresenter
    {
        void getAuthCode(String phone);  //获取验证码

        void register(String name,String phone,String code,String password);
    }

    interface View extends BaseView
    {
        void reterunLoagin();  //注册成功

        void setDownTimeButtonClickable(boolean clickable);   //设置验证码按钮是否可点击

        void showDownTimeButton();  //展示验证码倒计时
    }
}
