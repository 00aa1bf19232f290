/*
 * Loads pages of copilot applications from the API and sends a request to become a copilot.
 * getData turns the page counter inherited from DataBasePresenter into an offset. The response is
 * parsed on the main thread into CopilotApplyBean objects and passed to the view as a first or
 * following page, and the counter advances only after a successful page. Both error and completion
 * close the view's refresh and load-more indicators and clear isFreshing.
 */
package com.ralrezo.driverapp.client.mycopilot.copilotapplication;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.CopilotApplyBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CopilotApplyPresenter extends DataBasePresenter<CopilotApplyContract.View> implements CopilotApplyContract.Presenter {

    @Override
    public void getData() {
        super.getData();
        // The offset is the page counter times the page size; with a page size of 10, index 2
        // requests skipCount 20, which is the third page.
        doDriverApply(maxRuslt,index*maxRuslt);

    }

    /**
     * 申请副驾列表
     *
     * @param skipCount
     */
    @Override
    public void doDriverApply(int maxResultCount, int skipCount) {
        Map<String, Object> map = new HashMap<>();
        map.put("maxResultCount", maxResultCount);
        map.put("skipCount", skipCount);
        apiStrores.getDriverApply(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onSubscribe(Subscription sub) {
                        // Requesting unbounded demand lets every emitted response reach onNext
                        // without further request calls.
                        sub.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(JsonObject value) {
                        try {
                            JSONObject result = new JSONObject(value.toString());
                            // The body must carry a boolean success and a result object whose
                            // items field holds the JSON array of rows. When success is false
                            // nothing is shown and index stays put.
                            if (result.getBoolean("success")) {
                                result = result.getJSONObject("result");
                                Gson gson = new Gson();
                                List<CopilotApplyBean> listBeans = gson.fromJson(result.getString("items"), new TypeToken<List<CopilotApplyBean>>() {
                                }.getType());
                                // 1: 刷新, 2: 加载更多
                                if (index==0){
                                    if (isViewAttached()){
                                        getView().show(listBeans,1);
                                    }
                                }else if (index>0){
                                    if (isViewAttached()){
                                        getView().show(listBeans,2);
                                    }
                                }
                                index++;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (isViewAttached()){
                            // Passing null as an appended page adds no rows, but because zero rows
                            // is under the fragment's ten-row threshold, it marks load-more
                            // complete.
                            getView().show(null, 2);
                        }
                        // The load-failure call is made only when the first page fails.
                        if (index==0){
                            if (isViewAttached()){
                                getView().loadFail();
                            }
                        }
                        if (isViewAttached()) {
                            getView().closeFresh(false);
                        }
                        if (isViewAttached()) {
                            getView().closLoad(false);
                        }
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        isFreshing = false;
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached())
                            getView().hideLoading();
                        if(isViewAttached()){
                            getView().closeFresh(true);
                        }
                        if(isViewAttached()){
                            getView().closLoad(true);
                        }
                        isFreshing=false;
                    }
        });
        }
    @Override
    public void becomeCopilot(int id,int position,CopilotApplyContract.DeleteCallbackListner listner) {
        // The request body carries only the application id; position is used solely for the
        // listener callback.
        Map<String, Integer> map = new HashMap<>();
        map.put("id", id);
        if (isViewAttached()) {
            getView().showLoading("申请中...", false);
        }
        apiStrores.createBindCar(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject value) {
                        if (isViewAttached())
                            getView().showToast("申请成功，请等待车主审核");
                        if (listner!=null){
                            // On success the caller's listener receives the row position, letting
                            // the caller remove that row.
                            listner.delete(position);
                        }
                    }
                });
    }


}
