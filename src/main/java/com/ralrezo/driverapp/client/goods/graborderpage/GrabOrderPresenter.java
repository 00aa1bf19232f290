/*
 * Loads pages of grab orders from the server and feeds them to the list view, keeping the page
 * counter and the city filter between calls. getData requests the page at index times maxRuslt
 * with the last filter. The three-argument getGrabInfo resets index to 0 for a new filter. The
 * four-argument getGrabInfo sends the request and stores its filter for later pages. The response
 * handler tells the view to replace the list when index is 0 and to append otherwise, then
 * advances index. Both error and completion stop the refresh and load indicators and clear
 * isFreshing.
 */
package com.ralrezo.driverapp.client.goods.graborderpage;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.GrabBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

public class GrabOrderPresenter extends DataBasePresenter<GrabOrderContact.View> implements GrabOrderContact.Presenter {
    /**
     * Holds the last int passed to the filtered getGrabInfo; getData sets it back to 0.
     */
    private int mType;
    /**
     * startPlace and endPlace keep the last city filter, possibly null, so later pages loaded by
     * getData use the same filter.
     */
    private Integer startPlace;
    private Integer endPlace;

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void getData() {
        super.getData();
        mType = 0;
        // skipCount is index times maxRuslt. With index 2 and maxRuslt 10, the request skips 20
        // rows and asks for the next 10.
        getGrabInfo(maxRuslt, index * maxRuslt, startPlace, endPlace);
    }

    /**
     * 获取司机抢货单
     *
     * @param maxResultCount 最大
     * @param skipCount      跳过数量
     * @param startPlace     始发地
     * @param endPlace       终点
     */
    @Override
    public void getGrabInfo(int maxResultCount, int skipCount, Integer startPlace, Integer endPlace) {

        this.startPlace = startPlace;

        this.endPlace = endPlace;

        Map<String,Integer> params  = new HashMap<>();
        params.put("maxResultCount",maxResultCount);
        params.put("skipCount",skipCount);
        // The city filter is sent as startArea and endArea; a null id stays in the map as null.
        params.put("startArea",startPlace);
        params.put("endArea",endPlace);
        apiStrores.driverGrab(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber() {
                    @Override
                    public void onSubscribe(Subscription subscription) {
                        // Requests without limit, so every emission from the call is delivered.
                        subscription.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject s) {
                        Log.i("TAG", s.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(s.toString());
                            if (jsonObject.getBoolean("success")) {
                                // The items array inside the result object is parsed with Gson
                                // into a GrabBean list.
                                JSONObject resultObject = jsonObject.getJSONObject("result");
                                Gson gson = new Gson();
                                java.lang.reflect.Type type = new TypeToken<List<GrabBean>>() {
                                }.getType();
                                List<GrabBean> grabBeanList = gson.fromJson(resultObject.getString("items"), type);
                                // index 0 means a first page, shown with mode 1 to replace the
                                // list; a higher index appends it with mode 2.
                                if (index == 0) {
                                    if(isViewAttached()){
                                        getView().showGrabInfo(grabBeanList, 1);
                                    }
                                } else if (index > 0) {
                                    if(isViewAttached()){
                                        getView().showGrabInfo(grabBeanList, 2);
                                    }
                                }
                                // Loads with mType 0 and first-page loads advance the page.
                                if (mType == 0 || index == 0) {
                                    index++;
                                }
                            } else {
                                // A false success on a first page still hands the view an empty
                                // list. On later pages nothing is shown.
                                if (index == 0) {
                                    List<GrabBean> mList = new ArrayList<>();
                                    if(isViewAttached()){
                                        getView().showException(mList);
                                    }
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed reply goes through onError, which closes the indicators
                            // and clears isFreshing.
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Each view call is guarded because the view may have detached. The false
                        // arguments tell closeFresh and closeLoad that the request failed, and
                        // isFreshing is reset here as well as in onComplete.
                        if (index == 0) {
                            List<GrabBean> mList = new ArrayList<>();
                            if(isViewAttached()){
                                getView().showException(mList);
                            }
                        }
                        if(isViewAttached()){
                            getView().hideLoading();
                        }
                        if(isViewAttached()){
                            getView().closeFresh(false);
                        }
                        if(isViewAttached()){
                            getView().closeLoad(false);
                        }
                        isFreshing = false;
                    }

                    @Override
                    public void onComplete() {
                        // The success counterpart of onError: closeFresh and closeLoad receive
                        // true.
                        if(isViewAttached()){
                            getView().hideLoading();
                        }
                        if(isViewAttached()){
                            getView().closeFresh(true);
                        }
                        if(isViewAttached()){
                            getView().closeLoad(true);
                        }
                        isFreshing = false;
                    }
                });
    }

    @Override
    public void getGrabInfo(Integer startCityId, Integer endCityId, int i) {
        // A new filter restarts from the first page. mType is set after the request is issued and
        // is read later by the response handler. Because index is 0, the first-page rule advances
        // it to 1 whatever value is passed.
        index = 0;
        getGrabInfo(maxRuslt, index * maxRuslt, startCityId, endCityId);
        mType = i;
    }
}
