/*
 * Runs the network side of a waybill screen: loading, unloading, photo re-upload, starting a
 * multiple task and fetching the page's details. Each action except the detail fetch first sends
 * its photos through upLoadPic, then posts a second request whose map carries the picture ids read
 * from mPicUrls. upLoadPic stores the batch's ids in that field before calling its listener, so
 * the callers' onSuccefull code always reads the batch that just finished. getDispatchInfo parses
 * the server result with Gson into a NewWaybillDetailBean for the view, and all other outcomes
 * reach the view as messages, hideLoading or returnMian.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.RalrezoFileBean;
import com.ralrezo.driverapp.bean.NewWaybillDetailBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.listener.CallBackLisetener;
import com.ralrezo.driverapp.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * apiStrores, getView and isViewAttached are not declared here and come from DataBasePresenter;
 * every request below is built through apiStrores.
 */
public class WaybillInfoPresenter extends DataBasePresenter<WaybillInfoCotract.View> implements WaybillInfoCotract.Presenter {
    /**
     * Picture ids returned by the server, kept in the order the uploads finish rather than the
     * order of the paths. Each upload batch collects into its own list, and upLoadPic points this
     * field at that list when the batch completes.
     */
    private List<Integer> mPicUrls = new ArrayList<>();

    public WaybillInfoPresenter() {
    }


    @Override
    public void getData() {
        // Adds nothing to the base presenter's data loading.
        super.getData();
    }

    /**
     * 图片上传
     */
    @Override
    public void upLoadPic(final List<String> filePaths, final CallBackLisetener lisetener) {
        // Local to this call, so the ids of two overlapping batches never mix; every subscriber
        // created in the loop below adds to this one list.
        final List<Integer> picIds = new ArrayList<>();
        // One upload request per path, all started without waiting for each other, so ids arrive
        // in completion order rather than path order.
        for (String path : filePaths) {
            File file = new File(path);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("picture", file.getName(), requestFile);
            // subscribeOn runs the upload on an IO thread, while observeOn delivers onNext and
            // onError on the main thread, so picIds and the listener are only touched from that
            // thread.
            apiStrores.upLoadPicTms(body).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<JsonObject>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            // A reactive-streams Subscriber gets no items until it requests them;
                            // asking for Long.MAX_VALUE takes the response without limit.
                            s.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            try {
                                LogUtil.d("upLoadPic-onNext1-" + jsonObject.toString());
                                JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                                if (jsonObject1.getBoolean("success")) {
                                    // The brackets around the result are stripped before parsing,
                                    // so a result of "[42]" becomes "42" and then the id 42.
                                    String resultId = jsonObject1.getString("result").replace("[", "").replace("]", "");
                                    // An id of 0 is not stored, and the upload is reported as
                                    // failed.
                                    if (Integer.valueOf(resultId) != 0) {
                                        picIds.add(Integer.valueOf(resultId));
                                        // The batch counts as done only when it holds one id per
                                        // path: with three paths returning 17, 5 and 9, the third
                                        // response makes the size 3 and triggers the callback with
                                        // [17, 5, 9].
                                        if (picIds.size() == filePaths.size()) {
                                            // Assigned before the listener runs, so a caller
                                            // reading mPicUrls in onSuccefull sees this batch; the
                                            // listener receives null rather than a file bean.
                                            mPicUrls = picIds;
                                            if (lisetener != null)
                                                lisetener.onSuccefull(null);
                                        }
                                    } else {
                                        // Each failing upload calls onFail on its own, so a batch
                                        // can report several failures, and once any upload fails
                                        // the count never reaches the path count and onSuccefull
                                        // is not called.
                                        if (lisetener != null)
                                            lisetener.onFail();
                                    }
                                } else {
                                    if (lisetener != null)
                                        lisetener.onFail();
                                }
                            } catch (JSONException e) {
                                // A malformed response is logged and reported as a failure.
                                e.printStackTrace();
                                if (lisetener != null)
                                    lisetener.onFail();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport error takes the same failure route as a rejected
                            // response.
                            if (lisetener != null)
                                lisetener.onFail();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    //装货
    @Override
    public void loading(final int id, final double quantity, final double longitude, final double latitude, final List<String> fils) {
        // The loading request needs the picture ids, so it is sent only from the upload's success
        // callback.
        upLoadPic(fils, new CallBackLisetener() {
            @Override
            public void onFail() {
                // The view may be gone by the time the upload fails; when present it gets an error
                // message and the loading indicator is hidden.
                if (getView() != null) {
                    getView().showError("图片上传失败，请稍后再试");
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccefull(RalrezoFileBean fileBean) {
                final Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("longitude", longitude);
                map.put("latitude", latitude);
                map.put("quantity", quantity);
                // The ids come from the field upLoadPic set just before calling back, converted to
                // an array for the request body.
                map.put("ids", mPicUrls.toArray());
                LogUtil.i("TAG", "loading-longitude-" + longitude + "latitude--" + latitude + "id" + id);
                // Only the success case is overridden; other outcomes are left to MySubscriber.
                // Loading keeps the stored waybill id, unlike unloading.
                apiStrores.loadingTms(map).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MySubscriber() {
                            @Override
                            public void onSuccefull(JSONObject jsonObject) {
                                Log.i("TAG", "装货上传经纬度成功");
                                getView().showError("装货成功");
                                getView().returnMian();
                            }
                        });
            }
        });
    }

    //卸货
    @Override
    public void unLoading(final int id, final double quantity, final double longitude, final double latitude, List<String> fils) {
        upLoadPic(fils, new CallBackLisetener() {
            @Override
            public void onFail() {
                // Unlike loading, the failure path only shows the message and does not call
                // hideLoading.
                if (getView() != null)
                    getView().showError("图片上传失败，请稍后再试");
            }

            @Override
            public void onSuccefull(RalrezoFileBean fileBean) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("longitude", longitude);
                map.put("latitude", latitude);
                map.put("quantity", quantity);
                // Same body as loading: id, position, quantity and the picture ids of this batch.
                map.put("ids", mPicUrls.toArray());
                Log.i("TAG", "卸货上传经纬度longitude--" + longitude + "latitude--" + latitude + "id" + id);
                // The stored waybill id is cleared only once the unload request succeeds.
                apiStrores.unLoadingTms(map).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MySubscriber() {
                            @Override
                            public void onSuccefull(JSONObject jsonObject) {
                                Log.i("TAG", "卸货上传经纬度成功");
                                DataModel.getInstance().saveWaybillId("");
                                getView().showError("卸货成功");
                                getView().returnMian();
                            }
                        });
            }
        });
    }

    @Override
    public void uploadAgin(final int id, final boolean isLoad, List<String> fils, final boolean isJtsm) {
        // Re-sends photos for an existing waybill, with the target request chosen by isJtsm.
        upLoadPic(fils, new CallBackLisetener() {
            @Override
            public void onFail() {
                if (getView() != null)
                    getView().showError("图片上传失败，请稍后再试");

            }

            @Override
            public void onSuccefull(RalrezoFileBean fileBean) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                // Only the id and the new picture ids are sent; no position or quantity.
                map.put("ids", mPicUrls.toArray());
                // The jtsm branch calls jtsmResetPhoto without isLoad and keeps the stored waybill
                // id, while the other branch adds isLoad and clears it.
                if (isJtsm) {
                    apiStrores.jtsmResetPhoto(map).subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MySubscriber() {
                                @Override
                                public void onSuccefull(JSONObject jsonObject) {
                                    Log.i("TAG", "重新上传成功");
                                    getView().hideLoading();
                                    getView().returnMian();

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Defers entirely to MySubscriber's error handling.
                                    super.onError(e);
                                }
                            });

                } else {
                    // isLoad is put in the map only for uploadAginTms.
                    map.put("isLoad", isLoad);
                    apiStrores.uploadAginTms(map).subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MySubscriber() {
                                @Override
                                public void onSuccefull(JSONObject jsonObject) {
                                    Log.i("TAG", "重新上传成功");
                                    DataModel.getInstance().saveWaybillId("");
                                    getView().hideLoading();
                                    getView().returnMian();

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Defers entirely to MySubscriber's error handling.
                                    super.onError(e);
                                }
                            });
                }

            }
        });
    }

    @Override
    public void startMultipleTask(final int id, final List<String> fils) {
        upLoadPic(fils, new CallBackLisetener() {
            @Override
            public void onFail() {
                if (getView() != null)
                    getView().showError("图片上传失败，请稍后再试");

            }

            @Override
            public void onSuccefull(RalrezoFileBean fileBean) {
                Map<String, Object> map = new HashMap<>();
                // weight and carId are always sent as 0, and the picture ids go under the key
                // "photos" instead of "ids".
                map.put("weight", 0);
                map.put("carId", 0);
                map.put("photos", mPicUrls.toArray());
                map.put("id", id);
                // Cleared only once the request succeeds, as in unLoading.
                apiStrores.startMultipleTask(map).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MySubscriber() {
                            @Override
                            public void onSuccefull(JSONObject jsonObject) {
                                Log.i("TAG", "装货成功");
                                DataModel.getInstance().saveWaybillId("");
                                getView().hideLoading();
                                getView().returnMian();

                            }
                        });
            }
        });
    }

    /**
     * 获取页面所有信息
     */
    @Override
    public void getDispatchInfo(int id) {
        // Needs no photo upload; the request carries only the waybill id.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        Log.i("TAG", "内部运单id" + id);
        apiStrores.getDispatchInfoTms(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        try {
                            Log.i("TAG", "jsonObject" + jsonObject);
                            // When success is false nothing is passed to the view.
                            if (jsonObject.getBoolean("success")) {
                                Gson gson = new Gson();
                                // The result is read back as a JSON string and converted by Gson
                                // into the detail bean.
                                NewWaybillDetailBean bean = gson.fromJson(jsonObject.getString("result"),
                                        new TypeToken<NewWaybillDetailBean>() {
                                        }.getType());
                                // The view may have detached while the request was in flight, so
                                // it is checked before use.
                                if (isViewAttached()) {
                                    getView().setMyData(bean);
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed response is only logged; the view keeps its current
                            // data.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the loading indicator on failure as long as the view is still
                        // attached.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Completion also hides the indicator, so it is cleared after a normal
                        // finish as well.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }

                });
    }
}
