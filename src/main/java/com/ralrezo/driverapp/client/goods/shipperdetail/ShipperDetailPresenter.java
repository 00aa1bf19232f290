/*
 * Loads a shipper's profile, its labels and pages of bidding items from apiStrores and passes the
 * parsed results to the attached view. Each request runs on the io scheduler and delivers on the
 * Android main thread. There the reply is re-read as a JSONObject, checked for a true "success"
 * flag and turned into beans with Gson. Paging state is shared across calls: the inherited index
 * gives the page, and skipCount is index times maxRuslt. getShipperInfo(shipperId, tag) stores
 * shipperId and mTag and resets index to 0, so it has to run before getData for getData to query
 * the right shipper.
 */
package com.ralrezo.driverapp.client.goods.shipperdetail;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.BidGrabBean;
import com.ralrezo.driverapp.bean.ShipperBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

public class ShipperDetailPresenter extends DataBasePresenter<ShipperDetailContract.View> implements ShipperDetailContract.Presenter {


    //货主ID
    private int shipperId;
    //为0时加载成功后页码自增
    private int mTag;


    @Override
    public void getData() {
        super.getData();
        // Clearing mTag here means every non-empty page loaded through getData moves index
        // forward, whatever tag was passed earlier.
        mTag = 0;
        // The offset comes from the current page; for example, maxRuslt 10 and index 2 give
        // skipCount 20.
        getShipperInfo(maxRuslt, index * maxRuslt, shipperId);
    }

    //获取货主基本信息
    @Override
    public void getShipperInfo(int id) {
        Map<String, Integer> map = new HashMap<>();
        map.put("id", id);
        // Only a true "success" flag reaches the view. A false flag does nothing, and a
        // JSONException is only printed, so the view gets no failure signal from this call.
        apiStrores.getShipper(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject object) {
                        try {
                            JSONObject jsonObject = new JSONObject(object.toString());
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                Gson gson = new Gson();
                                ShipperBean bean = gson.fromJson(jsonObject.getString("result"), new TypeToken<ShipperBean>() {
                                }.getType());
                                // The reply arrives asynchronously, after the view may have
                                // detached, so each view call in this class is guarded by
                                // isViewAttached.
                                if (isViewAttached()) {
                                    getView().showData(bean);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void getShipperInfo(int maxResultCount, int skipCount, int shipperId) {
        Map<String, Object> map = new HashMap<>();
        map.put("maxResultCount", maxResultCount);
        map.put("skipCount", skipCount);
        map.put("shipperId", shipperId);
        // The page size, offset and shipper go to driverBidding. onNext handles the reply, then
        // onError or onComplete stops the indicators and clears isFreshing.
        apiStrores.driverBidding(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        //背压：一次请求全部数据
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        Log.i("TAG", jsonObject.toString());
                        try {
                            JSONObject object = new JSONObject(jsonObject.toString());
                            boolean success = object.getBoolean("success");
                            if (success) {
                                JSONObject jsonObject1 = object.getJSONObject("result");
                                Gson gson = new Gson();
                                List<BidGrabBean> items = gson.fromJson(jsonObject1.getString("items"), new TypeToken<List<BidGrabBean>>() {
                                }.getType());
                                // totalCount is taken from the result as a string and parsed back
                                // to an int by Gson.
                                int totalCount = gson.fromJson(jsonObject1.getString("totalCount"), new TypeToken<Integer>() {
                                }.getType());
                                // The empty view is shown only for the first page when totalCount
                                // is exactly 0. An empty items list with totalCount above 0 goes
                                // to the else branch, which shows that empty page and still
                                // advances index.
                                if (items.size() <= 0 && totalCount <= 0) {
                                    if (totalCount == 0){
                                        if (index == 0){
                                            List<BidGrabBean> bid = new ArrayList<>();
                                            if (isViewAttached()) {
                                                getView().showEmptyBid(bid);
                                            }
                                        }
                                    }
                                } else {
                                    if (index == 0) {
                                        if (isViewAttached()) {
                                            getView().showBeforeBidding(items, 1);
                                        }
                                    } else if (index > 0) {
                                        if (isViewAttached()) {
                                            getView().showBeforeBidding(items, 2);
                                        }
                                    }
                                    // Loads with mTag 0 and first-page loads advance the page.
                                    if (mTag == 0 || index == 0) {
                                        // Example: after getShipperInfo(id, 5) the first page
                                        // moves index from 0 to 1, but a later page loaded while
                                        // mTag is still 5 leaves index at 1.
                                        index++;
                                    }
                                }
                            } else {

                                // A false success flag stops the matching indicator with false:
                                // the refresh one on the first page and the load-more one
                                // otherwise. Loading is hidden in both cases.
                                if (index == 0) {
                                    if (isViewAttached()) {
                                        getView().closeFresh(false);
                                    }
                                } else {
                                    if (isViewAttached()) {
                                        getView().closeLoad(false);
                                    }
                                }
                                if(isViewAttached()){
                                    getView().hideLoading();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        //显示空布局
                        if (index == 0) {
                            List<BidGrabBean> wayBillAllDetailBeans = new ArrayList<>();
                            if (isViewAttached()) {
                                getView().showException(wayBillAllDetailBeans);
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
                        if(isViewAttached()){
                            getView().hideLoading();
                        }
                        isFreshing = false;
                    }

                    @Override
                    public void onComplete() {
                        // onComplete closes both indicators with true, even after onNext saw a
                        // false success flag. If the stream completes after such a reply, the
                        // indicators are closed a second time.
                        if(isViewAttached()) {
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

    @Override
    public void getShipperInfo(int shipperId, int tag) {
        // Resetting index to 0 makes this a first-page load: offset 0, and on a non-empty success
        // index becomes 1.
        index = 0;
        this.shipperId = shipperId;
        this.mTag = tag;
        getShipperInfo(maxRuslt, index * maxRuslt, shipperId);
    }

    @Override
    public void getShipperLabel(int id) {
        Map<String, Integer> map = new HashMap<>();
        map.put("id", id);
        apiStrores.getLabel(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject object) {
                        JSONObject object1 = null;
                        try {
                            object1 = new JSONObject(object.toString());
                            boolean success = object1.getBoolean("success");
                            if (success) {
                                Gson gson = new Gson();
                                // optString yields an empty string when "result" is missing, and
                                // Gson returns null for empty input, so showLabel can receive
                                // null.
                                List<String> label =
                                        gson.fromJson(object1.optString("result"), new TypeToken<List<String>>() {
                                        }.getType());
                                if(isViewAttached()){
                                    getView().showLabel(label);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
