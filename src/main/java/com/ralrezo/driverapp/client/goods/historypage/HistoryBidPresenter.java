/*
 * Loads pages of history bids for the history screen. getData works out the offset from the shared
 * page counter, findHistoryInfo requests that page on the IO scheduler, and the subscriber parses
 * the reply on the main thread and routes it to the view. The page counter index and the
 * isFreshing flag come from DataBasePresenter. index decides whether a page replaces the list
 * (first page) or is appended, and it advances after each successful page. Every view call is
 * guarded by isViewAttached, because the reply can arrive after the view is gone.
 */
package com.ralrezo.driverapp.client.goods.historypage;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.HistoryBidBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

public class HistoryBidPresenter extends DataBasePresenter<HistoryContact.View> implements HistoryContact.Presenter {

    @Override
    public void getData() {
        super.getData();
        // skipCount is the page size times the page counter, so with maxRuslt 10 and index 2 the
        // request skips 20 rows and asks for the next 10.
        findHistoryInfo( 1,maxRuslt, maxRuslt * index);
    }

    @Override
    public void findHistoryInfo(int status, int maxResultCount, int skipCount) {
        Map<String, Integer> map = new HashMap<>();
        map.put("maxResultCount", maxResultCount);
        map.put("skipCount", skipCount);
        // Work runs on the IO scheduler and results are delivered on the main thread, which the
        // view calls below need.
        apiStrores.findHistorySource( map)
                .subscribeOn( Schedulers.io() )
                .unsubscribeOn( Schedulers.io() )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new TimeSubsrcriber() {
                    // Set when the reply cannot be parsed, so that onComplete does not overwrite
                    // the failure state that onError already showed.
                    private boolean parseFailed;

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests without limit, so every emission from the source is delivered
                        // with no back-pressure.
                        s.request( Long.MAX_VALUE );
                    }

                    @Override
                    public void onNext(JsonObject value) {
                        Log.i("TAG",value.toString());
                        try {
                            JSONObject json = new JSONObject(value.toString());
                            // getBoolean throws JSONException when the flag is missing, which ends
                            // in the catch below, the same as a malformed body.
                            boolean success = json.getBoolean("success");
                            if(success){
                                JSONObject result = json.getJSONObject("result");
                                    // items holds a JSON array string that Gson decodes into
                                    // beans; the TypeToken keeps the List element type.
                                    List<HistoryBidBean> orderBeans = new Gson().fromJson(result.getString("items"),new TypeToken<List<HistoryBidBean>>(){}.getType());
                                    // On the first page, an empty list switches the view to the
                                    // empty state; otherwise type 1 tells the view to replace its
                                    // rows.
                                    if (index == 0) {
                                        if (orderBeans.isEmpty()) {
                                            if (isViewAttached()) {
                                                getView().showEmptyAndError(true, false);
                                            }
                                        } else {
                                            if (isViewAttached()) {
                                                getView().showHistoryInfo( orderBeans,1);
                                            }

                                        }
                                    } else if (index > 0) {
                                        // Later pages use type 2 so the view appends; an empty
                                        // later page appends nothing.
                                        if (isViewAttached()) {
                                            getView().showHistoryInfo( orderBeans,2);
                                        }
                                    }
                                    // The counter advances only on success, so a failed page is
                                    // requested again with the same skipCount next time.
                                    index++;
                            }else{
                                // A false success flag is treated as a failure. On the first page
                                // the refresh indicator stops as failed and the error state shows;
                                // on later pages only the load-more indicator stops as failed.
                                if (index == 0) {
                                    if (isViewAttached()) {
                                        getView().closeFresh(false);
                                    }
                                    if (isViewAttached()) {
                                        getView().showEmptyAndError(false, true);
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
                            // onError is called directly because the exception is caught here and
                            // would not otherwise reach the subscriber.
                            parseFailed = true;
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only a failed first page replaces the list with the error state; a
                        // failed later page keeps the rows already shown.
                        if (index == 0) {
                            if (isViewAttached()) {
                                getView().showEmptyAndError(false, true);
                            }
                            if (isViewAttached()) {
                                getView().loadFail();
                            }
                        }
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        // Both indicators are stopped as failed, since the subscriber does not
                        // track whether a refresh or a load-more started the call.
                        if (isViewAttached()) {
                            getView().closeFresh(false);
                        }
                        if (isViewAttached()) {
                            getView().closeLoad(false);
                        }
                        // isFreshing is cleared on both terminal paths, here and in onComplete.
                        isFreshing = false;
                    }

                    @Override
                    public void onComplete() {
                        // Skipped after a parse failure, so the success closes below do not follow
                        // the failure closes.
                        if (parseFailed) {
                            return;
                        }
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
                } );
    }
}
