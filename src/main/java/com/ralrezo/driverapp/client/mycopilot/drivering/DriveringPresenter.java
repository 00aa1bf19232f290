/*
 * Runs the two network calls behind the driver-search screen through apiStrores. Each subscribes
 * on the io scheduler and delivers on the Android main thread. searchCar asks for at most 20
 * matches from offset 0, parses result.items into SearchCarbean objects with Gson and passes them
 * to the view. becomeCopilot sends a bind request for a car id, then toasts and tells the caller
 * which row to remove. View calls are guarded by isViewAttached because a response can arrive
 * after the view has detached.
 */
package com.ralrezo.driverapp.client.mycopilot.drivering;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.SearchCarbean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DriveringPresenter extends DataBasePresenter<DriveringContract.View> implements DriveringContract.Presenter {

    @Override
    public void getData() {
        // Adds nothing to DataBasePresenter's getData.
        super.getData();
    }


    /**
     * 搜索
      * @param phonenumber
     */
    @Override
    public void searchCar(String phonenumber) {

        Map<String, Object> map = new HashMap<String, Object>();
        // First page only: 20 results starting at 0, so a broad term never shows more than 20
        // rows.
        map.put("maxResultCount", 20);
        map.put("skipCount", 0);
        map.put("nameOrPhone", phonenumber);
        apiStrores.searchDriver(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())     //回调在主线程中，有操作界面的数据处理

                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        try {
                            // Expects {"result":{"items":[...]}}. A missing key throws
                            // JSONException, which is logged and the view gets an empty list.
                            JSONObject obj=new JSONObject(jsonObject.toString());
                            JSONObject resultobj=obj.getJSONObject("result");
                            Gson gson = new Gson();
                            // items is read back as a JSON string and parsed by Gson. The
                            // TypeToken keeps the List<SearchCarbean> element type that a plain
                            // List.class would lose.
                            List<SearchCarbean> mSearchCarbeanList = gson.fromJson(resultobj.getString("items"), new TypeToken<List<SearchCarbean>>() {
                            }.getType());
                            if (isViewAttached()){
                                getView().showSearch(mSearchCarbeanList);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (isViewAttached()){
                                getView().showSearch(new ArrayList<SearchCarbean>());
                            }
                        }

                    }
                });
    }

    @Override
    public void becomeCopilot(int carId, final int posion, final DriveringContract.DeleteCallbackListner deleteCallbackListner) {
        // The request carries only the car id under "id"; posion is used solely for the callback.
        Map<String,Integer> map= new HashMap<>();
        map.put("id", carId);
        apiStrores.createBindCar(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())     //回调在主线程中，有操作界面的数据处理

                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        if (isViewAttached()){
                            getView().showToast("申请成功，请等待审核");
                        }

                        // The callback runs even when the view has detached and is skipped only
                        // when it is null. It receives the position the caller passed in.
                        if (deleteCallbackListner!=null){
                            deleteCallbackListner.delete(posion);
                        }
                    }
                });

    }



}
