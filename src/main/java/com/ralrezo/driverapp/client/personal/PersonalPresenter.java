/*
 * Loads the data for the personal page from two separate remote calls and passes each result to
 * the attached view. Each call runs on the IO scheduler, delivers on the Android main thread, and
 * checks the response's "success" flag before reading "result". Driver details are mapped with
 * Gson into a NewPersonCenterBean, and the dispatch counts are read as two ints. The two calls
 * share no state, so they can be made in any order.
 */
package com.ralrezo.driverapp.client.personal;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.NewPersonCenterBean;
import com.ralrezo.driverapp.util.NetUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class PersonalPresenter extends DataBasePresenter<PersonalContact.View> implements PersonalContact.Presenter {

    @Override
    public void getDriverInfo() {
        // The request is made on an IO thread and the callbacks run on the main thread, so the
        // view can be touched directly inside them.
        apiStrores.getDriverTms()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        try {
                            // When "success" is false nothing reaches the view; a missing
                            // "success" or "result" key throws JSONException, which is only
                            // printed.
                            if (jsonObject.getBoolean("success")) {
                                Gson gson = new Gson();
                                //解析基础信息
                                NewPersonCenterBean gotBean = gson.fromJson(jsonObject.getString("result"),
                                        new TypeToken<NewPersonCenterBean>() {
                                        }.getType());
                                // The response can arrive after the view has been detached, so
                                // each view call is guarded.
                                if (isViewAttached()) {
                                    getView().setData(gotBean);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any stream error the view is told to show a tap-to-refresh failure
                        // message; both branches of the connectivity check send the same text.
                        if (isViewAttached()) {
                            if (!NetUtil.isConnected(getView().getAcivityyy())) {
                                if (isViewAttached()) {
                                    getView().fail("数据获取失败：点击刷新");
                                }
                            } else {
                                if (isViewAttached()) {
                                    getView().fail("数据获取失败：点击刷新");
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void getDispatchCount() {
        apiStrores.getCarDispatchCount()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Long.MAX_VALUE signals unbounded demand, so the stream delivers its
                        // response without further requests.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject json) {
                        try {
                            // The Gson tree is re-parsed from its JSON text into an org.json
                            // object, so the same success/result reading as in getDriverInfo can
                            // be used.
                            JSONObject object = new JSONObject(json.toString());
                            if (object.getBoolean("success")) {
                                // For a body such as
                                // {"success":true,"result":{"carCount":3,"dispatchCount":5}} the
                                // view receives setDispatchCount(3, 5); a missing count throws
                                // JSONException and nothing is shown.
                                JSONObject result = (JSONObject) object.get("result");
                                int carCount = result.getInt("carCount");
                                int dispatchCount = result.getInt("dispatchCount");
                                if (isViewAttached()) {
                                    getView().setDispatchCount(carCount, dispatchCount);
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
}
