/*
 * Fetches the paged bidding list for a route and deletes route subscriptions, reporting results to
 * the attached view. The five-argument getBiddingInfo stores the filter and resets index to 0.
 * getData reuses the stored filter for the next page. Both end in the six-argument getBiddingInfo,
 * which sends maxResultCount and skipCount = index * maxRuslt. Its subscriber uses index to decide
 * whether a result replaces the list (index 0) or is appended (index above 0), advances index, and
 * closes the refresh, load-more and loading indicators. index, maxRuslt, isFreshing and apiStrores
 * are inherited.
 */
package com.ralrezo.driverapp.client.goods.route;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.BidGrabBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

public class RouteDetailPresenter extends DataBasePresenter<RouteDetailContract.View> implements RouteDetailContract.Presenter {

    /**
     * Set to 0 by getData. Otherwise it holds the tag passed to the five-argument getBiddingInfo,
     * where the fragment always passes 1.
     */
    private int mTag;
    /**
     * The last filter. getData reuses it for every further page.
     */
    private Integer startPlace;
    private Integer endPlace;
    private String type;
    private double length;

    /**
     * 获取数据
     */
    @Override
    public void getData() {
        // super.getData runs first, then mTag becomes 0 so the result advances index. Example:
        // with index 2, the request skips 2 * maxRuslt items.
        super.getData();
        mTag = 0;
        getBiddingInfo(maxRuslt, index * maxRuslt, startPlace, endPlace, type, length);
    }

    /**
     * 加载竞抢线路
     *
     * @param startPlace
     * @param endPlace
     */
    @Override
    public void getBiddingInfo(int maxResultCount,int skipCount,Integer startPlace, Integer endPlace, String type, double length) {

        // Null places and the type string go into the map unchanged, and the map is sent to
        // driverBidding as the request parameters.
        Map<String ,Object> params = new HashMap<>();
        params.put("maxResultCount",maxResultCount);
        params.put("skipCount",skipCount);
        params.put("startAddress",startPlace);
        params.put("endAddress",endPlace);
        params.put("type",type);
        params.put("length",length);
        // The request runs on the io scheduler and its callbacks on the Android main thread, so
        // the view calls below run on the UI thread.
        apiStrores.driverBidding(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for every item at once, so the stream is never held back by demand.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        Log.i("TAG", jsonObject.toString());
                        try {
                            // The Gson JsonObject is parsed again with org.json. A missing
                            // "success", "result", "items" or "totalCount" key throws
                            // JSONException, which is only printed.
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            if (jsonObject1.getBoolean("success")) {
                                JSONObject resultJson = jsonObject1.getJSONObject("result");

                                List<BidGrabBean> beforeResult = new Gson()
                                        .fromJson(resultJson.getString("items"), new TypeToken<List<BidGrabBean>>() {
                                        }.getType());

                                int totalCount = new Gson()
                                        .fromJson(resultJson.getString("totalCount"), new TypeToken<Integer>() {
                                        }.getType());

                                // A page counts as data if it has items or the total is positive.
                                // So an empty later page with totalCount above 0 still reaches
                                // showBeforeBidding with mFlag 2.
                                if (beforeResult.size() > 0 || totalCount > 0) {
                                    if (index == 0) {
                                        if (isViewAttached()) {
                                            getView().showBeforeBidding(beforeResult, 1);
                                        }
                                    } else if (index > 0) {
                                        if (isViewAttached()) {
                                            getView().showBeforeBidding(beforeResult, 2);
                                        }
                                    }
                                    // Loads with mTag 0 and first-page loads advance the page.
                                    if (mTag == 0 || index == 0) {
                                        // Example: a first page with mTag 1 moves index from 0 to
                                        // 1, so the next getData skips one page. A later page
                                        // advances index only when mTag is 0, which getData sets.
                                        index++;
                                    }
                                } else {
                                    // When the first page finds nothing, the view gets an empty
                                    // list. An empty later page with totalCount 0 sends nothing to
                                    // the view.
                                    if (totalCount == 0 && index == 0) {
                                        ArrayList arrayList = new ArrayList<BidGrabBean>();
                                        if (isViewAttached()) {
                                            getView().showEmptyBid(arrayList);
                                        }
                                    }
                                }
                            } else {
                                // A success of false ends the refresh animation for a first page,
                                // or the load-more animation for a later one, as a failure.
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
                    public void onError(Throwable e) {
                        // Only a failed first page clears the list and reports loadFail. Every
                        // error closes both indicators and resets isFreshing.
                        if (index == 0) {
                            ArrayList arrayList = new ArrayList<BidGrabBean>();
                            if (isViewAttached()) {
                                getView().showException(arrayList);
                            }
                            //渐进式界面加载失败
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
                            getView().hideLoading();
                        }
                        isFreshing = false;
                    }

                    @Override
                    public void onComplete() {
                        // Completion closes refresh and load more as successful, whether or not
                        // onNext showed any data.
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
     * 获取竞抢车辆
     *
     * @param startPlace
     * @param endPlace
     * @param type
     * @param length
     * @param mTag
     */
    @Override
    public void getBiddingInfo(Integer startPlace, Integer endPlace, String type, double length, int mTag) {

        // Resetting index makes this a first-page request: skipCount becomes 0 and the result
        // replaces the list.
        this.index = 0;
        this.startPlace = startPlace;
        this.endPlace = endPlace;
        this.mTag = mTag;
        this.type = type;
        this.length = length;

        getBiddingInfo(maxRuslt, index * maxRuslt, startPlace, endPlace, type, length);

    }

    /**
     * 删除线路订阅
     *
     * @param id
     */
    @Override
    public void deleteRoute(int id) {
        // The id is the only parameter. The view hears back only when the response reports
        // success, and then gets the parsed boolean result.
        Map<String, Integer> map = new HashMap<>();
        map.put("id", id);

        apiStrores.deleteSubscribe(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        try {
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            if (jsonObject1.getBoolean("success")) {
                                boolean result = new Gson()
                                        .fromJson(jsonObject1.getString("result"), new TypeToken<Boolean>() {
                                        }.getType());
                                if (isViewAttached()) {
                                    getView().showResult(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
