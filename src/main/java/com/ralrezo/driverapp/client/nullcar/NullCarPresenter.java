/*
 * Loads car resources page by page and deletes single entries through the inherited apiStrores
 * service, reporting results to the attached view. Requests run on the io scheduler and their
 * results are handled on the Android main thread. index selects the page and advances only after a
 * successful reply, while deletedCount counts deletions since the first page so later offsets
 * shift back by the rows removed. Every view call is guarded by isViewAttached, so replies
 * arriving after the view detaches are dropped.
 */
package com.ralrezo.driverapp.client.nullcar;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.CarResourceBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

public class NullCarPresenter extends DataBasePresenter<NullCarContract.View> implements NullCarContract.Presenter {

    /**
     * Reset to zero whenever the first page is requested and incremented by each successful
     * delete.
     */
    private int deletedCount;

    @Override
    public void getData() {
        super.getData();
        getCarResource();

    }

    @Override
    public void deleteCarResource(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        Log.i("TAG","id"+id);
        apiStrores.deleteCarResource(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(){
                    @Override
                    public void onSuccefull(JSONObject object) {
                        // Counted before the view is told, so the next page request already skips
                        // one row fewer.
                        deletedCount++;
                        if (isViewAttached()){
                            getView().showToast("删除成功");
                        }
                        if (isViewAttached()){
                            getView().deleteSuccefull();
                        }
                    }
                });



    }

    @Override
    public void getCarResource() {
        Map<String, Object> map = new HashMap<>();
        map.put("isTimeOut", false);
        map.put("maxResultCount", maxRuslt);
        // The offset is counted in items, less the rows deleted since the first page. For example,
        // with maxRuslt 10, index 2 and no deletions, it skips 20 and fetches items 21 to 30.
        if (index == 0) {
            // A first-page request starts a new listing, so earlier deletions no longer shift
            // offsets; with one deletion, index 1 and maxRuslt 10, skipCount is 9, since the
            // former eleventh item has moved up into tenth place.
            deletedCount = 0;
        }
        map.put("skipCount", index * maxRuslt - deletedCount);
        Log.i("TAG", "maxResultCount:" + maxRuslt + "skipCount" + index * maxRuslt);
        apiStrores.getCarResourece(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests unbounded demand; without a request the subscriber would
                        // receive no items.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {
                            // Reparses the Gson tree as an org.json object; a reply with success
                            // false shows nothing and leaves index unchanged, so the same page is
                            // requested next time.
                            JSONObject json = new JSONObject(jsonObject.toString());
                            Log.i("TAG", "getCarriageData json:" + jsonObject);
                            if (json.getBoolean("success")) {
                                JSONObject jsonObject1 = json.getJSONObject("result");
                                List<CarResourceBean> list = new Gson().fromJson(jsonObject1.getString("items"),
                                        new TypeToken<List<CarResourceBean>>() {
                                        }.getType());
                                // The first page replaces the view's list as type 1 and any later
                                // one appends to it as type 2.
                                if (index == 0) {
                                    if (isViewAttached()) {

                                            getView().showData(list,1);

                                    }
                                } else if (index > 0) {
                                    if (isViewAttached()) {
                                            getView().showData(list,2);
                                    }
                                }
                                index++;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In NullCarFragment an empty type 2 page marks loading complete, since 0
                        // is below its 10-item threshold, so the closLoad call below then finds
                        // paging complete and skips stopLoadMore.
                        List<CarResourceBean> list = new ArrayList<>();
                        if (isViewAttached()) {
                            getView().showData(list,2);
                        }
                        // Only a failed first page reports loadFail; later failures just end the
                        // refresh and load-more indicators.
                        if (index == 0) {
                            if (isViewAttached()) {
                                //提示加载失败
                                getView().loadFail();
                            }
                        }
                        if (isViewAttached()) {
                            getView().closeFresh(false);
                            getView().closLoad(false);
                        }
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        isFreshing = false;
                    }

                    @Override
                    public void onComplete() {

                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        if (isViewAttached()) {
                            getView().closeFresh(true);
                            getView().closLoad(true);
                        }
                        isFreshing = false;
                    }
                });
    }
}
