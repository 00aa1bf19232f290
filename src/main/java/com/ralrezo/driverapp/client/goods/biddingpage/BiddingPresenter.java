/*
 * Fetches the two bidding lists for BiddingFragment: driverBidding returns one page of upcoming
 * bids plus a total count, and driverInBid returns the bids in progress. Paging uses the inherited
 * index: skipCount is index times maxRuslt, so index 2 with maxRuslt 10 skips 20. The last start
 * and end filter stays in fields, so getData reuses it. Responses are parsed on the main thread
 * and reach the view only while it is attached; index 0 makes a page replace the list, and a
 * higher index makes it append.
 */
package com.ralrezo.driverapp.client.goods.biddingpage;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.BidGrabBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

public class BiddingPresenter extends DataBasePresenter<BiddingContact.View>
        implements BiddingContact.Presenter {
    /**
     * Last chosen start and end site ids; they stay null until a city is chosen and are sent in
     * the request as they are.
     */
    private Integer startPlace;
    private Integer endPlace;
    /**
     * 0 for loads started by getData, otherwise the tag passed with a filtered reload; it decides
     * whether a later page advances index.
     */
    private int mTag;

    /**
     * Resets mTag to 0, requests the current page with the remembered filter, then requests the
     * in-progress list; the two requests run independently and may answer in either order.
     */
    @Override
    public void getData() {
        super.getData();
        mTag = 0;
        getBiddingInfo(maxRuslt, index * maxRuslt, startPlace, endPlace);
        getInBid();
    }

    @Override
    public void getBiddingInfo(Integer start, Integer end, int tag) {
        // Resetting index makes the filtered query start at skip 0, and its result replaces the
        // shown list.
        index = 0;
        startPlace = start;
        endPlace = end;
        mTag = tag;
        getBiddingInfo(maxRuslt, index * maxRuslt, startPlace, endPlace);
    }


    @Override
    public void getBiddingInfo(int maxResultCount, int skipCount, Integer startAddress, Integer endAddress) {
        Log.i("TAG","maxResultCount:"+maxResultCount+"skipCount:"
                +skipCount+"startArea:"+startAddress+"endArea:"+endAddress);
        Map<String, Object> data = new HashMap<>();
        data.put("maxResultCount", maxResultCount);
        data.put("skipCount", skipCount);
        data.put("startAddress", startAddress);
        data.put("endAddress", endAddress);
        // The call runs on the io scheduler, and its callbacks are delivered on the Android main
        // thread so they can touch views.
        apiStrores.driverBidding(data)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests everything at once; no backpressure is applied.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        Log.i("TAG",jsonObject.toString());
                        try {
                            JSONObject obj = new JSONObject(jsonObject.toString());
                            if (obj.getBoolean("success")) {
                                JSONObject result = obj.getJSONObject("result");
                                List<BidGrabBean> list = new Gson().fromJson(result.getString("items"), new TypeToken<List<BidGrabBean>>() {
                                }.getType());
                                int total = new Gson().fromJson(result.getString("totalCount"), new TypeToken<Integer>() {
                                }.getType());
                                // The total is forwarded before the list is checked, so the badge
                                // is updated even for an empty page.
                                if (isViewAttached()) {
                                    getView().showTotalCount(total);
                                }
                                // When both the page and the total are empty, only a first-page
                                // result shows the empty panel; an empty later page changes
                                // nothing apart from the count. An empty page with a total above
                                // zero still goes to the display branch below.
                                if (list.size() <= 0 && total <= 0) {
                                    if (total == 0 && index == 0) {
                                        if (isViewAttached()) {
                                            getView().showEmptyBid();
                                        }
                                    }
                                } else {
                                    // 1：首页刷新，2：加载更多
                                    if (index == 0) {
                                        if (isViewAttached()) {
                                            getView().showBeforeBidding(list, 1);
                                        }
                                    } else if (index > 0) {
                                        if (isViewAttached()) {
                                            getView().showBeforeBidding(list, 2);
                                        }
                                    }
                                    // Loads with mTag 0 and first-page loads advance the page.
                                    if (mTag == 0 || index == 0) {
                                        // With mTag 1, the filtered first page moves index from 0
                                        // to 1; after that the condition is false, so index stays
                                        // at 1 for later pages.
                                        index++;
                                    }
                                }
                            } else {
                                // The index picks which animation the failed call ends: index 0
                                // ends the refresh, and a higher index ends the load more.
                                if (index == 0) {
                                    if (isViewAttached()) {
                                        getView().closeFresh(false);
                                    }
                                } else {
                                    if (isViewAttached()) {
                                        getView().closeLoad(false);
                                    }
                                }
                                if (isViewAttached()) {
                                    getView().showTotalCount(0);
                                }
                                if (isViewAttached()) {
                                    getView().hideLoading();
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed body is only logged; the view receives no callback from
                            // this branch.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only a failed first page replaces the screen with the failure panel; a
                        // failed load more keeps the rows already shown.
                        if (index == 0) {
                            if (isViewAttached()) {
                                getView().showException();
                            }
                            if (isViewAttached()) {
                                getView().loadFail();
                            }
                        }
                        if (isViewAttached()) {
                            getView().closeFresh(false);
                        }
                        if (isViewAttached()) {
                            getView().closeLoad(false);
                        }
                        if (isViewAttached()) {
                            getView().showTotalCount(0);
                        }
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        // isFreshing is an inherited flag, cleared on both error and completion.
                        isFreshing = false;
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        if (isViewAttached()) {
                            getView().closeFresh(true);
                        }
                        if (isViewAttached()) {
                            getView().closeLoad(true);
                        }
                        isFreshing = false;
                    }
                });
    }

    /**
     * Not paged: each answer goes to showBiddingInfo, which replaces the whole in-progress list.
     */
    @Override
    public void getInBid() {
        apiStrores.driverInBid()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        Log.i("TAG",jsonObject.toString());
                        try {
                            JSONObject obj = new JSONObject(jsonObject.toString());
                            if (obj.getBoolean("success")) {
                                JSONObject result = obj.getJSONObject("result");
                                List<BidGrabBean> list = new Gson().fromJson(result.getString("items"), new TypeToken<List<BidGrabBean>>() {
                                }.getType());
                                if (isViewAttached()) {
                                    getView().showBiddingInfo(list);
                                }
                            } else {
                                // A failed answer ends an animation chosen by the upcoming-bids
                                // index, because this request shares the refresh and load-more
                                // gestures.
                                if (index == 0) {
                                    if (isViewAttached()) {
                                        getView().closeFresh(false);
                                    }
                                } else {
                                    if (isViewAttached()) {
                                        getView().closeLoad(false);
                                    }
                                }

                                if (isViewAttached()) {
                                    getView().hideLoading();
                                }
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
}
