/*
 * Sends the login screen's requests through apiStrores and reports back to the attached view. Each
 * request runs on the io scheduler and delivers its result on the Android main thread through a
 * MySubscriber whose onSuccefull receives the response JSON. Every view call is guarded by
 * isViewAttached, since the view may detach before the response arrives. Login state, the saved
 * account, the token and the driver id are written to the shared DataModel singleton, which start
 * later reads to prefill the form.
 */
package com.ralrezo.driverapp.client.login;

import android.content.Context;
import android.util.Log;

import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.Account;
import com.ralrezo.driverapp.bean.User;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.consts.UserState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginPrenter extends DataBasePresenter<LoginContact.View> implements LoginContact.Prenter {

    private Context context;

    public LoginPrenter(Context context) {
        this.context = context;
    }

    @Override
    public void start() {
        super.start();
        // Nothing is shown when no account has been saved yet or the view is detached.
        if (DataModel.getInstance().getAccount() != null && isViewAttached()) {
            getView().showSavedAccount(DataModel.getInstance().getAccount());
        }
    }

    @Override
    public void login(final String userName, final String passWord) {
        final User user = new User();
        user.setUserName(userName);
        user.setPassword(passWord);
        // The message code is set to null for a password login.
        user.setMessageCode(null);
        Log.i("TAG", "登录" + userName);
        // The request runs on io and its callbacks run on the main thread, so the view calls
        // inside them happen on the UI thread.
        apiStrores.loginTms(user).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        try {
                            // The account is stored before the response is parsed, so it stays in
                            // DataModel even when the parsing below fails.
                            Account account = new Account();
                            account.setUserName(userName);
                            account.setPassWord(passWord);
                            DataModel.getInstance().setAccount(account);
                            // "result" holds a JSON object encoded as a string, which is parsed a
                            // second time here. Example: a result of
                            // {"key":"k1","id":7,"driverType":"1"} saves token k1 and driver id 7,
                            // marks the user LOGGED and opens MainActivityNew; any other
                            // driverType opens MainActivity.
                            JSONObject jsonstr = new JSONObject(jsonObject.getString("result"));
                            if (jsonstr.getString("key") != null) {
                                DataModel.getInstance().saveToken(jsonstr.getString("key"));
                            }
                            int driverId = jsonstr.getInt("id");
                            String driverType = jsonstr.getString("driverType");
                            DataModel.getInstance().setUserState(UserState.LOGGED);

                            DataModel.getInstance().saveDriverIdForPan(driverId);

                            //根据司机类型跳转不同页面
                            if (driverType.equals("1")) {
                                if (isViewAttached()) {
                                    getView().skipToMainNewActivity();
                                }
                            } else {
                                if (isViewAttached()) {
                                    getView().skipToMainActivty();
                                }
                            }
                        } catch (Exception e) {
                            // A missing field or a malformed result ends here with a toast; steps
                            // completed before the failure, such as storing the account or the
                            // token, are not undone.
                            e.printStackTrace();
                            if (isViewAttached()) getView().showToast("登录失败");
                        }
                    }

                });
    }

    @Override
    public void checkFistLogin(String phone, String code) {
        Map<String,String> map = new HashMap<>();
        // The phone and code go to the server under the keys phone and code.
        map.put("phone",phone);
        map.put("code",code);
        apiStrores.checkFistLogin(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        // On success the user is marked LOGGED and always sent to MainActivity,
                        // whatever the driver type; the state change happens only while the view
                        // is still attached.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            DataModel.getInstance().setUserState(UserState.LOGGED);
                            getView().skipToMainActivty();
                        }
                    }

                });

    }

    @Override
    public void fistLoginSendMsg(String phone) {
        Map<String,String> map = new HashMap<>();
        // The phone number is sent under the key "id".
        map.put("id",phone);
        apiStrores.fistLoginSendMsg(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            // Hides the loading message shown by the fragment's code-button click,
                            // then starts the button's countdown.
                            getView().hideLoading();
                            getView().showDownTimeButton();
                        }
                    }

                });
    }
}
