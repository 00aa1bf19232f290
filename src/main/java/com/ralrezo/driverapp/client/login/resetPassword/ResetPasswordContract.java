package com.ralrezo.driverapp.client.login.resetPassword;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;

/**
 * MVP contract for resetting a forgotten password. The view shows the countdown and goes back to
 * login, and the presenter sends the two requests.
 */
public interface ResetPasswordContract {
    interface View extends BaseView {
        /**
         * 显示倒计时
         */
        void showDownTimeButton();

        /**
         * 重置密码成功，返回登录界面
         */
        void reterunLoagin();
    }

    /**
     * Both calls expect input the view has already checked, because neither presenter method
     * validates its arguments.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取验证码
         *
         * @param phone 电话号码
         */
        void getAuthCode(String phone);

        /**
         * 忘记密码重置
         *
         * @param phone      电话号码
         * @param phoneCode  验证码
         * @param newpssword 新密码
         */
        void forgetPassword(String phone, String phoneCode, String newpssword);
    }
}
