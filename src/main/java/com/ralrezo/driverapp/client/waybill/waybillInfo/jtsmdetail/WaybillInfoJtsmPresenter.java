/*
 * Drives the detail screen for one waybill: it fetches the waybill by id and records its loading
 * and unloading. Pictures and a video are first uploaded as multipart requests through apiStrores,
 * and each upload reports back through a CallBackLisetener. The server ids returned are then
 * placed in the map sent by jtsmLoading or jtsmUnloading. Picture ids pass between methods through
 * the shared field mPicUrls, and the video id for the combined unload passes through bean, so a
 * final request may only be built after the uploads that fill them have succeeded. Every request
 * runs on the io scheduler and delivers its results on the main thread, where the View is touched
 * only if getView() is not null.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo.jtsmdetail;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.JtsmInCarInfo;
import com.ralrezo.driverapp.bean.JtsmWaybillLiseBean;
import com.ralrezo.driverapp.bean.RalrezoFileBean;
import com.ralrezo.driverapp.listener.CallBackLisetener;
import com.ralrezo.driverapp.util.LogUtil;
import com.ralrezo.driverapp.util.ToastUtil;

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
 * Its fields carry upload results between asynchronous callbacks. Starting a new upload while
 * another is still running overwrites them, because unloadingsyn resets the counters and upLoadPic
 * replaces mPicUrls.
 */
public class WaybillInfoJtsmPresenter extends DataBasePresenter<WaybillInfoJtsmCotract.View> implements WaybillInfoJtsmCotract.Presenter{

    /* 用于存入 每一张上传了的图片的ID*/
    private List<Integer> mPicUrls = new ArrayList<>();
    /**
     * Holds the video file id from the last successful video upload in unloadingsyn.
     * unloadTogether reads it as videoId, so it stays null until that upload has succeeded.
     */
    private RalrezoFileBean bean;

    /**
     * Number of upload units unloadingsyn waits for: one per picture plus one for the video.
     */
    private int total = 0;//用于上传视频和上传图片
    /**
     * Units finished so far. It is reset at the start of each unloadingsyn, raised by 1 when the
     * video succeeds and by the picture count when the whole picture batch succeeds.
     */
    private int currenttotal = 0;

    @Override
    public void getData() {
        super.getData();
    }

    /**
     * Starts one request per path, all at the same time. Each call collects ids in its own list;
     * onSuccefull(null) fires once, when that list reaches picUrls.size(), after mPicUrls is pointed
     * at it. The ids end up in completion order, not path order. onFail can fire once for each
     * failed picture. An empty list starts no request and calls neither callback.
     */
    @Override
    public void upLoadPic(final List<String> picUrls, final CallBackLisetener lisetener) {

        // Every request started in this loop shares this list, so its size shows when the last
        // picture has finished. A fresh list per call keeps ids from an earlier batch from
        // counting toward this one.
        final List<Integer> picIds = new ArrayList<>();
        for (String picUrl : picUrls) {

            final File file = new File(picUrl);
            // 创建 RequestBody，用于封装构建RequestBody
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            // MultipartBody.Part  和后端约定好Key，这里的partName是用picture
            MultipartBody.Part part = MultipartBody.Part.createFormData("picture", file.getName(), requestFile);
            // Each picture goes out as its own request. Results are observed on the main thread,
            // so picIds is only changed from that one thread.
            apiStrores.upLoadPicTms(part)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<JsonObject>() {

                        @Override
                        public void onSubscribe(Subscription s) {
                            // Requests without limit, so the single response is delivered as soon
                            // as it arrives.
                            s.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {



                            try {
                                LogUtil.d("upLoadPic-onNext1-" + jsonObject.toString());
                                JSONObject jb  = new JSONObject(jsonObject.toString());
                                if (jb.getBoolean("success")) {
                                    // The id arrives as the result string with its brackets
                                    // stripped before parsing. For example, "[57]" becomes "57",
                                    // which Integer.valueOf turns into 57.
                                    String picId = jb.getString("result").replace("[","").replace("]","");

                                    // An id of 0 is not stored, and the upload is reported as
                                    // failed.
                                    if (Integer.valueOf(picId) != 0) {
                                        picIds.add(Integer.valueOf(picId));

                                        //如果图片全部上传了，就回调
                                        if (picIds.size() == picUrls.size()) {
                                            // The list is published only once it is complete, so
                                            // readers never see a partial batch from this call. If
                                            // any picture fails, picIds stays short and this
                                            // branch is never reached for the batch.
                                            mPicUrls = picIds;

                                            //回调
                                            if (lisetener != null) {
                                                // Passes null because callers read the ids from
                                                // mPicUrls, not from the argument.
                                                lisetener.onSuccefull(null);
                                            }

                                        }

                                    } else if (lisetener != null) {
                                        lisetener.onFail();
                                    }
                                }else{
                                    //回调
                                    if (lisetener != null) {
                                        // A response with success false counts as a failed
                                        // picture.
                                        lisetener.onFail();
                                    }
                                }


                            } catch (JSONException e) {
                                // A malformed response is logged and reported as a failure.
                                e.printStackTrace();
                                if (lisetener != null) {
                                    lisetener.onFail();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            //回调
                            if (lisetener != null) {
                                // A transport error reports failure for this picture only. The
                                // other requests keep running and may each report failure too.
                                lisetener.onFail();
                            }

                        }

                        @Override
                        public void onComplete() {
                        }
                    });


        }


    }

    /**
     * Sends the loading record after all pictures have uploaded, with the ids under imageId as a
     * list, while unloading sends them as a comma-joined string. With an empty adapterPathsList,
     * upLoadPic calls neither callback, so nothing is sent and nothing here hides the loading
     * view.
     */
    @Override
    public void loading(int id, String address, List<JtsmInCarInfo> details, List<String> adapterPathsList) {

        // 上传照片拿到id
        upLoadPic(adapterPathsList, new CallBackLisetener() {
            @Override
            public void onFail() {
                // This can run once for each failed picture, so the error may be shown several
                // times for one batch.
                if (getView() != null) {
                    getView().showError("图片上传失败，请稍后再试");
                    getView().hideLoading();
                }

            }

            @Override
            public void onSuccefull(RalrezoFileBean ralrezoFileBean) {

                Map<String, Object> params = new HashMap<>();
                params.put("id", id);
                params.put("address", address);
                // details is sent as an Object array built from the list.
                params.put("details", details.toArray());
                // upLoadPic set mPicUrls just before this callback, with the ids in completion
                // order.
                params.put("imageId", mPicUrls);

                apiStrores.jtsmLoading(params)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MySubscriber() {
                            @Override
                            public void onSuccefull(JSONObject jsonObject) {

                                Log.i("TAG", "装货上传经纬度成功");
                                if (getView() != null) {
                                    getView().hideLoading();
                                    getView().showError("装货成功");
                                    // Only success is handled here: it hides the loading view,
                                    // shows the message and returns the user.
                                    getView().returnMian();
                                }
                            }
                        });
            }
        });



    }

    /**
     * Unloading with an optional video path unloadVideo and optional pictures. With only one of
     * them, that upload runs and the request is sent on its own. With both, unloadingsyn sends a
     * single request after both finish. With neither, no upload runs and nothing is sent.
     */
    @Override
    public void unLoading(int id, final String address, final List<JtsmInCarInfo> details, final String unloadVideo, final List<String> adapterStrings) {

        // Takes the separate path when the video or the pictures are missing. With both present,
        // it goes to unloadingsyn. For example, a video with 0 pictures uploads only the video, 2
        // pictures with no video uploads only the pictures, and neither uploads and sends nothing.
        if (unloadVideo.isEmpty() || adapterStrings.size() <= 0) {

            if (!unloadVideo.isEmpty()) {


                // Video-only case: upload the video, then unload with its id.
                upLoadVideo(unloadVideo, new CallBackLisetener() {
                    @Override
                    public void onFail() {
                        if (getView() != null) {
                            getView().showError("视频上传失败，请稍后再试");
                            getView().hideLoading();
                        }

                    }

                    @Override
                    public void onSuccefull(RalrezoFileBean ralrezoFileBean) {

                        Map<String, Object> params = new HashMap<>();
                        params.put("id", id);
                        params.put("address", address);
                        params.put("details", details.toArray());
                        // The video-only unload sends the id under videoId and has no images key.
                        params.put("videoId", ralrezoFileBean.getId());

                        apiStrores.jtsmUnloading(params)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CustomSubscriber() {
                                    @Override
                                    public void onSuccefull(JSONObject jsonObject) {

                                        Log.d("qwer", "视频上传完成");
                                        // The toast and navigation need a live Activity, so a
                                        // missing or finishing Activity skips all of them,
                                        // unLoadingCallback(true) included.
                                        if (getView() != null && getView().getAcivityyy() != null && !getView().getAcivityyy().isFinishing()) {
                                            ToastUtil.showToastLong(getView().getAcivityyy(),"视频上传完成");

                                            getView().hideLoading();
                                            getView().showError("送达成功");
                                            getView().returnMian();
                                            // Of the three unload paths, only this video-only one
                                            // reports true to unLoadingCallback.
                                            getView().unLoadingCallback(true);
                                        }
                                    }

                                    @Override
                                    public void onFaild(String msg) {
                                        if (getView() != null) {
                                            getView().unLoadingCallback(false);
                                        }
                                    }
                                });
                    }
                });

            }

            // In this branch, pictures are present only when the video path is empty, so this is
            // the picture-only case.
            if (adapterStrings.size() > 0) {
                upLoadPic(adapterStrings, new CallBackLisetener() {
                    @Override
                    public void onFail() {
                        if (getView() != null) {
                            getView().showError("图片上传失败，请稍后再试");
                            getView().hideLoading();
                        }

                    }

                    @Override
                    public void onSuccefull(RalrezoFileBean ralrezoFileBean) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("id", id);
                        params.put("address",address);
                        params.put("details", details.toArray());
                        // Joins the ids with commas and no spaces. For example, [12, 7, 30]
                        // becomes "12,7,30", the same join that unloadTogether uses.
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < mPicUrls.size(); i++) {
                            String str = mPicUrls.get(i).toString();
                            if (i == 0) {
                                builder.append(str);
                            }else{
                                String str1 = "," + str;
                                builder.append(str1);
                            }
                        }
                        params.put("images", builder.toString());

                        apiStrores.jtsmUnloading(params)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CustomSubscriber() {
                                    @Override
                                    public void onSuccefull(JSONObject jsonObject) {

                                        Log.d("qwer", "图片上传完成");
                                        if (getView() != null && getView().getAcivityyy() != null && !getView().getAcivityyy().isFinishing()) {
                                            ToastUtil.showToastLong(getView().getAcivityyy(),"图片上传完成");
                                            getView().hideLoading();
                                            getView().showError("送达成功");
                                            getView().returnMian();
                                        }
                                    }

                                    @Override
                                    public void onFaild(String msg) {
                                        // A failed unload request reports false to the View and
                                        // leaves the loading view as it is.
                                        if (getView() != null) {
                                            getView().unLoadingCallback(false);
                                        }
                                    }
                                });
                    }
                });
            }


        }else{
            // Both a video and pictures are present, so both uploads run and one combined request
            // follows.
            unloadingsyn(id, address, details, unloadVideo, adapterStrings);
        }
    }
    @Override
    public void upLoadVideo(String videoUrl, final CallBackLisetener lisetener) {

        // Returns without calling either callback when there is no path or no file at it, so a
        // caller waiting on the listener gets no answer.
        if (videoUrl == null || videoUrl.isEmpty()) {
            return;
        }
        // 创建 RequestBody，用于封装构建RequestBody
        final File file = new File(videoUrl);
        if (!file.exists()) {
            return;
        }
        // The whole file becomes one part named "video", sent as multipart/form-data.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part  和后端约定好Key，这里的partName是用video
        MultipartBody.Part part = MultipartBody.Part.createFormData("video", file.getName(), requestFile);
        // A fixed text part is sent alongside the file in the same request.
        RequestBody description =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), "视频");

        LogUtil.d("upLoadVideo-1-" + requestFile);
        LogUtil.d("upLoadVideo-2-" + part);
        LogUtil.d("upLoadVideo-3-" + description);


        apiStrores.upLoadVideoTms(description, part)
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
                            LogUtil.d("upLoadVideo-onNext-" + jsonObject.toString());
                            JSONObject jb  = new JSONObject(jsonObject.toString());

                            // The response is used only while both a View and a listener exist;
                            // otherwise it is dropped with no callback. The loading view is hidden
                            // before the listener runs.
                            if (getView() != null && lisetener != null) {
                                getView().hideLoading();

                                if (jb.getBoolean("success")) {
                                    // Uses the same bracket stripping as picture uploads. The
                                    // parsed id is wrapped in a new RalrezoFileBean that carries
                                    // only the id.
                                    String picId = jb.getString("result").replace("[","").replace("]","");

                                    // An id of 0 counts as a failure here, as in picture uploads.
                                    if (Integer.valueOf(picId) != 0) {

                                        RalrezoFileBean ralrezoFileBean = new RalrezoFileBean();
                                        ralrezoFileBean.setId(Integer.valueOf(picId));

                                        //回调
                                        lisetener.onSuccefull(ralrezoFileBean);

                                    }else{
                                        lisetener.onFail();
                                    }
                                }else{
                                    lisetener.onFail();

                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (getView() != null && lisetener != null) {
                                getView().hideLoading();
                                lisetener.onFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike onNext, this does not hide the loading view; the callers' onFail
                        // handlers in this class do that.
                        t.printStackTrace();

                        if (lisetener != null) {
                            lisetener.onFail();
                        }

                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d("upLoadPic-onComplete-");

                    }
                });

    }

    @Override
    public void getWaybillInfo(int id) {
        // Asks for one waybill's details by its id.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        Log.i("TAG","交投运单id" + id);

        apiStrores.jtsmWaybillInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {

                    @Override
                    public void onSuccefull(JSONObject jsonObject) {

                        try {
                            Log.i("TAG", "jsonObject" + jsonObject);
                            if (jsonObject.getBoolean("success")) {
                                // The result field is read as a string and parsed by Gson into the
                                // bean shown on the View. A response with success false shows
                                // nothing here.
                                JtsmWaybillLiseBean waybillLiseBean = new Gson().fromJson(jsonObject.getString("result"), new TypeToken<JtsmWaybillLiseBean>() {
                                }.getType());
                                if (getView() != null) {
                                    getView().hideLoading();
                                    getView().setMyData(waybillLiseBean);
                                }


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed response hides loading and shows a data-error toast.
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().showToast("数据错误，请稍后再试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showToast("数据错误，请稍后再试");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Also hides loading when the stream ends, which covers the success false
                        // case that onSuccefull leaves untouched.
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * 视频和图片都上传完成后一起卸货
     */
    public void unloadingsyn(final int id, final String address, final List<JtsmInCarInfo> details, String unloadVideo, List<String> adapterStrings) {

        // Counters restart for each combined unload. For example, 3 pictures give a total of 4:
        // the video adds 1 and the finished picture batch adds 3. Whichever callback arrives
        // second sees 4 == 4 and sends the request. Both callbacks run on the main thread, so the
        // two increments never interleave.
        total = 0;
        currenttotal = 0;
        total = adapterStrings.size() + 1;


        // unLoading calls this only with a non-empty video path, so the video upload always starts
        // when called from there.
        if (!unloadVideo.isEmpty()) {


            upLoadVideo(unloadVideo, new CallBackLisetener() {
                @Override
                public void onFail() {
                    if (getView() != null) {
                        getView().showError("视频上传失败，请稍后再试");
                        getView().hideLoading();
                    }

                }

                @Override
                public void onSuccefull(RalrezoFileBean ralrezoFileBean) {
                    // The id must be stored before the count check, because unloadTogether may run
                    // right away and read it.
                    bean = ralrezoFileBean;
                    currenttotal++;
                    // If either upload fails, currenttotal never reaches total and no unload
                    // request is sent.
                    if (currenttotal == total) {
                        unloadTogether(id, address, details);
                    }
                }
            });

        }

        if (adapterStrings.size() > 0) {
            upLoadPic(adapterStrings, new CallBackLisetener() {
                @Override
                public void onFail() {
                    if (getView() != null) {
                        getView().showError("图片上传失败，请稍后再试");
                        getView().hideLoading();
                    }

                }

                @Override
                public void onSuccefull(RalrezoFileBean ralrezoFileBean) {
                    // upLoadPic calls onSuccefull once for the whole batch, so the full picture
                    // count is added in one step.
                    currenttotal = currenttotal + adapterStrings.size();
                    if (currenttotal == total) {
                        unloadTogether(id, address, details);
                    }

                }
            });
        }
    }

    /**
     * Sends one unload carrying both the videoId from bean and the comma-joined ids from mPicUrls.
     * Because it reads both fields, it must run only after both uploads have succeeded, which
     * unloadingsyn's counter ensures.
     */
    public void unloadTogether(int id, String address, List<JtsmInCarInfo> details){
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("address",address);
        params.put("details", details.toArray());
        params.put("videoId", bean.getId());
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mPicUrls.size(); i++) {
            String str = mPicUrls.get(i).toString();
            if (i == 0) {
                builder.append(str);
            }else{
                String str1 = "," + str;
                builder.append(str1);
            }
        }
        params.put("images", builder.toString());

        apiStrores.jtsmUnloading(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {

                        Log.d("qwer", "同时上传完成");
                        // The success message and return run only while the Activity is alive.
                        // Unlike the video-only path, no true result goes to unLoadingCallback.
                        if (getView() != null && getView().getAcivityyy() != null && !getView().getAcivityyy().isFinishing()) {

                            getView().hideLoading();
                            getView().showError("送达成功");
                            getView().returnMian();
                        }
                    }

                    @Override
                    public void onFaild(String msg) {
                        // A failed combined unload reports false to the View and does not hide the
                        // loading view.
                        if (getView() != null) {
                            getView().unLoadingCallback(false);
                        }
                    }
                });

    }




}
