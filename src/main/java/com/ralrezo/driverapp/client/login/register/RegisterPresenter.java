/*
 * Runs the registration network calls on an io thread and delivers their results on the main
 * thread. getAuthCode sends the phone with isRegister set to the string "true", and on success it
 * shows a toast and starts the view's countdown. register sends name, phone, phoneCode and
 * password, and on success it stores a new Account in the DataModel singleton before asking the
 * view to leave.
 */
package com.ralrezo.driverapp.client.login.register;

import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.Account;
import com.ralrezo.driverapp.client.DataModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterPresenter extends DataBasePresenter<RegisterContract.View>
        implements RegisterContract.Presenter
{
    @Override
    public void getAuthCode(String phone)
    {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("isRegister", "true");

        apiStrores.getregsiterCodeTms(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber()
        {
            @Override
            public void onSuccefull(JSONObject object)
            {
                // The response may arrive after the fragment is gone, so each view call checks
                // isViewAttached first.
                if (isViewAttached()){
                    getView().showToast("获取验证码成功！");
                }
                if(isViewAttached()){
                    getView().showDownTimeButton();
                }
            }

        });
    }

    @Override
    public void register(String name,String phone,String code,String password){
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("phone", phone);
        map.put("phoneCode", code);
        map.put("password", password);

        apiStrores.regsiterTms(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber()
        {
            @Override
            public void onSuccefull(JSONObject object)
            {
                if (isViewAttached()){
                    getView().showToast("注册成功！");
                }

                // The account is built and stored whether or not the view is still attached.
                // userName gets the phone number and userName1 gets the name.
                Account account = new Account();
                account.setUserName(phone);
                account.setUserName1(name);
                DataModel.getInstance().setAccount(account);
                
                if (isViewAttached()){
                    getView().reterunLoagin();
                }
            }

        });
    }
}
