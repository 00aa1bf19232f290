/*
 * Loads pages of invite results for a search key and asks the server to swap the driver on a
 * waybill, reporting each outcome to the attached view. searchInvite(String) stores the key and
 * resets the inherited page counter index to 0, while start() and getData() reuse the stored key
 * and the current index. Each parsed page raises index, so the first response after a reset
 * replaces the list (mode 1) and later ones are appended (mode 2).
 */
package com.ralrezo.driverapp.client.goods.invitecarrier;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.InviteBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

public class InviteCarrierPresenter extends DataBasePresenter<InviteCarrierContract.View> implements InviteCarrierContract.Presenter {


    /**
     * Null until searchInvite(String) sets it.
     */
    private String key;

    public void searchInvite(String key) {
        this.key=key;
        index=0;
        searchInvite(key,maxRuslt,maxRuslt*index);
    }

    /**
     * Does not reset index, so after pages have loaded this requests the next page rather than the
     * first.
     */
    @Override
    public void start() {
        super.start();
        searchInvite(key,maxRuslt,maxRuslt*index);
    }

    @Override
    public void getData() {
        super.getData();
        searchInvite(key,maxRuslt,maxRuslt*index);
    }

    /**
     * The third parameter is a skip count, not a page number: callers pass maxRuslt*index, so a
     * page size of 10 with index 2 skips 20 items. Because it shadows the field, the callbacks
     * read the page counter as InviteCarrierPresenter.this.index.
     */
    @Override
    public void searchInvite(String key, int maxRuslt, int index)
    {
        Map<String, Object> map = new HashMap<>();
        map.put("key",key);
        map.put("maxResultCount",maxRuslt);
        map.put("skipCount",index);
        apiStrores.getInvite(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber(){
                    @Override
                    public void onSubscribe(Subscription s)
                    {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {
                            JSONObject jsonObject1=new JSONObject(jsonObject.toString());
                            // With success false nothing reaches the view and index stays put;
                            // only onComplete or onError then close the indicators.
                            if(jsonObject1.getBoolean("success")){
                                JSONObject result1=jsonObject1.getJSONObject("result");
                                // A missing result or items key throws JSONException, which is
                                // routed to onError.
                                List<InviteBean> list=new Gson().fromJson(result1.getString("items"),new TypeToken<List<InviteBean>>(){}.getType());
                                if(InviteCarrierPresenter.this.index==0){//刷新
                                    if(isViewAttached())getView().showData(list,1);
                                }else if(InviteCarrierPresenter.this.index>0){
                                    if(isViewAttached())getView().showData(list,2);
                                }
                                // Advanced only after a parsed success, so a failed page is
                                // requested again on the next call.
                                InviteCarrierPresenter.this.index++;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onError(e);
                        }

                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Sends an empty list in append mode so the items already shown stay; only
                        // a failure on the first page also calls loadFail.
                        List<InviteBean> list=new ArrayList<>();
                        if(isViewAttached())getView().showData(list,2);
                        if(InviteCarrierPresenter.this.index==0){
                            if(isViewAttached())getView().loadFail();
                        }
                        if(isViewAttached())getView().hideLoading();
                        if(isViewAttached())getView().closeFresh(false);
                        if(isViewAttached())getView().closLoad(false);
                        isFreshing=false;
                    }

                    @Override
                    public void onComplete() {
                        if(isViewAttached())getView().hideLoading();
                        if(isViewAttached())getView().closeFresh(true);
                        if(isViewAttached())getView().closLoad(true);
                        isFreshing=false;
                    }

                });
    }

    /**
     * Sends the old and new driver ids with the record id; the view gets changeSuccefull on
     * success or the server's error.message otherwise, and loading is hidden on each path.
     */
    @Override
    public void changeDriver(int oldDriverId, int newDriverId, int id){
        Map<String, Object> map = new HashMap<>(3);
        map.put("oldDriverId", oldDriverId);
        map.put("newDriverId", newDriverId);
        map.put("id", id);
        Log.i("TAG", "oldDriverId" + oldDriverId + "newDriverId" + newDriverId + "id" + id);
        apiStrores.changeWabillDriver(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        super.onSubscribe(s);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        super.onNext(jsonObject);
                        try {
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            if (jsonObject1.getBoolean("success")) {
                                if(isViewAttached())getView().hideLoading();
                                if(isViewAttached())getView().changeSuccefull();
                            } else {
                                // getJSONObject throws rather than returning null when error is
                                // absent, so that case ends in the catch with the fixed
                                // unknown-error text.
                                JSONObject error = jsonObject1.getJSONObject("error");
                                if (error != null) {
                                    if(isViewAttached())getView().showToast(error.getString("message"));
                                    if(isViewAttached())getView().hideLoading();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if(isViewAttached())getView().showToast("未知错误");
                            if(isViewAttached())getView().hideLoading();
                        }

                    }

                    @Override
                    public void onError(Throwable ex) {
                        if(isViewAttached())getView().showToast("未知错误");
                        if(isViewAttached())getView().hideLoading();
                    }

                    // Nothing to do here, since onNext and onError already hide loading.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
