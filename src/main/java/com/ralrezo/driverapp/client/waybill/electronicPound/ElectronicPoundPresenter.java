/*
 * Requests an electronic pound slip by type, bill id and frequency and passes the parsed
 * ElectronicPoundBean, or null on failure, to the view's setData. The call runs on the IO
 * scheduler with callbacks on the main thread, and every view call is guarded by isViewAttached.
 * Loading is hidden on a successful parse, on each failure path and again on completion.
 */
package com.ralrezo.driverapp.client.waybill.electronicPound;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.ElectronicPoundBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

public class ElectronicPoundPresenter extends DataBasePresenter<ElectronicPoundContract.View>
        implements ElectronicPoundContract.Presenter {
    @Override
    public void getElectronicByDriver(int Type, int billid, int frequency) {
        // The three arguments travel under the keys "type", "billId" and "frequency", for example
        // {type=2, billId=7, frequency=1}.
        Map<String, Object> map = new HashMap<>();
        map.put("type", Type);
        map.put("billId", billid);
        map.put("frequency", frequency);
        Log.i("TAG","获取磅单详情"+map.toString());
        apiStrores.getElectronicByDriver(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requesting Long.MAX_VALUE signals unbounded demand; without a request
                        // the Flowable delivers no items, and since this override does not call
                        // super, this is the only demand signalled.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        super.onNext(jsonObject);
                        try {
                            JSONObject object = new JSONObject(jsonObject.toString());
                            Log.i("TAG","磅单详情"+object.toString());
                            // When success is false no view call happens in this method; hiding
                            // loading is left to onComplete.
                            if (object.getBoolean("success")) {
                                ElectronicPoundBean poundBean = new Gson().fromJson(
                                        object.getString("result"),
                                        new TypeToken<ElectronicPoundBean>() {}.getType());
                                if (isViewAttached()){
                                    getView().hideLoading();
                                }
                                if (isViewAttached()){
                                    getView().setData(poundBean);
                                }
                            }
                        } catch (JSONException e) {
                            // A missing or mistyped key ends here; setData(null) reports the
                            // failure, and the fragment ignores a null bean.
                            e.printStackTrace();
                            if (isViewAttached()) {
                                getView().hideLoading();
                            }
                            if (isViewAttached()) {
                                getView().setData(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError and onComplete are exclusive terminal signals, so loading must
                        // be hidden here too before the null result is sent.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        if (isViewAttached()) {
                            getView().setData(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Hides loading for streams that end without a successful parse, such as a
                        // response whose success is false.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                });
    }
}
