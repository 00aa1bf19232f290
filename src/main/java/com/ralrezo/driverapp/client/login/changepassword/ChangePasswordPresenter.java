/*
 * Sends a password change to apiStrores as a map of currentPassword and newPassword. The request
 * runs on an io thread and its result is handled on the main thread. On success the presenter
 * shows a toast and asks the view to return to login.
 */
package com.ralrezo.driverapp.client.login.changepassword;

import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.client.DataModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangePasswordPresenter extends DataBasePresenter<ChangePasswordContract.View>
        implements ChangePasswordContract.Presenter {
    @Override
    public void changePassword(String oldPW, String newPW) {
        Map<String, String> map = new HashMap<>();
        map.put("currentPassword", oldPW);
        map.put("newPassword", newPW);
        apiStrores.changePasswordTms(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber() {
            @Override
            public void onSuccefull(JSONObject object) {
                // Each view call is guarded by isViewAttached, because the response can arrive
                // after the fragment has gone.
                if (isViewAttached()) {
                    getView().showToast("修改密码成功！");
                }
                DataModel.getInstance().getAccount();
                if (isViewAttached()) {
                    getView().reterunLoagin();
                }
            }

        });
    }
}
