/*
 * Fetches the car-type catalogue and the driver's subscribed routes from apiStrores and passes the
 * results on. Both requests run on the IO scheduler and deliver on the main thread. Each reply is
 * a JsonObject that is re-parsed with org.json, and when its success flag is true the result array
 * is turned into beans by Gson. start loads car types into DataModel, and getData fetches
 * subscriptions, whose outcome goes to showSubscribeInfo, showEmpty or showException. Every view
 * call is guarded by isViewAttached because a reply may arrive after the fragment has detached.
 */
package com.ralrezo.driverapp.client.goods.route;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.CarTypeBean;
import com.ralrezo.driverapp.bean.RouteBean;
import com.ralrezo.driverapp.client.DataModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class RoutePresenter extends DataBasePresenter<RouteContract.View> implements RouteContract.Presenter {


    @Override
    public void getData() {
        super.getData();
        getSubscribeLine();
    }

    @Override
    public void start() {
        super.start();
        // Car types are fetched on each start, apart from the route list; the result goes only to
        // DataModel, not to the view.
        getCarType();
    }


    @Override
    public void getCarType() {
        apiStrores.getCarType()
               .subscribeOn(Schedulers.io())
 .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests without limit, so no emission waits for demand.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        Log.i("TAG", "jsonObject" + jsonObject);
                        try {
                            // The Gson object is converted through its JSON text so that
                            // org.json's getBoolean and getString can be used; a missing "success"
                            // or "result" key throws JSONException, which is only logged.
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            if (jsonObject1.getBoolean("success")) {
                                Gson gson = new Gson();
                                // result holds a JSON array as text, and the TypeToken keeps the
                                // list's element type through erasure, so Gson builds CarTypeBean
                                // objects.
                                List<CarTypeBean> mlist = gson.fromJson(jsonObject1.getString("result"), new TypeToken<List<CarTypeBean>>() {
                                }.getType());
                             DataModel.getInstance().saveCarType(mlist);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures are swallowed: nothing is saved and the view is not told.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSubscribeLine() {
        apiStrores.getAllSubscribe().subscribeOn(Schedulers.io())
 .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber() {
                    @Override
                    public void onSubscribe(final Subscription s) {
                        // The base subscriber sees the subscription before unlimited demand is
                        // requested.
                        super.onSubscribe(s);
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // super.onNext runs before parsing, so the base subscriber sees every
                        // reply, including ones that fail to parse.
                        super.onNext(jsonObject);
                        try {
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            if (jsonObject1.getBoolean("success")) {
                                Gson gson = new Gson();
                                List<RouteBean> mlist = gson.fromJson(jsonObject1.getString("result"), new TypeToken<List<RouteBean>>() {
                                }.getType());
                                // A non-empty list goes to showSubscribeInfo; an empty result is
                                // replaced by a new empty list and sent to showEmpty.
                                if (mlist.size() > 0) {
                                    if (isViewAttached()) {
                                    getView().showSubscribeInfo(mlist);
                                    }
                                } else {
                                    List<RouteBean> mlist1 = new ArrayList<>();
                                    if (isViewAttached()) {
                                        getView().showEmpty(mlist1);
                                    }
                                }
                            } else {
                                // A reply whose success flag is false updates the view only when
                                // index is 0; for any other index the list on screen stays as it
                                // is.
                                if (index == 0) {
                                    List<RouteBean> mlist1 = new ArrayList<>();
                                    if (isViewAttached()) {
                                        getView().showException(mlist1);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The same index rule applies on error: only at index 0 is the list
                        // emptied and loadFail shown.
                        if (index == 0) {
                            List<RouteBean> mlist1 = new ArrayList<>();
                            if (isViewAttached()) {
                                getView().showException(mlist1);
                            }
                            if (isViewAttached()) {
                                getView().loadFail();
                            }
                        }
                        // These steps run whatever the index, so the loading, refresh and
                        // load-more indicators always close as failed on error.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        if (isViewAttached()) {
                            getView().closeFresh(false);
                        }
                        if (isViewAttached()) {
                            getView().closeLoad(false);
                        }
                        // isFreshing is reset on both terminal paths, here on error and below in
                        // onComplete.
                        isFreshing = false;
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        if (isViewAttached()) {
                            // Closes the indicators as successful even when the reply's success
                            // flag was false, because onComplete never sees the parsed outcome.
                            getView().closeFresh(true);
                        }
                        if (isViewAttached()) {
                            getView().closeLoad(true);
                        }
                        isFreshing = false;
                    }
                });
    }


}
