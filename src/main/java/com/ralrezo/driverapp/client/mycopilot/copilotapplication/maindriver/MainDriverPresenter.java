/*
 * Fetches one main-driver record by id and bindId and hands it to the view as a MainCarBean. The
 * request runs on io threads, the reply arrives on the main thread, and the reply's result field
 * is parsed with Gson before the view is checked.
 */
package com.ralrezo.driverapp.client.mycopilot.copilotapplication.maindriver;

import com.google.gson.Gson;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.MainCarBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the main driver of a binding with the cars bound to them.
 */
public class MainDriverPresenter extends DataBasePresenter<MainDriverContract.View> implements MainDriverContract.Presenter {

    @Override
    public void getMainCarInfo(int id, int bindId) {
        // Both ids go into the request map under id and bindId, and the map is passed unchanged to
        // getMainCarById.
        Map<String, Integer> map = new HashMap<>();
        map.put("id", id);
        map.put("bindId", bindId);

        apiStrores.getMainCarById(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        try {
                            // result is read back as a JSON string and parsed by Gson; if result
                            // is missing, getString throws JSONException, which is only logged,
                            // and the view gets nothing.
                            MainCarBean bean = new Gson().fromJson(jsonObject.getString("result"), MainCarBean.class);
                            // The parse happens before the attach check, so a detached view costs
                            // the parse but never receives the bean.
                            if (isViewAttached()) {
                                getView().showMainCarInfo(bean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
