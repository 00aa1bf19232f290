/*
 * Fetches the car list one page at a time and submits new car postings, handing the results to the
 * attached view. getData runs the base presenter's loading and then getCar. getCar builds the
 * paging query from the inherited maxRuslt and index fields, parses the items array into CarBean
 * objects and advances index after each successful page. isFreshing is cleared when a page request
 * ends, with or without an error. creat sends the posting fields as one map and, on success, shows
 * a toast and calls the view's retunr.
 */
package com.ralrezo.driverapp.client.nullcar.addcar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.CarBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

public class AddNullCarPresenter extends DataBasePresenter<AddNullCarContract.View> implements AddNullCarContract.Presenter {



    @Override
    public void getData() {
        super.getData();
        getCar();
    }

    @Override
    public void getCar() {
        Map<String,Object> maps = new HashMap<>();
        maps.put("IsActive",true);
        maps.put("maxResultCount",maxRuslt);
        // Skips the pages already loaded: with maxRuslt 10 and index 2 the request skips 20 rows
        // and returns rows 21 to 30.
        maps.put("skipCount",maxRuslt*index);
        apiStrores.getDriverByPage(maps)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber() {
                    @Override
                    public void onSubscribe(Subscription s) {

                        // Requests an unbounded number of items, because a Reactive Streams
                        // subscriber that never calls request receives no onNext.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {

                        try {
                            JSONObject object = new JSONObject(jsonObject.toString());
                            // When success is false, nothing reaches the view and index is not
                            // advanced, so the next call asks for the same page again.
                            if (object.getBoolean("success")){
                                JSONObject result = object.getJSONObject("result");
                                Gson gson = new Gson();
                                List<CarBean> carbeans = gson.fromJson(result.getString("items"), new TypeToken<List<CarBean>>() {}.getType());
                                // 0 = first page, 1 = following pages
                                if (index == 0) {
                                    // The reply arrives asynchronously and the view may have
                                    // detached by then, so each view call is guarded.
                                    if (isViewAttached())
                                    getView().showData(carbeans,0);
                                } else if (index > 0) {
                                    if (isViewAttached())
                                    getView().showData(carbeans,1);
                                }
                                // Advanced only after a page has been parsed, so index counts the
                                // pages delivered successfully.
                                index ++;
                            }
                        } catch (JSONException e) {
                            // A malformed body is only logged: the view gets no callback and index
                            // stays unchanged.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // isFreshing is cleared on error as well as on completion, so a failed
                        // request does not leave it set.
                        isFreshing = false;
                    }

                    @Override
                    public void onComplete() {
                        isFreshing = false;
                    }
                });
    }

    @Override
    public void creat(Integer carId, String title, double loads, double price, Integer fromAddressId, Integer toAddressId, String startTime, String endTime) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("carId",carId);
        maps.put("title",title);
        maps.put("loads",loads);
        maps.put("price",price);
        maps.put("fromAddressId",fromAddressId);
        maps.put("toAddressId",toAddressId);
        maps.put("startTime",startTime);
        maps.put("endTime",endTime);
        apiStrores.creatCarResource(maps)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject object) {
                        // Each view call checks attachment on its own, the toast first and then
                        // retunr.
                        if (isViewAttached())
                            getView().showToast("发布成功！");
                        if (isViewAttached())
                        getView().retunr();
                    }
                });
    }

}
