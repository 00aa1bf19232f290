/*
 * Asks the server for the latest app release for one app type and phone type, caches whatever
 * release record comes back in DataModel, and then either offers it to the view as an update or
 * shows a toast that the installed build is current. Network work runs on the IO scheduler, but
 * results arrive on the Android main thread, so every view call happens on the UI thread.
 * loadNewApp is the follow-up step: given a release's download path, it starts DownloadService
 * from the view's activity.
 */
package com.ralrezo.driverapp.client.personal.setting;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.VersionBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.service.DownloadService;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.util.VersionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class SetPresenter extends DataBasePresenter<SetContract.View> implements SetContract.Presenter {

    @Override
    public void getVersionInfo(int appType, int mobileType) {



        // Both parameters are sent in the query map under the keys appType and mobileType.
        Map<String, Integer> map = new HashMap<>();
        map.put("appType", appType);
        map.put("mobileType", mobileType);

        apiStrores.getVerison(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // This requests an unbounded number of items, because a Reactive Streams
                        // subscriber that never requests receives no onNext calls.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject jsonobject) {
                        Log.i("TAG", "onNextjsonobject" + jsonobject);
                        try {
                            // Re-parses the Gson tree as an org.json object. A missing or
                            // non-boolean success field throws JSONException, which is only
                            // printed, so the user sees no toast. A false success also ends
                            // without any message.
                            JSONObject jsonObject = new JSONObject(jsonobject.toString());
                            if (jsonObject.getBoolean("success")) {
                                String result = jsonObject.getString("result");
                                Gson mGson = new Gson();
                                VersionBean versionBean = mGson.fromJson(result, new TypeToken<VersionBean>() {
                                }.getType());
                                // Gson yields null when the result text is empty or the JSON
                                // literal null, and that case is reported as no version info
                                // found.
                                if (versionBean == null) {
                                    if (isViewAttached()) {
                                        getView().showToast("未获取到新版信息");
                                    }
                                    return;
                                }
                                // The record is cached before the comparison, so it is stored
                                // whether or not it is newer.
                                DataModel.getInstance().saveVersionBean(versionBean);
                                // For example, server code 12 against installed 11 offers the
                                // update, while 11 against 11 or 10 against 11 falls through to
                                // the up-to-date toast.
                                if (versionBean.getVersionCode() > VersionUtils.getVersionCode()) {
                                    //显示更新
                                    if (StringUtils.checkStringNull(versionBean.getFilePath())) {
                                        if (isViewAttached()) {
                                            getView().showVersion(versionBean);
                                        }
                                    }
                                } else {
                                    if (isViewAttached()) {
                                        if (versionBean.getVersionName() != null && !versionBean.getVersionName().isEmpty()) {
                                            getView().showToast("当前为最新版本：" + versionBean.getVersionName());
                                        } else {
                                            getView().showToast("当前为最新版本");
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Stream failures such as a network error end here with the same toast
                        // used for a null record.
                        if (isViewAttached()) {
                            getView().showToast("未获取到新版信息");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loadNewApp(String filePath) {
        // Null or empty paths are ignored, so the download service is never started without a
        // source.
        if (filePath == null || filePath.isEmpty()) {
            return;
        }
        Intent intent2 = new Intent(getView().getAcivityyy(), DownloadService.class);
        // The path reaches DownloadService as the filePath extra.
        intent2.putExtra("filePath", filePath);
        if (isViewAttached()) {
            getView().getAcivityyy().startService(intent2);

        }

    }
}
