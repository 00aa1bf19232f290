/*
 * Callbacks a presenter uses to drive its screen: loading and message display, failure
 * placeholder, forced re-login, and access to the host Activity.
 */
package com.ralrezo.driverapp.base;

import android.app.Activity;

public interface BaseView {

    void showLoading(String msg,boolean isOutSide);
    void hideLoading();
    void showDialog(String msg);
    //与BaseFragment里面的一样
    void showError(String msg);
    void showToast(String msg);
    void loadFail();// 请求失败调用，统一显示加载失败的图

    void skipToLogin(boolean isOutSide);

    Activity getAcivityyy();

}
