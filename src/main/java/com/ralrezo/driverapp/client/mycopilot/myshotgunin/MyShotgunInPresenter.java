/*
 * Fetches paged copilot-binding records from the server and hands them to the fragment, and also
 * deletes or agrees to single records. getData derives a skip offset from the inherited page index
 * and deletedCount, and getMyCopolotInfo then fetches on an IO thread and delivers on the main
 * thread. Each page that parses successfully advances index, so the next getData asks for the
 * following page. Deletions raise deletedCount so that later offsets move back by the number of
 * removed rows. Both actions report the item position through the CallBackListener when
 * MySubscriber's onSuccefull fires.
 */
package com.ralrezo.driverapp.client.mycopilot.myshotgunin;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.MyCopilotBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MyShotgunInPresenter extends DataBasePresenter<MyShotgunInContract.View> implements MyShotgunInContract.Presenter {

    /**
     * Counts rows removed since the first page loaded, so that later skip offsets don't jump past
     * records that moved up.
     */
    private int deletedCount;

    @Override
    public void getData() {
        super.getData();
        // The skip count is page index times page size, less the rows deleted since the first
        // page. For example, index 2 with maxRuslt 10 and no deletions skips 20 rows.
        if (index == 0) {
            deletedCount = 0;
        }
        getMyCopolotInfo( maxRuslt, index * maxRuslt - deletedCount);
    }

    @Override
    public void getMyCopolotInfo(int maxRuslt, int skiprmax) {
        Map<String, Integer> map = new HashMap<>();
        map.put("maxResultCount", maxRuslt);
        map.put("skipCount", skiprmax);
        apiStrores.getBindDriverPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requesting Long.MAX_VALUE lets the source emit all of its items without
                        // backpressure limits.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject gsonObject) {
                        Log.i("TAG", gsonObject.toString());
                        try {
                            JSONObject jso = new JSONObject(gsonObject.toString());
                            // When success is false, no page is shown and index stays put, so the
                            // same offset is requested again next time.
                            if (jso.getBoolean("success")) {
                                JSONObject json = jso.getJSONObject("result");
                                List<MyCopilotBean> list = new Gson().fromJson(json.getString("items"), new TypeToken<List<MyCopilotBean>>() {
                                }.getType());
                                // Index 0 yields mode 1, which replaces the list; any later index
                                // yields mode 2, which appends.
                                if (index == 0) {
                                    if (isViewAttached())
                                        getView().showCopilot(list, 1);
                                } else if (index > 0) {
                                    if (isViewAttached())
                                        getView().showCopilot(list, 2);
                                }
                                // Index advances only after a successful, parsed response, so a
                                // JSON error or an unsuccessful reply doesn't skip a page.
                                index++;
                            }

                        } catch (JSONException e) {
                            // A parse failure is logged and swallowed; onComplete still closes the
                            // refresh and load states.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A null page in mode 2 makes the fragment append nothing while its footer
                        // and empty view settle.
                        if (isViewAttached())
                            getView().showCopilot(null, 2);
                        // The load-failure view is shown only when the very first page fails,
                        // which keeps loaded rows visible after a failed load-more.
                        if (index==0){
                            if (isViewAttached())
                                getView().loadFail();
                        }
                        if (isViewAttached())
                            getView().closeFresh(false);
                        if (isViewAttached())
                            getView().closLoad(false);
                        if (isViewAttached())
                            getView().hideLoading();
                        // isFreshing is cleared on both error and completion so that a later
                        // refresh isn't blocked.
                        isFreshing = false;
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached())
                            getView().hideLoading();
                        if (isViewAttached())
                            getView().closeFresh(true);
                        if (isViewAttached())
                            getView().closLoad(true);
                        isFreshing=false;
                    }
                });

    }

    @Override
    public void deleteCopilot(List id, int pos, MyShotgunInContract.CallBackListener callBackListener) {
        if (isViewAttached())
            getView().showLoading("", false);
        Map<String, List> map = new HashMap<>();
        // The server receives the whole id list under the single key "id".
        map.put("id", id);


        apiStrores.deleteBindCar(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        // Each successful delete shifts later offsets back by the number of
                        // removed rows. For example, with index 2, maxRuslt 10 and one deletion,
                        // the next skip is 20 - 1 = 19, so the row that moved up isn't skipped.
                        deletedCount += id.size();
                        if (isViewAttached())
                            getView().showToast("已解除");
                        // The callback runs only after a successful delete, so the caller can
                        // remove the row at pos.
                        if (callBackListener != null) callBackListener.callBack(pos);
                    }
                });
    }

    @Override
    public void agreeCopilot(int id, boolean isAgree, int pos, MyShotgunInContract.CallBackListener callBackListener) {
        if (isViewAttached())
            getView().showLoading("", false);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("isAgree", isAgree);
        apiStrores.agreeBind(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        // Agreeing doesn't change deletedCount; the callback only tells the caller
                        // which position changed.
                        if (callBackListener != null) callBackListener.callBack(pos);
                    }
                });
    }
}
