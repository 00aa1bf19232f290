/*
 * Sends a subscribed-route request and tells the attached view whether the server took it.
 * addSubscribeLine packs its five arguments into a map, runs the call on the io scheduler, handles
 * the reply on the main thread and passes the reply's success flag to showResult.
 */
package com.ralrezo.driverapp.client.goods.route;

import com.ralrezo.driverapp.base.DataBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a new subscribed route and reports whether the server accepted it.
 */
public class AddRoutePresenter extends DataBasePresenter<AddRouteContract.View> implements AddRouteContract.Presenter {

    @Override
    public void addSubscribeLine(int lineType, int startId, int endId, String carType, String carLength) {
        // The two ids go under the keys startAddress and endAddress, so the server receives ids
        // under those names rather than address text.
        Map<String, Object> map = new HashMap<>();
        map.put("lineType", lineType);
        map.put("startAddress", startId);
        map.put("endAddress", endId);
        map.put("carType", carType);
        map.put("carLength", carLength);

        // The request runs on io threads; observeOn moves the callback to the main thread so
        // showResult may touch views.
        apiStrores.addSubscribe(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        try {
                            // The view may have been detached before the reply arrives, and then
                            // the result is dropped; a reply whose success field is missing or not
                            // boolean-like makes getBoolean throw JSONException, which is only
                            // logged.
                            if (isViewAttached()) {
                                getView().showResult(jsonObject.getBoolean("success"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
