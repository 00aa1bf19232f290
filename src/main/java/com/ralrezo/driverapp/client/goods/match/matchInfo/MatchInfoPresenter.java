/*
 * Loads one match's details for MatchInfoContract.View. getPatchInfo sends the id through
 * apiStrores.getMatchModelById on the io scheduler and delivers on the main thread; the response
 * envelope is checked for success and its result parsed into a MatchInfoBean for showData. Every
 * callback checks isViewAttached before touching the view, since the fragment may be gone by the
 * time the reply arrives.
 */
package com.ralrezo.driverapp.client.goods.match.matchInfo;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.MatchInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

public class MatchInfoPresenter extends DataBasePresenter<MatchInfoContract.View> implements MatchInfoContract.Presenter {
    @Override
    public void getPatchInfo(int id) {
        Map<String,Object> param = new HashMap<>();
        // The parameters are a single-entry map, e.g. id 42 gives {"id": 42}.
        param.put("id",id);
        apiStrores.getMatchModelById(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requesting Long.MAX_VALUE asks for all items at once, so no item waits
                        // on demand.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        Log.i("TAG",jsonObject.toString());
                        try {
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            // A response whose success is false is ignored apart from hiding the
                            // loading view; a missing success or result key throws JSONException,
                            // which is only printed.
                            if (jsonObject1.getBoolean("success")) {
                                MatchInfoBean matchInfoBean = new Gson().fromJson(jsonObject1.getString("result"), new TypeToken<MatchInfoBean>() {
                                }.getType());
                                if (isViewAttached()) {
                                    getView().showData(matchInfoBean);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                });
    }
}
