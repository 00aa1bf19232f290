/*
 * Fetches one waybill's export details by id and delivers them to the attached view. The request
 * runs on the io scheduler and its result is handled on the main thread, where the loading
 * indicator is hidden and the result field is parsed into a RankWaybillInfoBean for showData.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo.rankWaybillInfo;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.RankWaybillInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RankWaybillInfoPresenter extends DataBasePresenter<RankWaybillInfoContract.View>
        implements RankWaybillInfoContract.Presenter {
    @Override
    public void getForExportWaybillById(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        apiStrores.getForExportWaybillById(params)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject bean) {
                        Log.i("TAG", "示例企业运单详情"+bean.toString());
                        // Each view call checks attachment because the view may have detached
                        // while the request was running; a detached view gets nothing.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        // If the response has no string result field, getString throws a
                        // JSONException that is only printed, so showData is not called although
                        // loading was already hidden.
                        try {
                            RankWaybillInfoBean rankWaybillInfoBean = new Gson().fromJson(bean.getString("result"), new TypeToken<RankWaybillInfoBean>() {
                            }.getType());
                            if (isViewAttached()){
                                getView().showData(rankWaybillInfoBean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
