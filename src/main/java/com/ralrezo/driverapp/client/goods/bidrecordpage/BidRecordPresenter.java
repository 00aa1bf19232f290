/*
 * Fetches bid records a page at a time and pushes them to the view. getData asks for maxRuslt
 * items and skips maxRuslt*index of them. Each successful page advances index, so index 0 marks
 * the first page and decides whether the view replaces or appends. A failed first page shows an
 * empty list instead. When a request completes or errors, it hides loading, stops refresh and
 * load-more, and clears isFreshing.
 */
package com.ralrezo.driverapp.client.goods.bidrecordpage;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.HistoryBidBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

public class BidRecordPresenter extends DataBasePresenter<BidRecordConstract.View>
        implements BidRecordConstract.Presenter {

    @Override
    public void getData() {
        super.getData();
        // The skip grows with index: with maxRuslt 10, index 0 skips 0 and index 2 skips 20, which
        // gives the third page.
        getBidRecordInfo(maxRuslt,maxRuslt*index);
    }

    @Override
    public void getBidRecordInfo(int maxRuslt, int skip) {
        Map<String, Integer> mWinBidRecordInfo = new HashMap<>();
        mWinBidRecordInfo.put("maxResultCount", maxRuslt);
        mWinBidRecordInfo.put("skipCount", skip);

        // The network work runs on the io scheduler, and the callbacks run on the Android main
        // thread because they touch the view.
        apiStrores.getWinBid(mWinBidRecordInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber(){
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requesting Long.MAX_VALUE lifts backpressure; without a request the
                        // subscriber would receive no items.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        Log.i("TAG",jsonObject.toString());
                        JSONObject object = null;
                        try {
                            // The Gson JsonObject is parsed again as an org.json JSONObject to
                            // read success, result and items; a missing key throws JSONException,
                            // which is handled below.
                            object = new JSONObject(jsonObject.toString());
                            if (object.getBoolean("success")){
                            JSONObject object1 = object.getJSONObject("result");
                            Gson gson = new Gson();
                            // items is read as a string and converted by Gson into a list of
                            // HistoryBidBean.
                            List<HistoryBidBean> list = gson.fromJson(
                                    object1.getString("items"),new TypeToken<List<HistoryBidBean>>(){}.getType());
                            // index is checked before the increment: 0 means the first page, shown
                            // with key 1, and anything above 0 is appended with key 2.
                            if (index==0){
                                if (isViewAttached()){
                                    getView().showBidRecordInfo(list,1);
                                }
                            }else if (index>0){
                                if (isViewAttached()){
                                    getView().showBidRecordInfo(list,2);
                                }
                            }
                            // index advances even when the view is detached, so the next request
                            // skips this page.
                            index++;
                        }else {
                            // A response with success false on a later page changes nothing and
                            // leaves index as it is, so the next getData asks for the same page
                            // again.
                            if (index==0){
                                List<HistoryBidBean> list = new ArrayList<>();
                                if (isViewAttached()){
                                    getView().showException(list);
                                }
                            }
                        }

                    } catch (JSONException e) {
                        // A malformed response is logged and index stays; a malformed first page
                        // shows an empty list and reports loadFail.
                        e.printStackTrace();
                        if (index==0 && isViewAttached()){
                            getView().showException(new ArrayList<HistoryBidBean>());
                            getView().loadFail();
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // Only a failed first page empties the list; a failed later page keeps the
                    // rows already shown.
                    if (index==0){
                        List<HistoryBidBean> list = new ArrayList<>();
                        if (isViewAttached()){
                            getView().showException(list);
                        }
                        if (isViewAttached()){
                            getView().loadFail();
                        }
                    }
                    if (isViewAttached()){
                        getView().hideLoading();
                    }
                    if (isViewAttached()){
                        getView().closeFresh(false);
                    }
                    if (isViewAttached()){
                        getView().closeLoad(false);
                    }
                    // isFreshing is cleared here and in onComplete, the two terminal callbacks of
                    // the request.
                    isFreshing=false;
                }

                @Override
                public void onComplete() {
                    // On completion, refresh and load-more are stopped as successful; closeLoad
                    // still leaves load-more alone when the last page was already reached.
                    if (isViewAttached()){
                        getView().hideLoading();
                    }
                    if (isViewAttached()){
                        getView().closeFresh(true);
                    }
                    if (isViewAttached()){
                        getView().closeLoad(true);
                    }
                    isFreshing=false;
                }
            });
    }
}
