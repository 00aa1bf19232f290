/*
 * Backs the newer add-car screen with four server calls through apiStrores. upLoadPic sends one
 * photo and gives the listener the integer id the server returns. creatCarTms and editCarTms copy
 * a NewAddCarInfo into a request map, and getCarInfoTms loads one car's detail by id. Work runs on
 * the io scheduler and results are handled on the Android main thread. There, a create or edit
 * that succeeds toasts and returns to car management, edit and load failures go to the view's
 * failure callbacks, and upload failures go to the listener's onFail.
 */
package com.ralrezo.driverapp.client.carmannge.addcar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.RalrezoFileBean;
import com.ralrezo.driverapp.bean.NewAddCarInfo;
import com.ralrezo.driverapp.bean.NewCarDetailBean;
import com.ralrezo.driverapp.listener.NewPicUploadLisetener;
import com.ralrezo.driverapp.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class NewAddCarPresenter extends DataBasePresenter<NewAddCarContract.View> implements NewAddCarContract.Presenter {
    int type;
    boolean hasA, hasB;
    RalrezoFileBean car, lience;

    @Override
    public void start() {
        super.start();
    }



    @Override
    public void upLoadPic(File file, final NewPicUploadLisetener lisetener) {
        // Same multipart shape as AddCarPresenter.upLoadPic: one "picture" field typed image/jpg
        // under the file's name. Here the response is read for an id instead of a bean.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
        apiStrores.upLoadPicTms(part)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {

                        try {
                            LogUtil.d("upLoadPic-onNext1-" + jsonObject.toString());
                            JSONObject json = new JSONObject(jsonObject.toString());
                            if (json.getBoolean("success")) {

                                // result is read as text with every "[" and "]" removed, so "[57]"
                                // becomes "57" and parses to 57. An id of 0 counts as failure and
                                // forwards the server's "error" text.
                                String resultStr = json.getString("result").replace("[", "").replace("]", "");
                                int id = Integer.valueOf(resultStr).intValue();
                                if (id != 0) {
                                    if (lisetener != null) {
                                        lisetener.onSuccefull(Integer.valueOf(resultStr));
                                    }
                                } else {
                                    if (lisetener != null) {
                                        lisetener.onFail(json.getString("error"));
                                    }
                                }
                            } else {
                                if (lisetener != null) {
                                    lisetener.onFail(json.getString("error"));
                                }
                            }
                        } catch (JSONException e) {
                            // Reached for unreadable JSON. It is also reached when success is
                            // false or the id is 0 but the response has no "error" key, since
                            // getString throws then.
                            if (lisetener != null) {
                                lisetener.onFail("上传失败，请重新上传");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Stream errors give the listener the same fixed retry message.
                        if (lisetener != null) {
                            lisetener.onFail("上传失败，请重新上传");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void creatCarTms(NewAddCarInfo info) {
        LogUtil.d("DriverInfoPresenter-addPersonAuth-" + info.toString());
        // Copies sixteen fields of info into the request map under the keys the create call sends.
        // Renaming a key changes what apiStrores.creatCarTms posts.
        Map<String, Object> map = new HashMap<>();
        map.put("carPhotoId", info.carPhotoId);
        map.put("drivingPhtoId", info.drivingPhtoId);
        map.put("frontSubPageId", info.frontSubPageId);
        map.put("backSubPageId", info.backSubPageId);
        map.put("carNumber", info.carNumber);
        map.put("carLangth", info.carLangth);
        map.put("ton", info.ton);
        map.put("drivingCarName", info.drivingCarName);
        map.put("carModel", info.carModel);
        map.put("carBrandModel", info.carBrandModel);
        map.put("usageProperty", info.usageProperty);
        map.put("engineNumber", info.engineNumber);
        map.put("carriageNumber", info.carriageNumber);
        map.put("registrationDate", info.registrationDate);
        map.put("periodStartDate", info.periodStartDate);
        map.put("periodEndDate", info.periodEndDate);
        apiStrores.creatCarTms(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        // Runs on the MySubscriber success callback: a toast, then the view goes
                        // back to car management, without the response body being inspected.
                        getView().showToast("上传成功，请等待客服认证");
                        getView().returnCarMannage();
                    }
                });
    }

    @Override
    public void getCarInfoTms(int id) {
        Map<String, Object> map = new HashMap<>();
        // Only the car id is sent, and the detail arrives as the "result" string of the response.
        map.put("id", id);
        apiStrores.getCarInfoTms(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        try {
                            LogUtil.d("getDriverInfoTms-onNext1-" + jsonObject.toString());
                            JSONObject json = new JSONObject(jsonObject.toString());
                            // The success flag is checked again here, and false leads to
                            // getCarInfoTmsFaild. Any exception in this block, including a Gson
                            // failure, is caught and reported the same way.
                            if (json.getBoolean("success")) {
                                String resultStr = json.getString("result");

                                // "result" is decoded as one NewCarDetailBean, so it must hold a
                                // JSON object, not a list.
                                NewCarDetailBean bean = new Gson().fromJson(resultStr, new TypeToken<NewCarDetailBean>() {
                                }.getType());
                                LogUtil.d("getDriverInfoTms-onNext2-" + bean);
                                // Called inside the try, so an exception thrown by the view lands
                                // in the catch and getCarInfoTmsFaild follows.
                                getView().getCarInfoTmsSuccess(bean);
                            } else {
                                getView().getCarInfoTmsFaild();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            getView().getCarInfoTmsFaild();
                        }
                    }
                });
    }

    @Override
    public void editCarTms(NewAddCarInfo info) {
        LogUtil.d("DriverInfoPresenter-addPersonAuth-" + info.toString());
        // Same map as creatCarTms plus "id", which identifies the car being edited: seventeen
        // entries in all.
        Map<String, Object> map = new HashMap<>();
        map.put("carPhotoId", info.carPhotoId);
        map.put("id", info.id);
        map.put("drivingPhtoId", info.drivingPhtoId);
        map.put("frontSubPageId", info.frontSubPageId);
        map.put("backSubPageId", info.backSubPageId);
        map.put("carNumber", info.carNumber);
        map.put("carLangth", info.carLangth);
        map.put("ton", info.ton);
        map.put("drivingCarName", info.drivingCarName);
        map.put("carModel", info.carModel);
        map.put("carBrandModel", info.carBrandModel);
        map.put("usageProperty", info.usageProperty);
        map.put("engineNumber", info.engineNumber);
        map.put("carriageNumber", info.carriageNumber);
        map.put("registrationDate", info.registrationDate);
        map.put("periodStartDate", info.periodStartDate);
        map.put("periodEndDate", info.periodEndDate);
        apiStrores.editCarTms(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        try {
                            LogUtil.d("getDriverInfoTms-onNext1-" + jsonObject.toString());
                            JSONObject json = new JSONObject(jsonObject.toString());
                            if (json.getBoolean("success")) {
                                String resultStr = json.getString("result");

                                // The decoded bean is only logged, and the screen leaves after the
                                // toast without using it. A decoding failure drops into the catch
                                // instead.
                                NewCarDetailBean bean = new Gson().fromJson(resultStr, new TypeToken<NewCarDetailBean>() {
                                }.getType());
                                LogUtil.d("getDriverInfoTms-onNext2-" + bean);
                                getView().showToast("修改成功，请等待客服认证");
                                getView().returnCarMannage();
                            } else {
                                // A false flag passes the server's "error" text to the view. A
                                // missing key, or any other exception here, gives the fixed retry
                                // message below.
                                getView().editCarTmsFaild(json.getString("error"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            getView().editCarTmsFaild("修改错误，请稍后再试");
                        }
                    }
                });
    }
}
