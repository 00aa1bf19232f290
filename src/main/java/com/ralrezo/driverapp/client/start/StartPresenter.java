/*
 * Backs the start screen by scheduling the single navigation decision and firing three kinds of
 * background fetches whose results are cached and never shown. getSkipInfo reads the stored user
 * state at once and, after a fixed wait, sends the view to the main or guide screen. The version,
 * address and dictionary requests all run and deliver on the IO scheduler. Each parses the success
 * envelope through org.json, decodes the result with Gson and writes it to DataModel or
 * SharedPreferences. Request errors and JSON exceptions are printed or ignored.
 */
package com.ralrezo.driverapp.client.start;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.LabelsBean;
import com.ralrezo.driverapp.bean.ProvinceBean;
import com.ralrezo.driverapp.bean.VersionBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.consts.ConstValue;
import com.ralrezo.driverapp.consts.UserState;
import com.ralrezo.driverapp.util.SharedPreferencesUtils;
import com.ralrezo.driverapp.util.TimerUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class StartPresenter extends DataBasePresenter<StartContract.View>
        implements StartContract.Presenter {

    @Override
    public void getSkipInfo() {
        // The state is read now, at scheduling time, and captured by the task, so a change during
        // the wait does not alter the destination.
        UserState userState = DataModel.getInstance().getUserState();

        // After ConstValue.START_WAIT_TIME, as counted by TimerUtil, the task picks the next
        // screen.
        TimerUtil.schedule(ConstValue.START_WAIT_TIME, new TimerUtil.Task() {
            @Override
            public void task() {
                switch (userState) {
                    // LOGGED and LOGOUT both open the main screen, while FIRESTUSE and any other
                    // state open the guide screen.
                    case LOGGED:
                        // The view may have been detached during the wait, so each call is
                        // guarded.
                        if (isViewAttached()) {
                            getView().skipToMainActivity();
                        }
                        break;
                    case LOGOUT:
                        if (isViewAttached()) {
                            getView().skipToMainActivity();
                        }
                        break;
                    case FIRESTUSE:
                        if (isViewAttached()) {
                            getView().skipToGuidActivity();
                        }
                        break;
                    default:
                        if (isViewAttached()) {
                            getView().skipToGuidActivity();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void getVersionInfo(int apptype, int mobiletype) {


        Map<String, Integer> map = new HashMap<>();
        map.put("appType", apptype);
        map.put("mobileType", mobiletype);

        apiStrores.getVerison(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject jsonobject) {
                        Log.i("TAG", "onNextjsonobject" + jsonobject);
                        try {
                            JSONObject jsonObject = new JSONObject(jsonobject.toString());
                            if (jsonObject.getBoolean("success")) {
                                String result = jsonObject.getString("result");
                                Gson mGson = new Gson();
                                VersionBean versionBean = mGson.fromJson(result, new TypeToken<VersionBean>() {
                                }.getType());
                                // The bean is stored even when Gson returns null. Unlike
                                // SetPresenter, no comparison or toast happens here.
                                DataModel.getInstance().saveVersionBean(versionBean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void getAddressInfo() {

        apiStrores.getAddress()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);

                    }

                    @Override
                    public void onNext(JsonObject jsonobject) {
                        Log.i("Address", jsonobject.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(jsonobject.toString());
                            if (jsonObject.getBoolean("success")) {
                                // Here the result is an object whose provinces field is read as
                                // text and decoded by Gson. A result that is not an object throws,
                                // and the exception is printed.
                                JSONObject result = jsonObject.getJSONObject("result");
                                Gson mGson = new Gson();
                                //地址数据
                                List<ProvinceBean> provincesTownsBean = mGson.fromJson(result.getString("provinces"), new TypeToken<List<ProvinceBean>>() {
                                }.getType());
                                Log.i("TAG", "省市区：" + provincesTownsBean);
                                // Only a non-empty list is saved, so an empty reply keeps the
                                // address data stored earlier.
                                if (provincesTownsBean != null && !provincesTownsBean.isEmpty()) {
                                    saveAddress(provincesTownsBean);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getDictionaryByCode(String code) {

        Map<String, String> map = new HashMap<>();
        // The code serves as the request parameter and, because the subscriber captures it, also
        // as the key that later chooses where the labels are stored.
        map.put("code", code);


        apiStrores.getDictionaryByCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject jsonobject) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonobject.toString());
                            if (jsonObject.getBoolean("success")) {
                                Log.i("TAG", "LabelsBean" + jsonObject);
                                Gson mGson = new Gson();
                                // Unlike the address reply, the result is decoded directly as a
                                // list, and it is passed on even if Gson yields null.
                                List<LabelsBean> labelsBeanList = mGson.fromJson(jsonObject.getString("result"), new TypeToken<List<LabelsBean>>() {
                                }.getType());
                                saveLabels(code, labelsBeanList);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Maps the praise code to goodLabels and the bad-evaluation code to badLabels. Any other code
     * is decoded but not stored.
     */
    private void saveLabels(String code, List<LabelsBean> labelsBeanList) {
        if (code.equals("ExtDriverPraiseEvaluateLabel")) {
            SharedPreferencesUtils.save("goodLabels", labelsBeanList);
        }
        if (code.equals("ExtDriverBadEvaluateLabel")) {
            SharedPreferencesUtils.save("badLabels", labelsBeanList);
        }
    }

    /**
     * Stores the province list under the Address key. getAddressInfo calls this only with a
     * non-empty list.
     */
    public void saveAddress(List<ProvinceBean> provincesTownsBean) {

        SharedPreferencesUtils.save("Address", provincesTownsBean);
    }

}
