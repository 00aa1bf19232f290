/*
 * Drives the waybill screen's network work through RxJava: each request runs on the io scheduler,
 * and its result is handled on the Android main thread before it reaches the view.
 * getEDispatchInfo loads the waybill details. uploadData1 turns local picture paths into files and
 * has upLoadPic send each one as a separate multipart request. Once every file has succeeded, it
 * calls uploadData with the collected results, and the image type then picks the next screen.
 * giveUp reports an abandoned transport and returns to the main page on success.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo.eWaybill;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.EWaybillInfoBean;
import com.ralrezo.driverapp.bean.RalrezoFileBean;
import com.ralrezo.driverapp.listener.CallBackLisetener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class EWaybillPresenter extends DataBasePresenter<EWaybillContract.View> implements EWaybillContract.Presenter {


    /**
     * Collects the upload results for the current picture batch. upLoadPic gives each batch its own
     * list and points this field at a batch when it completes, and uploadData1 then sends that
     * list, not a copy.
     */
    private Vector<RalrezoFileBean> ralrezoFileBeen = new Vector<>();

    /**
     * Requests the waybill by id. When the response has success true, the "result" string is
     * mapped onto EWaybillInfoBean for the view; when success is false the view gets no data.
     */
    @Override
    public void getEDispatchInfo(Integer id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        Log.i("TAG","外部运单id"+id);
        apiStrores.getEDispatchInfo(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests every item at once, so the response is delivered without
                        // further demand.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            Log.i("TAG","jsonObject"+jsonObject1);
                            if (jsonObject1.getBoolean("success")) {
                                Gson gson = new Gson();
                                // getString throws JSONException when "result" is absent, and the
                                // catch below only logs it.
                                EWaybillInfoBean eWaybillInfoBean = gson.fromJson(jsonObject1.getString("result"),
                                        new TypeToken<EWaybillInfoBean>() {
                                        }.getType());
                                if (isViewAttached()) {
                                    getView().setEWaybillData(eWaybillInfoBean);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Loading is hidden on both error and completion, so the indicator ends
                    // however the request finishes.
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

    /**
     * Sends the id, picture results, image type and actual quantity in one map; loadingPics is
     * null when no pictures were chosen. On success, type 1 returns to the main page, type 2 opens
     * carrier evaluation, and any other type leaves the view unchanged.
     */
    @Override
    public void uploadData(Integer id, Vector<RalrezoFileBean> loadingPics, final Integer imgType,Double actualNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("loadingPics", loadingPics);
        map.put("type", imgType);
        map.put("actualNum",actualNum);
        Log.i("TAG","id"+id+"loadingPics"+loadingPics+"imageType"+imgType+"actualNum"+actualNum);
        apiStrores.upELoading(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        // imgType must be non-null, because comparing it with an int literal
                        // unboxes it.
                        if (imgType == 1) {
                            if (isViewAttached()) {
                                getView().returnMian();
                            }
                        }else if (imgType == 2) {
                            if (isViewAttached()) {
                                getView().evaluateCarrier();
                            }
                        }
                    }
                });
    }

    /**
     * mLoadingPictures must not be null, since the loop reads it directly.
     */
    @Override
    public void uploadData1(Integer id, List<String> mLoadingPictures,Integer imgType,Double dispatchNum) {
        List<File> files = new ArrayList<>();

        for (String url : mLoadingPictures) {
            try {
                files.add(new File(url));
            } catch (Exception e) {
            }
        }
        // With no files, for example an empty list, the picture upload is skipped and uploadData
        // gets null pictures, so the type and quantity are still sent.
        if (files.isEmpty()) {
            uploadData(id, null,imgType,dispatchNum);
            return;
        }

        // The callback's argument is ignored and the results are read from the ralrezoFileBeen
        // field instead. A failed upload only shows a toast, and uploadData is not called.
        upLoadPic(files, new CallBackLisetener() {

            @Override
            public void onSuccefull(RalrezoFileBean ralrezoFileBean) {
                // Holds the presenter's lock while reading the shared field and starting the
                // request.
                synchronized (EWaybillPresenter.this) {
                    uploadData(id, ralrezoFileBeen,imgType,dispatchNum);
                }
            }

            @Override
            public void onFail() {
                if (isViewAttached()) {
                    getView().showToast("图片上传失败，请稍后重试");
                }
            }
        });
    }

    /**
     * Starts one request per file, all at once, and adds results in the order their responses
     * arrive. Success fires once, and only when the batch holds as many results as there are
     * files. Example: with 3 files where 2 succeed and 1 fails, the batch stops at 2, onSuccefull
     * never fires and onFail fires once. Each further failing file calls onFail again.
     */
    @Override
    public void upLoadPic(List<File> files, CallBackLisetener callBackLisetener) {
        // 每次上传只统计本批图片的结果
        final Vector<RalrezoFileBean> batch = new Vector<>();
        // Pointing the field at the new, empty batch first keeps results from an earlier batch
        // from being read for this one.
        ralrezoFileBeen = batch;
        //上传图片
        for (File file : files) {
            // Each file is sent with media type image/jpg under the form field "picture", using
            // its own name as the file name.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("picture", file.getName(), requestFile);
            apiStrores.upLoadPic(body)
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
                                JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                                if (jsonObject1.getBoolean("success")){
                                    Gson gson = new Gson();
                                    // The whole response object, not its "result" field, is mapped
                                    // onto RalrezoFileBean.
                                    RalrezoFileBean ralrezoFileBean = gson.fromJson(jsonObject1.toString(), new TypeToken<RalrezoFileBean>() {
                                    }.getType());

                                    batch.add(ralrezoFileBean);
                                    // Compares against the total file count, so every file needs a
                                    // success response; with 2 files, the callback fires on the
                                    // second success.
                                    if (batch.size()==files.size()){
                                        ralrezoFileBeen = batch;
                                        if (callBackLisetener != null) {
                                            callBackLisetener.onSuccefull(null);
                                        }
                                    }
                                } else {
                                    if (callBackLisetener != null) {
                                        callBackLisetener.onFail();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (callBackLisetener != null) {
                                    callBackLisetener.onFail();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (callBackLisetener != null) {
                                callBackLisetener.onFail();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Sends the remark and id. On success the view shows a confirmation, hides loading and returns
     * to the main page; otherwise it shows the server's error message.
     */
    @Override
    public void giveUp(String remark, int id) {
        Map<String,Object> map = new HashMap<>(2);
        map.put("remark",remark);
        map.put("id",id);
        Log.i("TAG","remark"+remark+"id"+id);
        apiStrores.giveUpETransport(map)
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
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            Log.i("TAG","jsonObject1"+jsonObject1);
                            if (jsonObject1.getBoolean("success")) {
                                if (getView() != null) {
                                    getView().showToast("您已放弃此次运输");
                                    getView().hideLoading();
                                    getView().returnMian();
                                }
                            }else {
                                // getJSONObject throws JSONException when "error" is absent, so
                                // the catch only logs it and the loading indicator stays shown.
                                JSONObject error = jsonObject1.getJSONObject("error");
                                if (error != null) {
                                    if (getView() != null) {
                                        getView().showToast(error.getString("message"));
                                        getView().hideLoading();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request shows a generic unknown-error toast and then hides loading.
                    @Override
                    public void onError(Throwable t) {
                        if (getView() != null) {
                            getView().showToast("未知错误");
                        }
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
