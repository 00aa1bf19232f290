/*
 * Runs the home screen's network calls and passes their results to the attached view. Each request
 * goes through the shared apiStrores client on the io scheduler and is observed on the Android
 * main thread, so the callbacks below run on the UI thread. Replies are read from a "success" flag
 * and a "result" field, parsed with Gson, cached in the DataModel singleton and handed to the
 * view. start() sends the banner and driver-info requests together, so their replies can arrive in
 * either order. getDriverState() stores the driver and car states before the view's skip() is
 * called, and checkVersion() only reads a version already cached in DataModel.
 */
package com.ralrezo.driverapp.client.home;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.BannerBean;
import com.ralrezo.driverapp.bean.HomeBean;
import com.ralrezo.driverapp.bean.HomeDriverBean;
import com.ralrezo.driverapp.bean.NewPersonCenterBean;
import com.ralrezo.driverapp.bean.VersionBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.service.DownloadService;
import com.ralrezo.driverapp.util.NetUtil;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.util.VersionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the home screen. It loads banners, driver info and the home counts, checks the
 * cached version for an update prompt, and records the driver state before the view moves on.
 */
public class HomePresneter extends DataBasePresenter<HomeContact.View> implements HomeContact.Presenter {
    /**
     * Holds the version last read from DataModel by checkVersion(), which reloads it on each call;
     * nothing else in this class reads it.
     */
    private VersionBean versionBean;
    public HomePresneter() {
    }

    @Override
    public void start() {
        // The base start runs first. The two requests after it are sent at once, and neither waits
        // for the other.
        super.start();
        getBanner();
        getDriverInfo();

    }
    /**
     * 获取用户个人信息
     */
    public void getDriverInfo(){
        // When the reply succeeds and its result is not null, the profile is saved to DataModel
        // and its id goes to the view as a string alias, so id 1024 becomes "1024". A false
        // success flag or a JSONException changes neither the cache nor the view.
        apiStrores.getDriverTms().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject object) {
                        try {
                            if (object.getBoolean("success")) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<NewPersonCenterBean>() {}.getType();
                                NewPersonCenterBean bean = gson.fromJson(object.getString("result"),type);
                                if (bean!=null){
                                    DataModel.getInstance().savePersonalInfo(bean);
                                    getView().bindAlias(String.valueOf(bean.id));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()){
                            // Both branches of the connectivity check show the same retry message.
                            if (!NetUtil.isConnected(getView().getAcivityyy())){
                                if (isViewAttached())getView().fail(""+ "数据获取失败：点击刷新");
                            }else {
                                if (isViewAttached())getView().fail("" + "数据获取失败：点击刷新");
                            }
                        }
                    }

                });
    }
    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void checkVersion() {
        // The update prompt needs all three of these: the cached versionCode is above the
        // installed one, the user has not chosen later, and the file path passes
        // StringUtils.checkStringNull. For example, cached 12 against installed 11 can prompt,
        // while 11 against 11 does nothing. With no cached version, nothing happens.
        versionBean = DataModel.getInstance().getVersionBean();
        if (versionBean!=null) {
            if (versionBean.getVersionCode() > VersionUtils.getVersionCode()) {
                if (!versionBean.isLater()) {
                    if (StringUtils.checkStringNull(versionBean.getFilePath())){
                        if (isViewAttached()) {
                            getView().showVersion(versionBean);
                        }
                    }
                }


            }
        }

    }

    /**
     * 获取广告
     */
    @Override
    public void getBanner() {
        // The banner query is sent with type 7 and notifyUserType 8, exactly as given here.
        Map<String,Object> map = new HashMap<>();
        map.put("type",7);
        map.put("notifyUserType",8);
        apiStrores.getBanner(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber(){

                    // On a failed request the view still gets showBanner(null), so it is not left
                    // waiting. super.onError is not called here.
                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached())getView().showBanner(null);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        super.onNext(jsonObject);
                        JSONObject jsonObject1 = null;
                        try {
                            // The Gson tree is turned back into org.json text so the reply can be
                            // read. The banner list is then taken from result.items as a JSON
                            // string and mapped with Gson. A missing key throws a JSONException,
                            // which is only printed, and then showBanner is not called at all.
                            jsonObject1 = new JSONObject(jsonObject.toString());
                            Log.i("TAG","jsonObject1.getBoolean(\"success\")" +jsonObject1.getBoolean("success"));
                            if(jsonObject1.getBoolean("success")){
                                JSONObject jsonObject2 = jsonObject1.getJSONObject("result");
                                Log.i("TAG","bannersList33");
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<BannerBean>>() {}.getType();
                                List<BannerBean> bannersList = gson.fromJson(jsonObject2.getString("items"), type);
                                Log.i("TAG","bannersList11"+bannersList);
                                if (isViewAttached())getView().showBanner(bannersList);
                            } else {
                                if (isViewAttached())getView().showBanner(null);
                                Log.i("TAG","bannersList22");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // Left empty, so the parent's completion handling does not run.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loadNewApp(String path) {
        // A null or empty path returns before any Intent is built. Otherwise DownloadService is
        // started with the path under the "filePath" extra, and the view's activity is the
        // context.
        if (path==null){return;}
        if (path.isEmpty()){return;}
        Intent intent = new Intent(getView().getAcivityyy(),DownloadService.class);
        intent.putExtra("filePath",path);
        getView().getAcivityyy().startService(intent);
    }

    @Override
    public void getHomeData() {
        apiStrores.getHomeData().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject object) {
                        try {
                            if (object.getBoolean("success")) {
                                // The result maps straight onto HomeBean. A false success flag
                                // skips both the cache and the view update.
                                HomeBean bean = new Gson().fromJson(object.getString("result"), HomeBean.class);
                                // The counts are cached for the unapproved-vehicle dialog in skip().
                                DataModel.getInstance().saveHome(bean);
                                getView().setHomdeData(bean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The retry message is shown only while the view is still attached.
                        super.onError(e);
                        if (isViewAttached()) getView().fail("数据获取失败：点击刷新");
                    }
                });
    }

    @Override
    public void getDriverState() {
        // The view's skip() runs on completion, which comes after onNext has stored the states,
        // and also on failure. Either way the view moves on with a state already saved in
        // DataModel.
        apiStrores.getDriverStates().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber() {
                    @Override
                    public void onComplete() {
                        if (isViewAttached())getView().skip();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request saves driver state 10 before skip(). This is the same
                        // value saved when the server's reply has no success.
                        DataModel.getInstance().saveDriverState(10);
                        if (isViewAttached())getView().skip();
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        JSONObject jsonObject1 = null;
                        try {
                            // The whole result is saved as a HomeDriverBean. Then driverState and
                            // hasCertiCar are read again from the same object and stored
                            // separately. getString returns the value as text, so a number 2 is
                            // read as "2" and Gson turns it back into Integer 2.
                            jsonObject1 = new JSONObject(jsonObject.toString());
                            if (jsonObject1.getBoolean("success")){
                                JSONObject jsonObject2 = jsonObject1.getJSONObject("result");
                                Gson gson = new Gson();
                                Type type = new TypeToken<HomeDriverBean>() {}.getType();
                                HomeDriverBean bean = gson.fromJson(jsonObject1.getString("result"),type);
                                DataModel.getInstance().saveHomeDriver(bean);

                                Integer integer = gson.fromJson(jsonObject2.getString("driverState"),new TypeToken<Integer>() {}.getType());
                                Integer hasCar = gson.fromJson(jsonObject2.getString("hasCertiCar"),new TypeToken<Integer>() {}.getType());
                                DataModel.getInstance().saveDriverState(integer);
                                DataModel.getInstance().saveCarState(hasCar);
                            }else {
                                DataModel.getInstance().saveDriverState(10);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
