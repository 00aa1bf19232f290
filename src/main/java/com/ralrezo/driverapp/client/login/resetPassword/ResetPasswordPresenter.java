/*
 * Sends the two reset-password requests through apiStrores and reports the outcome to the attached
 * view. Each request builds a string map and subscribes on the io scheduler. It observes on the
 * Android main thread, so the success handler can touch views. The handler checks isViewAttached
 * before each view call, because the screen may be gone by the time the response arrives.
 */
package com.ralrezo.driverapp.client.login.resetPassword;

import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.Account;
import com.ralrezo.driverapp.client.DataModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ResetPasswordPresenter extends DataBasePresenter<ResetPasswordContract.View> implements ResetPasswordContract.Presenter {
    @Override
    public void getAuthCode(final String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // Sends the literal string "false" under isRegister along with the phone.
        params.put("isRegister", "false");
        // The request runs on the io scheduler, and its result is delivered on the main thread.
        apiStrores.getregsiterCodeTms(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject o) {
                        if (isViewAttached()) {
                            getView().showToast("获取验证码成功！");
                        }
                        if (isViewAttached()) {
                            getView().showDownTimeButton();
                        }
                    }
                });
    }

    @Override
    public void forgetPassword(final String phone, String phoneCode, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("phoneCode", phoneCode);
        params.put("password", password);
        // Only the phone, the code and the first password are sent; the confirmation was checked
        // by the view.
        apiStrores.forgetPasswordTms(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject o) {
                        if (isViewAttached()) {
                            getView().showToast("新密码设置成功！");
                        }
                        // The phone is saved as the account user name whether or not the view is
                        // still attached.
                        Account account = new Account();
                        account.setUserName(phone);
                        DataModel.getInstance().setAccount(account);
                        // Asks the view to leave the screen only after the account has been
                        // stored.
                        if (isViewAttached()) {
                            getView().reterunLoagin();
                        }
                    }
                });
    }
}
