/*
 * Submits the driver's verification data built from what PersonalInfoFragment collects. authen
 * receives either existing picture beans or paths of freshly compressed files. Each new file is
 * uploaded as a multipart "picture" field, and a successful response is parsed into a
 * RalrezoFileBean. authenDriver posts the name, card number, address id and both beans, but only
 * once both beans are present. Because touxiang and id persist between calls, the last bean to
 * arrive triggers the single submission.
 */
package com.ralrezo.driverapp.client.personal.personalinfo;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.RalrezoFileBean;
import com.ralrezo.driverapp.listener.CallBackLisetener;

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

public class PersonalInfoPresenter extends DataBasePresenter<PersonalInfoContact.View> implements PersonalInfoContact.Presenter {

    @Override
    public void authenDriver(String name, String casdsNumber, int addressId, RalrezoFileBean headPortraitPic, RalrezoFileBean driverLicensePics) {
        // Both beans are required; when one is still uploading, this call does nothing and the
        // upload callback calls again once its bean is set.
        if (touxiang != null && id != null) {
            Log.i("TAG", "11");
            Map<String, Object> map = new HashMap<>();
            map.put("name", name);
            map.put("casdsNumber", casdsNumber);
            map.put("addressId", addressId);
            map.put("headPortraitPic", headPortraitPic);
            map.put("driverLicensePics", driverLicensePics);
            // The network call runs on the io scheduler and its result is delivered on the main
            // thread, so the view can be touched in onSuccefull.
            apiStrores.authenDriver(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber() {
                        @Override
                        public void onSuccefull(JSONObject jsonObject) {
                            // After the toast, the view is told to return to the main screen.
                            getView().showToast("上传成功，请等待客服认证");
                            getView().returenMain();
                        }
                    });
        }


    }


    @Override
    public void upLoadPic(File file, CallBackLisetener callBackLisetener) {
        //以表单字段 "picture" 上传图片文件
        RequestBody photo = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The file name sent in the form part is the local name that the fragment built from the
        // timestamp.
        MultipartBody.Part headPic = MultipartBody.Part.createFormData("picture", file.getName(), photo);
        apiStrores.upLoadPic(headPic).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<JsonObject>() {
            @Override
            public void onSubscribe(Subscription s) {
                // A Reactive Streams subscriber receives nothing until it requests items, so it
                // asks for an unbounded number at once.
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                try {
                    // The Gson tree is re-serialized so it can be read with org.json; on success,
                    // the whole object is then mapped onto a RalrezoFileBean.
                    JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                    // If "success" is missing or not a boolean, a JSONException is thrown and
                    // reported through onFail.
                    boolean success = jsonObject1.getBoolean("success");
                    // A response with "success" false reports a failure just like a network error,
                    // and onNext and onError both treat a null callback as "no one to tell".
                    if (success) {
                        Gson gson = new Gson();
                        RalrezoFileBean ralrezoFileBean = gson.fromJson(jsonObject1.toString(), new TypeToken<RalrezoFileBean>() {
                        }.getType());
                        if (callBackLisetener != null) {
                            callBackLisetener.onSuccefull(ralrezoFileBean);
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

    /**
     * These persist across authen calls on this presenter and hold the latest stored or uploaded
     * bean for each picture. A bean is cleared while a new file for that picture is uploading.
     */
    RalrezoFileBean touxiang = null;
    /**
     * id here is the licence-picture bean, separate from the fragment's city id.
     */
    RalrezoFileBean id = null;
    /**
     * Raised on every authen call; upload callbacks from an earlier call are ignored.
     */
    private int mAuthenSeq = 0;

    @Override
    public void authen(RalrezoFileBean headPic, RalrezoFileBean liensPic, String fileTouxiang, String fileIdCard, String name, String casdsNumber, int addressId) {
        Log.i("TAG", "1");
        // Each call takes a new sequence number, and the success callbacks below compare it with
        // the latest one before using their result.
        final int seq = ++mAuthenSeq;
        // A bean passed in from the fragment becomes the stored bean; a null bean keeps whatever
        // an earlier call stored.
        if (headPic!=null){
            Log.i("TAG", "2");
            touxiang = headPic;
        }
        if (liensPic!=null){
            Log.i("TAG", "3");
            id =liensPic;
        }
        // The licence bean is cleared before any submission attempt, so authenDriver cannot send
        // the old licence while a new file is uploading.
        if (fileIdCard != null) {
            id = null;
        }
        // For example, with both files new, both beans are null here; whichever upload finishes
        // first finds the other bean missing and does nothing, and the second one submits.
        if (fileTouxiang != null) {
            Log.i("TAG", "4");
            touxiang = null;
            upLoadPic(new File(fileTouxiang), new CallBackLisetener() {
                @Override
                public void onFail() {
                    if (isViewAttached()) {
                        getView().showError("头像上传失败");
                        getView().hideLoading();
                    }
                }

                @Override
                public void onSuccefull(RalrezoFileBean headPic) {
                    if (seq != mAuthenSeq) {
                        return;
                    }
                    touxiang = headPic;
                    // This submits only if the licence bean is already present, because it is
                    // either held from before or set by the other upload.
                    authenDriver(name, casdsNumber, addressId, touxiang, id);
                    Log.i("TAG", "5");
                }
            });


        } else {
            // With no new head file this uses the stored head bean. If a licence file is pending,
            // id is null and the call is skipped until that upload succeeds.
            authenDriver(name, casdsNumber, addressId, touxiang, id);
            Log.i("TAG", "6");
        }
        // Only a new licence file is uploaded here; the head upload above may run at the same
        // time.
        if (fileIdCard != null) {
            Log.i("TAG", "7");
            upLoadPic(new File(fileIdCard), new CallBackLisetener() {
                @Override
                public void onFail() {
                    if (isViewAttached()) {
                        getView().showError("身份证上传失败");
                        getView().hideLoading();
                        Log.i("TAG", "8");
                    }

                }

                @Override
                public void onSuccefull(RalrezoFileBean headPic) {
                    if (seq != mAuthenSeq) {
                        return;
                    }
                    // The new licence bean is stored before submitting, so a later authen call
                    // without a new file can reuse it.
                    id = headPic;
                    authenDriver(name, casdsNumber, addressId, touxiang, id);
                    Log.i("TAG", "9");
                }

            });
        } else if (fileTouxiang != null) {
            // With a new head file and no new licence file, this call still has touxiang null and
            // does nothing; the head upload's callback makes the submission.
            authenDriver(name, casdsNumber, addressId, touxiang, id);
            Log.i("TAG", "10");
        }

    }
}
