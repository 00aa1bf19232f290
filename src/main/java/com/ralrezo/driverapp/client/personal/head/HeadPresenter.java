/*
 * Uploads a new avatar in two steps. upLoadPic sends the file as a multipart "picture" part and
 * reports the picture id parsed from the response through a listener. editPhto chains the steps:
 * after a successful upload it sends that id to the avatar-edit call, then toasts and asks the
 * view to close; an upload failure only shows a toast. Both requests run on the IO scheduler and
 * deliver on the main thread.
 */
package com.ralrezo.driverapp.client.personal.head;

import com.google.gson.JsonObject;
import com.ralrezo.driverapp.base.DataBasePresenter;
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

public class HeadPresenter extends DataBasePresenter<HeadContract.View> implements HeadContract.Presenter {
    boolean hasA , hasB;
    int type;
    RalrezoFileBean lience, car;

    @Override
    public void start() {
        super.start();
    }
    @Override
    public void upLoadPic(File file, NewPicUploadLisetener lisetener) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The part is named "picture" and keeps the local file name; the body carries the
        // image/jpg media type.
        MultipartBody.Part part = MultipartBody.Part.createFormData("picture", file.getName(), requestFile);
        apiStrores.upLoadPicTms(part)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Unbounded demand, so the response is delivered without further requests.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {
                            LogUtil.d("upLoadPic-onNext1-" + jsonObject.toString());
                            JSONObject result = new JSONObject(jsonObject.toString());
                            if (result.getBoolean("success")) {
                                // The id may come wrapped as a one-element array; stripping the
                                // brackets turns "[42]" into "42", which is then parsed as an int.
                                String resultStr = result.getString("result").replace("[", "").replace("]", "");
                                // An id of 0 counts as a failed upload and the server's "error"
                                // text is passed on; any non-zero id is reported as success.
                                if (Integer.valueOf(resultStr) != 0) {
                                    if (lisetener != null) {
                                        int picId = Integer.valueOf(resultStr);
                                        lisetener.onSuccefull(picId);
                                    }
                                } else {
                                    if (lisetener != null)
                                        lisetener.onFail(result.getString("error"));
                                }
                            } else {
                                if (lisetener != null)
                                    lisetener.onFail(result.getString("error"));
                            }
                        } catch (JSONException e) {
                            // A response whose fields cannot be read is reported as a generic
                            // upload failure, the same text used for stream errors.
                            if (lisetener != null)
                                lisetener.onFail("上传失败，请重新上传");
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        if (lisetener != null)
                            lisetener.onFail("上传失败，请重新上传");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void editPhto(String filePath) {
        // The upload listener drives the second step, so the avatar is only changed after the
        // server has returned a picture id.
        upLoadPic(new File(filePath), new NewPicUploadLisetener() {
            @Override
            public void onFail(String error) {
                if (getView() != null) {
                    getView().showToast("头像上传失败，请稍后重试！");
                }
            }

            @Override
            public void onSuccefull(int picResId) {
                // The edit call identifies the new avatar by the uploaded picture's id under the
                // key "id".
                Map<String, Object> param = new HashMap<>();
                param.put("id", picResId);
                apiStrores.editPhtoTms(param)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MySubscriber() {
                            // Only success is handled here; the toast is shown before the view
                            // closes its activity, and each view call first checks that the view
                            // is still present.
                            @Override
                            public void onSuccefull(JSONObject result) {
                                //头像修改成功,并关闭该页面
                                if (getView() != null) {
                                    getView().showToast("头像上传成功！");
                                }
                                if (getView() != null) {
                                    getView().returnCarMannage();
                                }
                            }
                        });
            }
        });
    }
}
