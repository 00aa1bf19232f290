/*
 * Drives add-car and edit-car submits through apiStrores, and on start caches the car type and
 * goods type lists in DataModel. The long creatCar overload stores any beans passed in and uploads
 * each picked local photo with upLoadPic. Then, from each upload callback, or at once when a path
 * is null, it calls the short creatCar (type 1) or upDataCar (type 2). Those two return early
 * while a started upload still has no bean, so the request is built only once the stored photo
 * beans are in place. Requests run on the io scheduler, and results are delivered on the Android
 * main thread.
 */
package com.ralrezo.driverapp.client.carmannge.addcar;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.CarBean;
import com.ralrezo.driverapp.bean.CarTypeBean;
import com.ralrezo.driverapp.bean.RalrezoFileBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.listener.CallBackLisetener;
import com.ralrezo.driverapp.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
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
 * car and lience hold the uploaded photo beans between calls. carUploadStarted and
 * lienceUploadStarted mark that an upload of that photo was started; this class only ever sets
 * them to true.
 */
public class AddCarPresenter extends DataBasePresenter<AddCarContract.View> implements AddCarContract.Presenter {
    /**
     * Set from the last long creatCar call. The upload callbacks read the captured argument, not
     * this field.
     */
    int type;
    boolean carUploadStarted,lienceUploadStarted;
    RalrezoFileBean car,lience;
    /**
     * Fires both lookups without waiting. Each fills DataModel on its own, and a failure in one
     * does not stop the other.
     */
    @Override
    public void start() {
        super.start();
        getCarType();
        getGoodsType();
    }

    @Override
    public void getCarType() {
        // Requests all items at once and parses the Gson JsonObject again as an org.json
        // JSONObject to read "success". On true it decodes the "result" string as a list of
        // CarTypeBean for DataModel.saveCarType. A false flag, a stream error or a JSONException
        // (for example when "success" is missing) leaves DataModel untouched and tells the view
        // nothing.
        apiStrores.getCarType()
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
                        Log.i("TAG", "jsonObject" + jsonObject);
                        try {
                            JSONObject jsonNexObject = new JSONObject(jsonObject.toString());
                            boolean isSucess = jsonNexObject.getBoolean("success");
                            if (isSucess){
                                String resultStr =jsonNexObject.getString("result");
                                List<CarTypeBean> goodsBeans = new Gson().fromJson(resultStr, new TypeToken<List<CarTypeBean>>() {
                                }.getType());
                                DataModel.getInstance().saveCarType(goodsBeans);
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
    public void getGoodsType() {
        // Same flow as getCarType, except the "result" list, also decoded as CarTypeBean, is
        // stored with saveGoodsTypeType.
        apiStrores.getGoodsType()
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
                            JSONObject jsonNexObject = new JSONObject(jsonObject.toString());
                            boolean isSucess = jsonNexObject.getBoolean("success");
                            if (isSucess){
                                String resultStr =jsonNexObject.getString("result");
                                List<CarTypeBean> goodsBeans = new Gson().fromJson(resultStr, new TypeToken<List<CarTypeBean>>() {
                                }.getType());
                                DataModel.getInstance().saveGoodsTypeType(goodsBeans);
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
    public void creatCar(Integer id,int carType,String carNumm,String weight,final String linenceNum,
                         String vehicleType, final String length, String loadType,  RalrezoFileBean carPhoto, RalrezoFileBean licenseFile) {
        // While a car photo upload has been started but its bean is not yet stored, the submit is
        // skipped, and a later success callback calls again. Example: with both paths given, the
        // car callback arrives first, passes this check, then stops at the license check because
        // lience is still null.
        if(carUploadStarted && car == null){
            return;
        }
        if(lienceUploadStarted && lience == null){
            return;
        }
        // Builds the nine-entry create request, with the photo bean arguments as the carPhotos and
        // licensedCar values.
        Map<String, Object> map = new HashMap<>();
        map.put("carNumType", carType);
        map.put("carNum", carNumm);
        // weight must parse as a decimal: "12.5" becomes 12.5. A null throws NullPointerException
        // and text like "abc" throws NumberFormatException, both before any request is sent.
        map.put("ton", new Double(weight));
        map.put("TransportCredentials", linenceNum);
        map.put("type", vehicleType);
        map.put("length", length);
        map.put("loadType", loadType);
        map.put("carPhotos", carPhoto);
        map.put("licensedCar", licenseFile);

        apiStrores.creatCar(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        // Each view call checks attachment, so a response that arrives after the
                        // screen is gone touches no view.
                        if (isViewAttached()){
                            getView().showToast("添加成功，请等待审核");
                        }
                        if (isViewAttached()) {
                            getView().returnCarMannage();
                        }
                        }
                });
    }

    @Override
    public void upDataCar(Integer id, int carType, String carNumm, String weight, final String linenceNum, String vehicleType, final String length, String loadType, RalrezoFileBean carPhoto, RalrezoFileBean licenseFile,  int createUserId, String createUserName) {
        // Same upload guards as in creatCar.
        if(carUploadStarted && car == null){
            return;
        }
        if(lienceUploadStarted && lience == null){
            return;
        }
        // Unlike creatCar, this map also carries id and the creator fields. It sends the stored
        // car and lience fields rather than the carPhoto and licenseFile arguments; every caller
        // in this class passes those same fields, so the values match.
        Map<String, Object> map = new HashMap<>();
        map.put("carNum", carNumm);
        // Same parse rule as in creatCar: weight must be a decimal string.
        map.put("ton", new Double(weight));
        map.put("length", length);
        map.put("type", vehicleType);
        map.put("carPhotos", car);
        map.put("licensedCar", lience);
        map.put("carNumType", carType);
        map.put("loadType", loadType);
        map.put("TransportCredentials", linenceNum);
        map.put("createUserId", createUserId);
        map.put("createUserName", createUserName);
        map.put("id", id);

        apiStrores.updateCar(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        if (isViewAttached()){
                            getView().showToast("修改成功");
                        }
                        if (isViewAttached()) {
                            getView().returnCarMannage();
                        }
                    }
                });
    }

    @Override
    public void upLoadPic(File file, final CallBackLisetener lisetener) {
        // Sends the file as one multipart form field named "picture", typed image/jpg, with the
        // file's own name as the file name.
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
                            JSONObject object = new JSONObject(jsonObject.toString());
                            LogUtil.d("upLoadPic-onSuccefull-1-" + jsonObject);
                            // A true flag leads to onSuccefull with the parsed bean and a false
                            // one to onFail. A null listener turns both into no-ops.
                            if (object.getBoolean("success")){
                                String  json = object.toString();
                                // The whole response object, not only "result", is mapped onto
                                // RalrezoFileBean. On a JSONException the listener gets neither
                                // callback.
                                RalrezoFileBean fileBean = new Gson().fromJson(json,new TypeToken<RalrezoFileBean>() {
                                }.getType());
                                if (lisetener!=null){
                                    lisetener.onSuccefull(fileBean);
                                }
                            }else {
                                if (lisetener!=null){
                                    lisetener.onFail();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Stream errors reach the listener as onFail, the same as a false
                        // "success" flag.
                        if (lisetener!=null){
                            lisetener.onFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void creatCar(RalrezoFileBean car, RalrezoFileBean lience, int type, Integer id, int carType, String carNum, String weight, String linenceNum, String vehicleType, String length, String loadType, String carPhotoPath, String licensePath, int createUserId, String createUserName) {
        this.type = type;
        // Non-null bean arguments replace the stored ones, and null ones keep what an earlier call
        // stored. So a second call after one failed upload can reuse the other photo's bean.
        if(car != null){
            this.car = car;
        }
        if(lience != null){
            this.lience = lience;
        }

        // The photo block and the license block below can each trigger a submit. The
        // carUploadStarted and lienceUploadStarted checks in creatCar and upDataCar are what hold
        // one back while an upload is pending and its bean is still null.
        if(carPhotoPath != null) {
            // Set before the upload starts so that the license block's else branch below, which
            // submits at once, is held back by the guard. Example: with carPhotoPath given,
            // licensePath null and no car bean stored yet, that else branch calls creatCar, which
            // returns at the car check, and this upload's callback submits later.
            carUploadStarted = true;
            upLoadPic(new File(carPhotoPath), new CallBackLisetener() {
                @Override
                public void onFail() {
                    // Failure only shows an error. carUploadStarted stays true, so while car is
                    // null every later submit returns at the guard.
                    if(isViewAttached()){
                        try {
                            getView().showError("车辆照片上传失败");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onSuccefull(RalrezoFileBean car) {
                    // Submits with whatever license bean is stored at this moment. If a license
                    // upload is still pending, the lienceUploadStarted check stops this call.
                    AddCarPresenter.this.car = car;
                    // type is the captured argument: 1 creates, 2 updates, and any other value
                    // makes the callback only store the bean.
                    if(type == 1) {
                        creatCar(id, carType, carNum, weight, linenceNum, vehicleType, length, loadType, AddCarPresenter.this.car, AddCarPresenter.this.lience);
                    } else if(type == 2) {
                        upDataCar(id, carType, carNum, weight, linenceNum, vehicleType, length, loadType, AddCarPresenter.this.car, AddCarPresenter.this.lience, createUserId, createUserName);
                    }
                }
            });
        } else {
            // No car photo to upload, so the submit is attempted at once with whatever beans are
            // stored.
            if(type == 1){
                creatCar(id,carType,carNum,weight,linenceNum,vehicleType,length,loadType,AddCarPresenter.this.car,AddCarPresenter.this.lience);
            }else if(type == 2){
                upDataCar(id,carType,carNum,weight,linenceNum,vehicleType,length,loadType,AddCarPresenter.this.car,AddCarPresenter.this.lience,createUserId,createUserName);
            }
        }
        //本地选择的图片
        if(licensePath != null) {
            // Same role as carUploadStarted, for the license picture.
            lienceUploadStarted = true;
            upLoadPic(new File(licensePath), new CallBackLisetener() {
                @Override
                public void onFail() {
                    if(isViewAttached()){
                        getView().showError("驾驶证上传失败");
                    }
                }

                @Override
                public void onSuccefull(RalrezoFileBean lience) {
                    // Mirrors the car callback: it stores the bean, then submits with the current
                    // car bean, and a still-pending car upload stops it at the guard.
                    AddCarPresenter.this.lience = lience;
                    if(type == 1) {
                        creatCar(id, carType, carNum, weight, linenceNum, vehicleType, length, loadType, AddCarPresenter.this.car,AddCarPresenter.this.lience);
                    } else if(type == 2) {
                        upDataCar(id, carType, carNum, weight, linenceNum, vehicleType, length, loadType, AddCarPresenter.this.car, AddCarPresenter.this.lience, createUserId, createUserName);
                    }
                }
            });
        } else {
            // Same immediate attempt as the car else branch, made after any car upload above has
            // been started.
            if(type == 1){
                creatCar(id,carType,carNum,weight,linenceNum,vehicleType,length,loadType,AddCarPresenter.this.car,AddCarPresenter.this.lience);
            } else if(type == 2) {
                upDataCar(id, carType, carNum, weight, linenceNum, vehicleType, length, loadType, AddCarPresenter.this.car, AddCarPresenter.this.lience, createUserId, createUserName);
            }
        }
    }

    /**
     * Has an empty body, so a call does nothing.
     */
    @Override
    public void createOrUpDataCar(CarBean car) {
    }
}
