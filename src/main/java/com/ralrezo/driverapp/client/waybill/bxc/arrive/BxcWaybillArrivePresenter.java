/*
 * Signs for delivery of a waybill after uploading its photos. bxcSignFor starts one upload per
 * file path, and each upload adds the numeric picture id the server returns to a shared list. Once
 * that list holds one id per file, bxcSignFor sends the waybill id, phone, address and ids to the
 * sign-for endpoint. Network work runs on the io scheduler and results arrive on the Android main
 * thread, where the view is told about loading, errors and success. mPicUrls is the state the two
 * methods share, so it must be set before upload runs.
 */
package com.ralrezo.driverapp.client.waybill.bxc.arrive;

import android.util.Log;

import com.google.gson.JsonObject;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.RalrezoFileBean;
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

public class BxcWaybillArrivePresenter extends DataBasePresenter<BxcWaybillArriveContract.View>
    implements BxcWaybillArriveContract.Presenter {

  /**
   * Target list for the current upload; upload reads this field once at its start, so reassigning
   * it only affects later calls.
   */
  private List<Integer> mPicUrls = new ArrayList<>();
  @Override
  public void bxcSignFor(List<String> files, final int id, final String phone, final String address) {
    // A fresh list per attempt so ids from an earlier attempt don't count toward the completion
    // check in upload.
    final List<Integer> picIds = new ArrayList<>();
    // Must happen before upload, which captures mPicUrls as the list it fills.
    mPicUrls = picIds;
    upload(files, new CallBackLisetener() {
      @Override
      public void onFail() {
        getView().showError("图片上传失败，请稍后再试");
        getView().hideLoading();
      }

      @Override
      public void onSuccefull(RalrezoFileBean data) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("phone", phone);
        params.put("address", address);
        // Ids are in the order the uploads answered, not the order of the files.
        params.put("ids", picIds.toArray());
        apiStrores.bxcSignFor(params)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new TimeSubsrcriber() {
              @Override
              public void onComplete() {

              }
              @Override
              public void onNext(JsonObject jsonObject) {
                super.onNext(jsonObject);
                getView().hideLoading();
                JSONObject jsonObject1;
                try {
                  jsonObject1 = new JSONObject(jsonObject.toString());
                  // getBoolean throws JSONException if success is missing, which ends in the catch
                  // below.
                  Boolean isSuccess = jsonObject1.getBoolean("success");
                  if (isSuccess) {
                    Log.i("TAG", "装货上传经纬度成功");
                    getView().showError("送达成功");
                    //成功后返回主界面
                    getView().returnMian();
                  } else {
                    // On failure the error object is parsed again from its string form to read its
                    // message.
                    JSONObject jobjE = new JSONObject(jsonObject1.get("error").toString());
                    String msg = jobjE.getString("message");
                    getView().showError(msg);
                  }
                } catch (JSONException e) {
                  e.printStackTrace();
                  getView().showError("送达失败，请稍后再试");
                  getView().hideLoading();
                }
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                getView().showError("送达失败，请稍后再试");
                getView().hideLoading();
              }
            });
      }
    });
  }

  @Override
  public void upload(List<String> pics, final CallBackLisetener CallBackLisetener) {
    // Captured once so every upload started by this call adds to the same list even if mPicUrls is
    // replaced later.
    final List<Integer> picIds = mPicUrls;
    // Each file is sent as its own request without waiting for the others; with an empty list
    // nothing is sent and neither callback runs.
    for (String pic : pics) {
      File file =  new File(pic);
      RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
      MultipartBody.Part body = MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
      apiStrores.upLoadPicTms(body)
          .subscribeOn(Schedulers.io())
          .unsubscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<JsonObject>() {
            @Override
            public void onSubscribe(Subscription s) {
              // Asks for all items up front; without a request the publisher delivers nothing to
              // onNext.
              s.request(Long.MAX_VALUE);
            }
            @Override
            public void onNext(JsonObject s) {
              try {
                LogUtil.d("upLoadPic-onNext1-" + s.toString());
                JSONObject jsonObject1 = new JSONObject(s.toString());
                Boolean isSuccess = jsonObject1.getBoolean("success");
                if (isSuccess) {
                  String picUrl = jsonObject1.getString("result");
                  // The result arrives as a bracketed value such as "[57]"; stripping both
                  // brackets leaves "57", which becomes the id 57.
                  String substring = picUrl.replace("[", "");
                  substring = substring.replace("]", "");
                  Integer picId = Integer.valueOf(substring);
                  // An id of 0 is not counted, and the upload is reported as failed.
                  if(picId != 0) {
                    picIds.add(picId);
                    // Success fires only when the count reaches the number of files, e.g. on the
                    // third id for three files; a failed file adds no id, so onSuccefull then
                    // never fires.
                    if (picIds.size() == pics.size()) {
                      if (CallBackLisetener != null) {
                        CallBackLisetener.onSuccefull(null);
                      }
                    }
                  } else {
                    if (CallBackLisetener != null) {
                      CallBackLisetener.onFail();
                    }
                  }
                } else {
                  if (CallBackLisetener != null) {
                    CallBackLisetener.onFail();
                  }
                }
              } catch (JSONException e) {
                // A parse error is reported through onFail.
                e.printStackTrace();
                if (CallBackLisetener != null) {
                  CallBackLisetener.onFail();
                }
              }
            }

            @Override
            public void onError(Throwable t) {
              // Transport errors are reported the same way as a false success flag.
              if (CallBackLisetener != null) {
                CallBackLisetener.onFail();
              }
            }

            @Override
            public void onComplete() {
            }
          });
    }
  }
}
