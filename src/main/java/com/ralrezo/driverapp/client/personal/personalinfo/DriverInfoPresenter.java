/*
 * Calls the driver-info endpoints for the driver-info view: it submits the identity and licence
 * form, uploads one image file, and loads the stored driver record. Each request runs on an io
 * thread and its result is handled on the main thread. An uploaded picture's id goes back through
 * the caller's listener, not the view, and addPersonAuth then sends the picture ids carried in the
 * bean. Form submission and record loading report to the view through a toast, returenMain or
 * showData.
 */
package com.ralrezo.driverapp.client.personal.personalinfo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.DriverInfoBean;
import com.ralrezo.driverapp.bean.GetDriverInfo;
import com.ralrezo.driverapp.bean.RalrezoFileBean;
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

public class DriverInfoPresenter extends DataBasePresenter<DriverInfoContact.View> implements DriverInfoContact.Presenter{
    RalrezoFileBean touxiang=null;
    RalrezoFileBean id=null;
    @Override
    public void addPersonAuth(DriverInfoBean bean) {
        LogUtil.d("DriverInfoPresenter-addPersonAuth-"+bean.toString());
        // The keys are the field names sent to the server; each value is copied from the bean as
        // it stands.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("personalHeadPhtoId",bean.personalHeadPhtoId);
        params.put("personalTailPhtoId",bean.personalTailPhtoId);
        params.put("driverLicensePicId",bean.driverLicensePicId);
        params.put("sex",bean.sex);
        params.put("name",bean.name);
        params.put("nation",bean.nation);
        params.put("birthDay",bean.birthDay);
        params.put("address",bean.address);
        params.put("cardId",bean.cardId);
        params.put("partMent",bean.partMent);
        params.put("endDay",bean.endDay);
        params.put("carTyp",bean.carTyp);
        params.put("cardId",bean.cardId);
        params.put("driverLicenseNum",bean.driverLicenseNum);
        params.put("liceseEndDay",bean.liceseEndDay);
        apiStrores.authenDriverTms(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(){
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        // The toast tells the user the data now waits for staff review, then the
                        // view leaves for the main screen.
                        getView().showToast("上传成功，请等待客服认证");
                        getView().returenMain();
                    }

                });
    }

    @Override
    public void upLoadPic(File file,NewPicUploadLisetener lisetener) {
        // Sends the file as one multipart part named "picture" with type image/jpg, under the
        // file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("picture", file.getName(), requestFile);
        apiStrores.upLoadPicTms(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for unbounded demand, so the response is delivered without further
                        // request calls.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {
                            LogUtil.d("upLoadPic-onNext1-"+jsonObject.toString());
                            JSONObject object=new JSONObject(jsonObject.toString());
                            if (object.getBoolean("success")) {
                                // The id arrives as a bracketed list, e.g. "[123]", and stripping
                                // the brackets leaves "123", which parses to 123 and goes to
                                // onSuccefull. An id of 0 is reported as a failure with the
                                // response's error field.
                                String PicId=object.getString("result").replace("[","").replace("]","");
                                if(Integer.valueOf(PicId)!=0){
                                    // The listener may be null, so every callback to it is
                                    // guarded.
                                    if (lisetener!=null)
                                    lisetener.onSuccefull(Integer.valueOf(PicId));
                                }else{
                                    if (lisetener!=null)
                                        lisetener. onFail(object.getString("error"));
                                }

                            }else{
                                if (lisetener!=null)
                                    lisetener. onFail(object.getString("error"));
                            }
                        }catch (JSONException e){
                            // A missing field or malformed body gives the generic retry message
                            // instead of a server error text.
                            if (lisetener!=null)
                                lisetener. onFail("上传失败，请重新上传");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport or stream failures also give the generic retry message.
                        if (lisetener!=null)
                            lisetener. onFail("上传失败，请重新上传");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getDriverInfoTms() {
        apiStrores.getDriverInfoTms()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(){
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        try {
                            LogUtil.d("getDriverInfoTms-onNext1-"+jsonObject.toString());
                            // Rebuilds a JSONObject from the delivered object's text before
                            // reading success and result.
                            JSONObject object=new JSONObject(jsonObject.toString());
                            // When success is false nothing happens. Any exception, including a
                            // parse failure, is printed and reported to the view as a toast.
                            if (object.getBoolean("success")) {
                                Gson gson = new Gson();
                                // The result field holds the record as JSON text, which Gson maps
                                // into GetDriverInfo.
                                GetDriverInfo info= gson.fromJson(object.getString("result"), new TypeToken<GetDriverInfo>() {
                                }.getType());
                                LogUtil.d("getDriverInfoTms-onNext2-"+info);
                                getView().showData(info);
                                }
                        }catch (Exception e){
                            e.printStackTrace();
                            getView().showToast("获取信息失败，请重试");

                        }
                    }

                });
    }
}
