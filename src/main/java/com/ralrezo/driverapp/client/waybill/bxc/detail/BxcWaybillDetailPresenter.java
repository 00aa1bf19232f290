/*
 * Fetches waybill details and the stuff-out info for a waybill product from the API and hands the
 * parsed beans to the attached view. Both methods follow the same path: put the int in a map under
 * "id", run the request on the IO scheduler, deliver callbacks on the Android main thread, then
 * read the response's "success" flag and parse its "result" text with Gson. Each view call is
 * guarded by isViewAttached because a response can arrive after the view has gone.
 */
package com.ralrezo.driverapp.client.waybill.bxc.detail;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.BxcWaybillDetaillBean;
import com.ralrezo.driverapp.bean.StuffOutInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BxcWaybillDetailPresenter extends DataBasePresenter<BxcWaybillDetailContract.View>
 implements BxcWaybillDetailContract.Presenter{


    @Override
    public void getWaybillDetailByCode(int code) {
        // The API takes its parameters as a map; the int is boxed and sent under the key "id", so
        // code 42 becomes {id=42}.
        Map<String, Object> map = new HashMap<>();
        map.put("id", code);

        // Subscribing starts the request; the network call and unsubscription run on IO, while
        // onNext and onError move to the main thread so the view is only touched there.
        apiStrores.getWaybillDetailByCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        super.onNext(jsonObject);
                        // Loading is hidden on any delivered response, before parsing, so it ends
                        // even when success is false; in that case the view gets neither data nor
                        // an error.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        try {
                            // The Gson tree is turned back into text and reparsed with org.json
                            // for getBoolean and getString; getString yields the result member as
                            // JSON text, which Gson then maps to the bean.
                            JSONObject object = new JSONObject(jsonObject.toString());
                            if (object.getBoolean("success")) {
                                BxcWaybillDetaillBean bean = new Gson().fromJson(object.getString("result"), new TypeToken<BxcWaybillDetaillBean>() {
                                }.getType());
                                if (isViewAttached()) {
                                    getView().getDataSuccess(bean);
                                }
                            }
                        } catch (JSONException e) {
                            // A missing or mistyped success or result key raises JSONException and
                            // lands here, where the view gets the fixed error message.
                            e.printStackTrace();
                            if(isViewAttached()){
                                getView().showError("数据错误，请稍后再试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or stream errors end loading and show the same message as a
                        // parse failure, so the view cannot tell the two apart.
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError("数据错误，请稍后再试");
                        }
                    }

                    // Completion needs no work; every view update happens in onNext or onError.
                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getStuffByWaybillProductId(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        // Same pipeline as getWaybillDetailByCode, but the id is a waybill product id and a
        // successful result is parsed as StuffOutInfoBean and passed to getStuffSuccess.
        apiStrores.getStuffByWaybillProductId(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        super.onNext(jsonObject);
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        try {
                            JSONObject object = new JSONObject(jsonObject.toString());
                            if (object.getBoolean("success")) {
                                StuffOutInfoBean bean = new Gson().fromJson(object.getString("result"), new TypeToken<StuffOutInfoBean>() {
                                }.getType());
                                if (isViewAttached()) {
                                    getView().getStuffSuccess(bean);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (isViewAttached()) {
                                getView().showError("数据错误，请稍后再试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError("数据错误，请稍后再试");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
