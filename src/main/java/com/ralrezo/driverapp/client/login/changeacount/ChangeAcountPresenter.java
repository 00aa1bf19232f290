/*
 * Drives the account-change screen. On start it shows the stored driver phone; it then requests
 * verification codes for either phone and submits the change. Each request runs on the io
 * scheduler and delivers its result on the Android main thread, where the view is updated only if
 * it is still attached. getOldCode and getNewCode both go through getAuthCode, whose type tells
 * the view which countdown button to start.
 */
package com.ralrezo.driverapp.client.login.changeacount;

import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.NewPersonCenterBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.util.Encryption;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangeAcountPresenter extends DataBasePresenter<ChangeAcountContract.View>
        implements ChangeAcountContract.Presenter {

    @Override
    public void start() {
        super.start();
        // The label is set only when a driver bean exists with a non-empty phone; otherwise
        // setAcouut is not called at all.
        NewPersonCenterBean Bean = DataModel.getInstance().getDriverBean();
        if (Bean != null && Bean.getPhone() != null && !Bean.getPhone().isEmpty()) {
            if (isViewAttached()) {
                getView().setAcouut(Bean.getPhone());
            }
        }
    }

    @Override
    public void getOldCode(String Phone) {
        getAuthCode(Phone,1);
    }

    @Override
    public void getNewCode(String Phone) {
        getAuthCode(Phone,2);
    }

    @Override
    public void getAuthCode(String Phone,int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", Phone);
        // 获取时间戳
        String timeStamp = String.valueOf(new Date().getTime());
        // For time T and phone P, sign is Encryption of "T&P", and T itself is also sent under
        // code.
        String sign = Encryption.Encryption(timeStamp + "&" + Phone);
        map.put("code", timeStamp);
        map.put("sign", sign);

        apiStrores.changePhone(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject ret) {
                        // Each view call re-checks attachment because the screen may have closed
                        // while the request was in flight.
                        if(isViewAttached()){
                            getView().showToast("获取验证码成功！");
                        }
                        if(isViewAttached()){
                            getView().showDownTimeButton(type);
                        }
                    }
                });
    }

    @Override
    public void changeAcount(String oldPhone,String old_code,String phone,String new_code) {
        Map<String, Object> map=new HashMap<>();
        map.put("oldCode", old_code);
        map.put("newPhone",phone);
        map.put("newCode", new_code);
        apiStrores.changeAcount(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject ret) {
                        // The toast comes first, then the user is sent back to login.
                        if(isViewAttached()){
                            getView().showToast("账号变更成功！");
                        }
                        if(isViewAttached()){
                            getView().returnLogin();
                        }
                    }
                });
    }
}
