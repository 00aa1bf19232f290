/*
 * Fetches unit lists for ChooseComFragment. A request carries the filter text, runs on the io
 * scheduler and delivers on the main thread. There the result JSON string is parsed into
 * PanGoodsNameBean objects and passed to the view's showData.
 */
package com.ralrezo.driverapp.client.personal.panRegister.chooseComName;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.PanGoodsNameBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseComPresenter extends DataBasePresenter<ChooseComContract.View> implements ChooseComContract.Presenter {

    @Override
    public void start() {
        super.start();
        // The first load is sent with a null filter, unlike later searches, which the fragment
        // sends only for non-empty text.
        getUnitInformationList(null);
    }


    @Override
    public void getUnitInformationList(String filter) {
        Map<String, String> map = new HashMap<>();
        map.put("filter",filter);
        apiStrores.getUnitInformationList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {

                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        Log.i("TAG", "jsonObject" + jsonObject.toString());
                        try {
                            List<PanGoodsNameBean> data = new Gson().
                                    fromJson(jsonObject.getString("result"), new TypeToken<List<PanGoodsNameBean>>() {
                                    }.getType());
                            // The response may arrive after the view has detached, so results are
                            // dropped unless it is still attached. A missing result key raises
                            // JSONException, which is only printed, and the view gets no data.
                            if(isViewAttached()){
                                getView().showData(data);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });


    }
}
