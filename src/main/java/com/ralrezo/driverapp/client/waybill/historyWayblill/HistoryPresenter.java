/*
 * Presents the driver's waybill list and the actions on each waybill, turning server JSON into
 * calls on the view. A list load fans out to as many as four paged requests: regular dispatch, the
 * ranking system, the finished or unfinished list by phone number, and jtsm. Each request raises
 * its own in-flight flag, adds its converted rows to the shared carriageBeanVector and then calls
 * dealWithData. dealWithData does nothing while any flag is up, so the last response to arrive
 * decides between the empty screen, the error screen and the data, sums the four totals and
 * advances the page counters. The rank, delay, revoke, queue and lookup methods each send one
 * request and report the outcome to the view when it is attached. Several of them call freshIndex1
 * on success, and all callbacks are observed on the Android main thread.
 */
package com.ralrezo.driverapp.client.waybill.historyWayblill;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.BxcWaybillLiseBean;
import com.ralrezo.driverapp.bean.JtsmWaybillLiseBean;
import com.ralrezo.driverapp.bean.LineUpData;
import com.ralrezo.driverapp.bean.MockPackageBean;
import com.ralrezo.driverapp.bean.NewWaybillListBean;
import com.ralrezo.driverapp.bean.RankWaybillBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.DriverApp;
import com.ralrezo.driverapp.client.MainActivityNew;
import com.ralrezo.driverapp.util.AudioUtils;
import com.ralrezo.driverapp.util.BaiduMapUtils;
import com.ralrezo.driverapp.util.DeviceUtils;
import com.ralrezo.driverapp.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class HistoryPresenter extends DataBasePresenter<HistoryWaybillContract.View> implements HistoryWaybillContract.Presenter {

    /**
     * Bill-code filter sent to the ranking system. search copies the keywords here, and a
     * first-page getData sets it back to null.
     */
    private String panforBillCode = null;
    /**
     * Zero-based page counter for the ranking request, sent as skipCount = maxRuslt * panIndex. It
     * advances together with index in dealWithData and is reset to 0 on a first page or a search.
     */
    private int panIndex = 0;
    /**
     * Sent as billType to the ranking system. The constructor sets it, and it stays 0 for any page
     * type other than 7 or 8.
     */
    private int billType = 0;
    private String mKeyWords;
    /**
     * True lists current waybills and false lists history. It selects the unfinished or finished
     * phone-number list and is negated to give jtsm's isHistory.
     */
    private boolean mIsNow;
    /**
     * In-flight flags, one per source. Each is set just before its request and cleared in onNext,
     * onError or onComplete, and dealWithData renders only once all four are false.
     */
    private boolean panGetting = false;
    private boolean getting = false;
    private boolean bxcGetting = false;
    private boolean jtsmGetting = false;
    /**
     * Rows of the page being loaded, shared by every source. It is cleared at the start of each
     * getData and search and handed whole to the view by dealWithData; Vector makes each add
     * synchronized.
     */
    private Vector<NewWaybillListBean> carriageBeanVector= new Vector<>();

    /**
     * Sum of the four per-source totals, recomputed in dealWithData each time a load completes.
     */
    private int totalCount = 0;//总共的
    /**
     * Per-source totals, each overwritten with its source's totalCount when that source succeeds.
     * None is reset between loads, so a source that is not fetched keeps contributing its last
     * value.
     */
    private int normalTotlaCount = 0;//普通
    public int panTotlaCount = 0;//攀钢
    public int bxcTotlaCount = 0;//棒线材
    public int jtsmTotlaCount = 0;//交投商贸

    /**
     * Starts the base-class page index at 1, which the first-page checks against index == 1 rely
     * on.
     */
    @Override
    protected int initIndex() {
        return 1;
    }

    /**
     * Keeps the initial keywords and the current/history flag for the first load.
     */
    public HistoryPresenter(boolean isNow, String keyWords, int type) {
        this.mKeyWords = keyWords;
        mIsNow = isNow;
        // 页面类型决定排位系统查询的运单类型
        if (type == 7){
            billType = 1;
        }
        if (type == 8){
            billType = 2;
        }
    }

    /**
     * Loads the page at the current index. On a first page it drops the keywords and bill code and
     * rewinds panIndex, so a refresh after a search lists everything again.
     */
    @Override public void getData() {
        super.getData();
        if (index == 1){
            panIndex = 0;
            totalCount = 0;
            mKeyWords = null;
            panforBillCode = null;
        }
        // Only the page being fetched is held, so dealWithData passes the view just that page's
        // rows.
        carriageBeanVector.clear();
        // Under MainActivityNew only the jtsm list is requested, and the other three flags are
        // never raised on that path.
        if (getView().getAcivityyy() instanceof MainActivityNew){
            jtsmWaybillList(!mIsNow,mKeyWords,index);
        }else {
            // Three or four requests start here and may finish in any order. The phone-number list
            // is skipped without raising bxcGetting when the driver has no phone.
            getDispatchData(mIsNow, mKeyWords);
            appGetForExportWaybillPage(panforBillCode);
            jtsmWaybillList(!mIsNow,mKeyWords,index);
            // mIsNow true asks for unfinished waybills and false for finished ones, matching
            // jtsm's isHistory of !mIsNow.
            if (mIsNow){
                getUnFinishWaybillByPhoneNum(mKeyWords);
            }else {
                getFinishWaybillByPhoneNum(mKeyWords);
            }
        }

    }

    /**
     * Restarts from the first page with new keywords. Unlike getData, it keeps the keywords and
     * also uses them as the ranking bill code, then sends the same set of requests.
     */
    public void search(boolean isNow, String keyWords) {
        index = 1;
        panIndex = 0;
        mIsNow = isNow;
        mKeyWords = keyWords;
        panforBillCode = keyWords;
        carriageBeanVector.clear();
        if (getView().getAcivityyy() instanceof MainActivityNew){
            jtsmWaybillList(!mIsNow,mKeyWords,index);
        }else {
            getDispatchData(mIsNow, mKeyWords);
            appGetForExportWaybillPage(panforBillCode);
            jtsmWaybillList(!mIsNow,mKeyWords,index);
            if (mIsNow){
                getUnFinishWaybillByPhoneNum(mKeyWords);
            }else {
                getFinishWaybillByPhoneNum(mKeyWords);
            }
        }
    }

    /**
     * Requests a queue number for waybill id, sending the address, version code and device id. On
     * success it calls freshIndex1 and reports success. On failure the text comes from the message
     * field inside the nested error object, and parse or network errors are reported as their
     * toString.
     */
    @Override
    public void panRank(int id, String address, String versionCode) {

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("id", id);
        jsonParams.put("address", address);
        jsonParams.put("versionCode", versionCode);
        jsonParams.put("phoneCode",DeviceUtils.getUniqueId(DriverApp.getInstance()));
        Log.i("TAG","请求排号" + jsonParams.toString());
        apiStrores.rowNumber(jsonParams).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimeSubsrcriber() {
            @Override public void onSubscribe(Subscription s) {
                // Demands every item at once, because a Reactive Streams subscriber gets no onNext
                // until it requests.
                s.request(Long.MAX_VALUE);
            }

            @Override public void onNext(JsonObject data) {
                super.onNext(data);
                Log.i("TAG","json排号数据" + data.toString());
                // Loading is hidden before parsing, so it also goes away when the reply is
                // malformed.
                if(isViewAttached()) getView().hideLoading();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data.toString());
                    boolean isSus = jsonObject.getBoolean("success");
                    if (isSus) {
                        freshIndex1();
                        if(isViewAttached()) getView().rankSucceed(true,null);
                    } else {
                        // The error value is itself a JSON string and is parsed again to read its
                        // message.
                        JSONObject error = new JSONObject(jsonObject.getString("error"));
                        if(isViewAttached()) getView().rankSucceed(false,error.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(isViewAttached()) getView().rankSucceed(false,e.toString());
                }

            }

            @Override
            public void onError(Throwable t) {
                if(isViewAttached()) getView().rankSucceed(false,t.toString());
                if(isViewAttached()) getView().hideLoading();
            }

            // Hides loading again, since an empty stream completes without onNext.
            @Override public void onComplete() {
                if(isViewAttached()) getView().hideLoading();
            }
        });

    }

    /**
     * Asks again for a queue number for id with the device id. It follows panRank's flow, except
     * that the failure text is read from the top-level message field.
     */
    @Override
    public void panRankAgain(int id) {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("id", id);
        jsonParams.put("phoneCode",DeviceUtils.getUniqueId(DriverApp.getInstance()));
        Log.i("TAG","请求重新排号" + jsonParams.toString());
        apiStrores.againRowNumber(jsonParams).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimeSubsrcriber() {
            @Override public void onSubscribe(Subscription s) {
                s.request(Long.MAX_VALUE);
            }

            @Override public void onNext(JsonObject data) {
                super.onNext(data);
                Log.i("TAG","json重新排号数据" + data.toString());
                if(isViewAttached()) getView().hideLoading();

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data.toString());
                    boolean isSus = jsonObject.getBoolean("success");
                    if (isSus) {
                        freshIndex1();
                        if(isViewAttached()) getView().rankSucceed(true,null);
                    } else {
                        if(isViewAttached()) getView().rankSucceed(false,jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(isViewAttached()) getView().rankSucceed(false,e.toString());
                }
            }

            @Override
            public void onError(Throwable t) {
                if(isViewAttached()) getView().rankSucceed(false,t.toString());
                if(isViewAttached()) getView().hideLoading();
            }

            @Override public void onComplete() {
                if(isViewAttached()) getView().hideLoading();
            }
        });
    }

    /**
     * Asks for a delay on waybill id and announces the outcome both by speech and in a dialog. On
     * success it also calls freshIndex1.
     */
    @Override
    public void applyDelay(int id) {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("id", id);
        Log.i("TAG","请求重新排号" + jsonParams.toString());
        apiStrores.applyDelay(jsonParams).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimeSubsrcriber() {
            @Override public void onSubscribe(Subscription s) {
                s.request(Long.MAX_VALUE);
            }

            @Override public void onNext(JsonObject data) {
                super.onNext(data);
                Log.i("TAG","申请延期排号数据" + data.toString());
                if(isViewAttached()) getView().hideLoading();

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data.toString());
                    boolean isSus = jsonObject.getBoolean("success");
                    if (isSus) {
                        AudioUtils.getInstance().speakText("您已申请延期");
                        if(isViewAttached()) getView().showDialogWithMsg("您已申请延期");
                        freshIndex1();
                    } else {
                        AudioUtils.getInstance().speakText("延期申请失败");
                        if(isViewAttached()) getView().showDialogWithMsg("延期申请失败");
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed: loading is already hidden, but no speech
                    // or dialog follows.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable t) {
                AudioUtils.getInstance().speakText("延期申请失败");
                if(isViewAttached()) {
                    getView().hideLoading();
                    getView().showDialogWithMsg("延期申请失败");
                }
            }

            @Override public void onComplete() {
                if(isViewAttached()) getView().hideLoading();
            }
        });
    }

    /**
     * Cancels waybill id for the driver, using the same speech, dialog and freshIndex1 pattern as
     * applyDelay.
     */
    @Override
    public void revokeBill(int id) {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("id", id);
        Log.i("TAG","司机撤销运单" + jsonParams.toString());
        apiStrores.driverRevokeBill(jsonParams).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimeSubsrcriber() {
            @Override public void onSubscribe(Subscription s) {
                s.request(Long.MAX_VALUE);
            }

            @Override public void onNext(JsonObject data) {
                super.onNext(data);
                Log.i("TAG","司机撤销运单数据" + data.toString());
                if(isViewAttached()) getView().hideLoading();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data.toString());
                    boolean isSus = jsonObject.getBoolean("success");
                    if (isSus) {
                        AudioUtils.getInstance().speakText("您已撤销该运单");
                        if(isViewAttached()) getView().showDialogWithMsg("您已撤销该运单");
                        freshIndex1();
                    } else {
                        AudioUtils.getInstance().speakText("撤销失败");
                        if(isViewAttached()) getView().showDialogWithMsg("撤销失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable t) {
                AudioUtils.getInstance().speakText("撤销失败");
                if(isViewAttached()){
                    getView().hideLoading();
                    getView().showDialogWithMsg("撤销失败");
                }
            }

            @Override public void onComplete() {
                if(isViewAttached()) getView().hideLoading();
            }
        });
    }

    /**
     * Fetches queue details for id and passes the result array, parsed into LineUpData, to
     * showLineUpData. A false success, bad JSON or a network error leaves the view untouched, and
     * loading is never hidden here.
     */
    @Override
    public void getLineUpData(int id) {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("id", id);
        Log.i("TAG","获取排号信息" + jsonParams.toString());
        apiStrores.getLineUpData(jsonParams).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimeSubsrcriber() {
            @Override public void onSubscribe(Subscription s) {
                s.request(Long.MAX_VALUE);
            }

            @Override public void onNext(JsonObject data) {
                super.onNext(data);
                JSONObject jsonObjectMain = null;
                try {
                    jsonObjectMain = new JSONObject(data.toString());
                    Log.i("TAG", "json排号数据" + jsonObjectMain.toString());
                    boolean isSus = jsonObjectMain.getBoolean("success");
                    if (isSus) {
                        List<LineUpData> lineUpDataList = new Gson().fromJson(jsonObjectMain.getString("result"),
                                new TypeToken<List<LineUpData>>() {
                                }.getType());
                        if(isViewAttached()) getView().showLineUpData(lineUpDataList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }

    /**
     * Fetches a string result for id and shows it through showMk. It uses a plain Subscriber, so
     * no super handling runs, and every failure is silent.
     */
    @Override
    public void getMklcData(int id) {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("id", id);
        apiStrores.getMklcData(jsonParams).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<JsonObject>() {
            @Override public void onSubscribe(Subscription s) {
                s.request(Long.MAX_VALUE);
            }

            @Override public void onNext(JsonObject data) {
                JSONObject jsonObjectMain = null;
                try {
                    jsonObjectMain = new JSONObject(data.toString());
                    LogUtil.i("TAG", "getMklcData" + jsonObjectMain.toString());
                    boolean isSus = jsonObjectMain.getBoolean("success");
                    if (isSus) {
                        String mk = jsonObjectMain.getString("result");
                        if(isViewAttached()) getView().showMk(mk);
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

    /**
     * 获取包名
     */
    @Override
    public void getPackageNames(BaiduMapUtils.OnNetPackageListener onNetPackageListener) {
        // Gives the listener the package names from the result's MockPackageBean. A false success,
        // a null bean, bad JSON or a network error ends in onVirtualHide instead.
        apiStrores.getPackageNames().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimeSubsrcriber() {
            @Override public void onSubscribe(Subscription s) {
                s.request(Long.MAX_VALUE);
            }

            @Override public void onNext(JsonObject data) {
                LogUtil.i("getPackageName-9-", data.toString());
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data.toString());
                    boolean isSus = jsonObject.getBoolean("success");
                    if (isSus) {
                        MockPackageBean mockPackageBean = new Gson().fromJson(jsonObject.getString("result"), new TypeToken<MockPackageBean>() {
                        }.getType());
                        if (mockPackageBean != null) {
                            onNetPackageListener.onPackages(mockPackageBean.getPackageName());
                            // Returning here keeps the fallback onVirtualHide below from also
                            // firing.
                            return;
                        }
                    }
                    if (onNetPackageListener != null) {
                        onNetPackageListener.onVirtualHide();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (onNetPackageListener != null) {
                        onNetPackageListener.onVirtualHide();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                if (onNetPackageListener != null) {
                    onNetPackageListener.onVirtualHide();
                }
            }

            @Override public void onComplete() {

            }
        });
    }

    /**
     * Loads a page of finished waybills for the logged-in driver's phone number, using the shared
     * index, maxRuslt and keywords. Without a driver or phone it returns before raising
     * bxcGetting, so dealWithData does not wait for it.
     */
    @Override
    public void getFinishWaybillByPhoneNum(String mKeyWords){
        if(DataModel.getInstance().getDriverBean() == null
                || TextUtils.isEmpty(DataModel.getInstance().getDriverBean().getPhone()))return;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("phoneNum", DataModel.getInstance().getDriverBean().getPhone());
        jsonParams.put("pageIndex", index);
        jsonParams.put("maxResultCount", maxRuslt);
        jsonParams.put("keyWord", mKeyWords);

        bxcGetting = true;
        apiStrores.getFinishWaybillByPhoneNum(jsonParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber() {
            @Override public void onNext(JsonObject data) {
                super.onNext(data);
                // Cleared first so that every branch below, including parse failures, lets
                // dealWithData finish.
                bxcGetting = false;
                LogUtil.i("getFinishWaybillByPhoneNum" + "-9-", data.toString());

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data.toString());
                    boolean isSus = jsonObject.getBoolean("success");
                    if (isSus) {
                        // The result and its items are re-parsed from their string form into
                        // org.json objects before Gson maps them.
                        JSONObject resultObj = new JSONObject(jsonObject.get("result").toString());
                        JSONArray arr = new JSONArray(resultObj.get("items").toString());
                        // This total is stored even when the items list is empty.
                        bxcTotlaCount = resultObj.getInt("totalCount");
                        List<BxcWaybillLiseBean> carriageBeen = new Gson().fromJson(arr.toString(), new TypeToken<List<BxcWaybillLiseBean>>() {}.getType());
                        Log.i("TAG","普通运单 carriageBeen.size()" + carriageBeen.size());
                        if (carriageBeen == null || carriageBeen.size() <= 0){

                        }else {
                            for (BxcWaybillLiseBean wayBeen : carriageBeen){
                                // Only the finished list sets isFinish; the unfinished list leaves
                                // it at its default.
                                wayBeen.isFinish = true;
                                NewWaybillListBean bean = new NewWaybillListBean();
                                bean.setmBxcWaybillLiseBean(wayBeen);
                                // Type 5 marks a row that wraps a BxcWaybillLiseBean; ranking rows
                                // use 4 and jtsm rows use 6.
                                bean.setWaybillType(5);
                                carriageBeanVector.add(bean);
                            }
                        }
                        // Called even for an empty page, so the flag check in dealWithData can
                        // complete the load.
                        dealWithData(false);
                    }else {
                        dealWithData(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dealWithData(true);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bxcGetting = false;
                dealWithData(true);
            }

            @Override public void onComplete() {
                bxcGetting = false;
            }
        });
    }

    /**
     * Same request and conversion as getFinishWaybillByPhoneNum, but for unfinished waybills and
     * without setting isFinish on the rows.
     */
    @Override
    public void getUnFinishWaybillByPhoneNum(String mKeyWords) {
        if(DataModel.getInstance().getDriverBean() == null
                || TextUtils.isEmpty(DataModel.getInstance().getDriverBean().getPhone()))return;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("phoneNum", DataModel.getInstance().getDriverBean().getPhone());
        jsonParams.put("pageIndex", index);
        jsonParams.put("maxResultCount", maxRuslt);
        jsonParams.put("keyWord", mKeyWords);
        bxcGetting = true;
        apiStrores.getUnFinishWaybillByPhoneNum(jsonParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber() {
            @Override public void onNext(JsonObject data) {
                super.onNext(data);
                bxcGetting = false;
                LogUtil.i("getUnFinishWaybillByPhoneNum" + "-9-", data.toString());

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data.toString());
                    boolean isSus = jsonObject.getBoolean("success");
                    if (isSus) {
                        JSONObject resultObj = new JSONObject(jsonObject.get("result").toString());
                        JSONArray arr = new JSONArray(resultObj.get("items").toString());
                        List<BxcWaybillLiseBean> carriageBeen = new Gson().fromJson(arr.toString(), new TypeToken<List<BxcWaybillLiseBean>>() {}.getType());
                        Log.i("TAG","普通运单 carriageBeen.size()" + carriageBeen.size());
                        bxcTotlaCount = resultObj.getInt("totalCount");
                        if (carriageBeen == null || carriageBeen.size() <= 0){

                        }else {
                            for (BxcWaybillLiseBean wayBeen : carriageBeen){
                                NewWaybillListBean bean = new NewWaybillListBean();
                                bean.setmBxcWaybillLiseBean(wayBeen);
                                bean.setWaybillType(5);
                                carriageBeanVector.add(bean);
                            }
                        }
                        dealWithData(false);
                    }else {
                        dealWithData(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dealWithData(true);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bxcGetting = false;
                dealWithData(true);
            }

            @Override public void onComplete() {
                bxcGetting = false;

            }
        });
    }

    /**
     * Loads a page of regular dispatch waybills: mIsNow goes out under the key if, index as
     * pageIndex, and IsDisplayTask is always true. The keywords are also stored in the field for
     * later loads.
     */
    @Override
    public void getDispatchData(boolean mIsNow, String mKeyWords) {

        this.mKeyWords = mKeyWords;
        Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("if", mIsNow);
            jsonParams.put("maxResultCount", maxRuslt);
            jsonParams.put("pageIndex", index);
            jsonParams.put("keywords", mKeyWords);
        jsonParams.put("IsDisplayTask",true);

        Log.i("TAG","普通运单"+"maxResultCount"+maxRuslt+"skipCount"+index+"mKeyWords"+mKeyWords);
        getting = true;
         // onSuccefull receives the reply already as a JSONObject, so no re-parsing from
         // JsonObject is needed here.
         apiStrores.getDispatchTms(jsonParams).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber() {
            @Override
            public void onSuccefull(JSONObject jsonObject) {
                getting = false;
                try {
                    Log.i("TAG", "普通运单" + jsonObject.toString());
                    boolean isSus = jsonObject.getBoolean("success");
                    if (isSus) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        // Items map straight onto NewWaybillListBean, so no waybillType is set
                        // here; any type value comes from the JSON itself.
                        List<NewWaybillListBean> carriageBeen = new Gson().fromJson(result.getString("items"), new TypeToken<List<NewWaybillListBean>>() {
                        }.getType());
                        Log.i("TAG","普通运单 carriageBeen.size()" + carriageBeen.size());
                        carriageBeanVector.addAll(carriageBeen);
                        normalTotlaCount = result.getInt("totalCount");
                        dealWithData(false);
                    } else {
                        // getting was already cleared at the top. isError true lets dealWithData
                        // show the error screen if no rows arrived.
                        getting = false;
                        dealWithData(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getting = false;
                    dealWithData(true);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                getting = false;
                dealWithData(true);
            }

            @Override public void onComplete() {
                super.onComplete();
                getting = false;
            }
        });

    }

    /**
     * Loads a page of ranking-system waybills, paged by offset rather than page number. For
     * example, if maxRuslt were 10 and panIndex 2, skipCount would be 20. The bill code is stored
     * back into panforBillCode.
     */
    @Override
    public void appGetForExportWaybillPage(String forBillCode) {

        this.panforBillCode = forBillCode;
        Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("forBillCode",panforBillCode);
            jsonParams.put("maxResultCount",maxRuslt);
            jsonParams.put("skipCount",maxRuslt * panIndex);
            jsonParams.put("billType",billType);
        Log.i("TAG","攀钢排位系统"+"forBillCode:"+panforBillCode+"maxResultCount"+maxRuslt+"skipCount"+maxRuslt * panIndex+"billType"+billType);
        // If the driver-id lookup throws, the request still goes out, just without driverId.
        try {
            jsonParams.put("driverId",DataModel.getInstance().getDriverIdForPan());
        }catch (Exception e){
            e.printStackTrace();
        }

        panGetting = true;
        Log.i("TAG","攀钢排位系统"+jsonParams.toString());
        apiStrores.appGetForExportWaybillPage(jsonParams).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimeSubsrcriber() {
            @Override public void onSubscribe(Subscription s) {
                s.request(Long.MAX_VALUE);
            }

            @Override public void onNext(JsonObject data) {
                // Cleared first so that every outcome below, including a parse failure, lets
                // dealWithData finish.
                panGetting = false;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data.toString());
                    Log.i("TAG " + "攀钢排位系统", jsonObject.toString());
                    boolean isSus = jsonObject.getBoolean("success");
                    if (isSus) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        List<RankWaybillBean> carriageBeen = new Gson().fromJson(result.getString("items"), new TypeToken<List<RankWaybillBean>>(){}.getType());
                        List<NewWaybillListBean> beans = new ArrayList<>();
                        for (int i = 0 ; i < carriageBeen.size() ; i ++){
                            NewWaybillListBean bean = new NewWaybillListBean();
                            bean.setWaybillType(4);
                            bean.setRankWaybillBean(carriageBeen.get(i));
                            beans.add(bean);
                        }

                        Log.i("TAG","攀钢排位系统"+" carriageBeen.size()" + beans.size());
                        // Ranking rows are inserted at the front, so they lead the list whatever
                        // order the responses arrive in; the other sources append.
                        carriageBeanVector.addAll(0,beans);
                        panTotlaCount = result.getInt("totalCount");
                        dealWithData(false);
                    } else {
                        panGetting = false;
                        dealWithData(true);
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                    // The flag is already down, so this error result can still complete the load.
                    dealWithData(true);
                }

            }

            @Override
            public void onError(Throwable t) {
                panGetting = false;
                dealWithData(true);
            }

            @Override public void onComplete() {
                panGetting = false;
            }
        });
    }



    /**
     * 上拉加载，下拉刷新之后需要的处理相同一次性全部加载的方法
     */
    public synchronized void dealWithData(boolean isError) {
        // Every source calls this after its response, and it returns while any flag is up. Only
        // the last finisher gets past this point, and its isError alone decides the error case;
        // earlier failures are not remembered.
        LogUtil.d("dealWithData-1-panGetting:"+panGetting+"-getting:"+getting+"-bxcGetting:"+bxcGetting + "-jtsmGetting:" + jtsmGetting);
        if (panGetting || getting || bxcGetting||jtsmGetting)return;
        // Clears the base-class refresh marker once every source has answered.
        isFreshing = false;
        // Example: if no rows were added on a first-page refresh and the last source failed, the
        // error view shows. If any source added rows, they are shown instead.
        if (isError && carriageBeanVector.isEmpty() && index == 1 && isViewAttached()){//刷新错误并且攀钢排位运单、棒线材运单和普通运单,交投商贸运单都无数据，显示错误界面
            getView().closeFresh(false);
            getView().closLoad(false);
            getView().hideLoading();
            getView().showEmptyAndError(false, true);
            Log.i("TAG","刷新出错并且攀钢排位运单、棒线材运单和普通运单,交投商贸运单都无数据，显示错误界面");
            return;
        }

        // Example: 10 dispatch, 3 ranking, 5 phone-list and 0 jtsm gives a total of 18.
        totalCount = normalTotlaCount  + panTotlaCount + bxcTotlaCount + jtsmTotlaCount;
        if(isViewAttached()) {
            getView().showTotalCount(totalCount);
            getView().closLoad(true);
            getView().hideLoading();
        }
        LogUtil.d("dealWithData-2-totalCount:"+totalCount+"-carriageBeanVector:"+carriageBeanVector.size());
        if (carriageBeanVector.isEmpty() && index == 1 && isViewAttached()){//刷新成功并且攀钢排位运单、棒线材运单,交投商贸运单和普通运单都无数据，显示空界面
            getView().closeFresh(true);
            getView().showEmptyAndError(true, false);
            Log.i("TAG","刷新成功并且攀钢排位运单、棒线材运单,交投商贸运单和普通运单都无数据，显示空界面");
        }else {//数据不为空时，无论是加载还是刷新都可以按照加载来处理
            if(isViewAttached()) {
                getView().closLoad(true);
                // index still holds the page just requested, so mode 1 goes with a first page and
                // mode 2 with any later page.
                if (index == 1){
                    getView().showDispatchData(carriageBeanVector, 1);
                    Log.i("TAG","刷新成功，显示数据");
                }else {
                    getView().showDispatchData(carriageBeanVector, 2);
                    Log.i("TAG","加载成功，显示数据");
                }
            }
            // Both counters advance unless a first page came back empty with the view attached; in
            // that case the next load asks for page 1 again.
            index++;
            panIndex ++;
        }
    }

    /**
     * Submits a queue request for waybillId with the location, the driver's phone and a mobile
     * code. A success of true calls applyQueuingSuccess, while false shows nothing more. Bad JSON
     * or a network error shows a retry toast, and onFaild passes its message to applyQueuingFaild.
     */
    @Override
    public void applyQueuing(int waybillId, String location, String mobilecode) {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("id", waybillId);
        jsonParams.put("location", location);
        jsonParams.put("phone", DataModel.getInstance().getDriverBean().getPhone());
        jsonParams.put("mobilecode", mobilecode);
        apiStrores.applyQueuing(jsonParams).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber() {
            @Override
            public void onSuccefull(JSONObject jsonObject) {
                if (getView() != null) {
                    getView().hideLoading();
                    try {
                        if (jsonObject.getBoolean("success"))
                            getView().applyQueuingSuccess();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (getView() != null)
                            getView().showToast("排队失败，请稍后再试");
                    }
                }
            }

            @Override
            public void onFaild(String message) {
                if (getView() != null)
                    getView().applyQueuingFaild(message);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                t.printStackTrace();
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showToast("排队失败，请稍后再试");
                }
            }

        });
    }

    /**
     * Loads a page of jtsm waybills. isHis and index come from the caller, and getData and search
     * pass !mIsNow and the shared index. Each row gets type 6, and jtsmTotlaCount takes the server
     * total even for an empty page.
     */
    @Override
    public void jtsmWaybillList(boolean isHis, String mKeyWords, int index) {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("isHistory",isHis);
        jsonParams.put("keywords",mKeyWords);
        jsonParams.put("maxResultCount",maxRuslt);
        jsonParams.put("pageIndex",index);
        Log.i("TAG","交投商贸系统"+"forBillCode:"+panforBillCode+"maxResultCount"+maxRuslt+"skipCount"+maxRuslt * panIndex+"billType"+billType);
        Log.i("TAG","交投商贸系统"+jsonParams.toString());
        jtsmGetting = true;
        apiStrores.jtsmWaybillList(jsonParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        // Cleared first so every branch below, including parse failures, reaches
                        // dealWithData with the flag down.
                        jtsmGetting = false;
                        JSONObject jsonObj = null;
                        try {
                            jsonObj = new JSONObject(jsonObject.toString());
                            boolean isSus = jsonObj.getBoolean("success");
                            if (isSus) {
                                JSONObject resultObj = new JSONObject(jsonObj.get("result").toString());
                                JSONArray arr = new JSONArray(resultObj.get("items").toString());
                                jtsmTotlaCount = resultObj.getInt("totalCount");
                                List<JtsmWaybillLiseBean> carriageBeen = new Gson().fromJson(arr.toString(), new TypeToken<List<JtsmWaybillLiseBean>>() {}.getType());
                                Log.i("TAG", "交投商贸运单 carriageBeen.size()" + carriageBeen.size());
                                if (carriageBeen != null && carriageBeen.size() > 0){
                                    for (JtsmWaybillLiseBean wayBeen : carriageBeen){
                                        // The history flag is stamped on every row so that it
                                        // travels with the row after the sources are merged.
                                        wayBeen.isHistory = isHis;
                                        NewWaybillListBean bean = new NewWaybillListBean();
                                        bean.setJtsmWaybillLiseBean(wayBeen);
                                        bean.setWaybillType(6);
                                        carriageBeanVector.add(bean);
                                    }
                                }
                                dealWithData(false);
                            }else {
                                dealWithData(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dealWithData(true);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        jtsmGetting = false;
                        dealWithData(true);
                    }

                    // Clears the flag even when the stream completes without onNext.
                    @Override public void onComplete() {
                        super.onComplete();
                        jtsmGetting = false;
                    }
                });
    }

}
