/*
 * Fetches agreement records one page at a time through apiStrores.getChumenAgreementList and hands
 * them to the attached view. start sends an initial request with no filters for page 1 of 10 rows,
 * and the fragment sends every later request. Each request runs on the io scheduler and is
 * observed on the main thread. The response's result.items array is turned by Gson into a list of
 * AgreementBean before delivery.
 */
package com.ralrezo.driverapp.client.personal.panRegister.chooseAgreementNumber;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.AgreementBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseAgreementPresenter extends DataBasePresenter<ChooseAgreementContract.View> implements ChooseAgreementContract.Presenter {

    @Override
    public void start() {
        super.start();
        // Passing nulls stores null values under the three filter keys of the request map.
        getUnitInformationList(null,null,null,10,1);
    }

    @Override
    public void getUnitInformationList(String contractCode, String goodsName, String unit, int maxResultCount, int pageIndex) {
        // The map keys are the request's field names; the two ints are autoboxed into the raw map.
        Map map = new HashMap();
        map.put("contractCode",contractCode);
        map.put("goodsName",goodsName);
        map.put("unit",unit);
        map.put("maxResultCount",maxResultCount);
        map.put("pageIndex",pageIndex);
        apiStrores.getChumenAgreementList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        Log.i("TAG", "jsonObject"+jsonObject.toString());
                        try {
                            // The response must look like {"result":{"items":[...]}}. A missing
                            // key throws JSONException, which is caught below. In that case the
                            // view gets no showData call, so its refresh or load-more indicator is
                            // not ended on this path.
                            JSONObject object = jsonObject.getJSONObject("result");
                            // The anonymous TypeToken subclass keeps the generic element type, so
                            // Gson builds AgreementBean objects rather than maps.
                            List<AgreementBean> listbaen=new Gson().fromJson(object.getString("items"),
                                    new TypeToken<List<AgreementBean>>() {}.getType());
                            // The fragment may have been detached while the page was loading, so
                            // the view is checked before delivery.
                            if (isViewAttached()){
                                getView().showData(listbaen);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
