/*
 * Fetches match records page by page, filtered by start and end place, and passes them to
 * MatchContract.View. The inherited counter index marks the next page: search() stores the filters
 * and resets it to 0, getData() and getListData() request the page it points to, and each parsed
 * page advances it. Responses for index 0 replace the list and may show the empty panel, while
 * later ones are appended.
 */
package com.ralrezo.driverapp.client.goods.match;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.MatchBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

public class MatchPresenter extends DataBasePresenter<MatchContract.View> implements MatchContract.Presenter {

    /**
     * Both stay null until search() sets them, and are sent as-is as the place filters.
     */
    private String startPlace;
    private String endPlace;

    @Override
    public void getData() {
        super.getData();
        getListData();
    }


    @Override
    public void search(String startPlace, String endPlace) {
        this.startPlace=startPlace;
        this.endPlace=endPlace;
        index=0;
        getListData();
    }

    @Override
    public void getListData() {
        Map<String,Object> map=new HashMap<>();
        map.put("maxResultCount",maxRuslt);
        // The skip count is computed here from the page counter; for example, index 3 with
        // maxRuslt 10 skips 30 items.
        map.put("skipCount",index*maxRuslt);
        map.put("startPlace",startPlace);
        map.put("endPlace",endPlace);
        apiStrores.getMatchModelList(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeSubsrcriber(){
                    @Override
                    public void onSubscribe(Subscription s)
                    {
                        s.request(Long.MAX_VALUE);
                    }
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        Log.i("TAG",jsonObject.toString());
                        try {
                            JSONObject jsonObject1=new JSONObject(jsonObject.toString());
                            if(jsonObject1.getBoolean("success")){
                                JSONObject result=jsonObject1.getJSONObject("result");
                                List<MatchBean> list=new Gson().fromJson(result.getString("items"),new TypeToken<List<MatchBean>>(){}.getType());
                                if(index==0){//刷新
                                    if(isViewAttached()) {
                                        getView().showlistData(list, 1);
                                        // An empty first page also shows the empty panel after
                                        // showlistData has cleared the list.
                                        if(list.isEmpty())getView().showEmptyAndError(true,false);
                                    }
                                }else if(index>0){
                                    if(isViewAttached())getView().showlistData(list, 2);
                                }
                                // Advanced only on a parsed success, so a failed page is requested
                                // again on the next call.
                                index++;
                            }else{
                                if(index==0){//刷新
                                    if(isViewAttached())getView().closeFresh(false);
                                }else{
                                    if(isViewAttached())getView().closeLoad(false);
                                }
                                if(isViewAttached())getView().hideLoading();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onError(e);
                        }

                    }

                    @Override
                    public void onError(Throwable ex) {
                        // The error panel replaces the list only on the first page; a failed
                        // load-more keeps the items already shown.
                        if(index==0){
                            if(isViewAttached())getView().showEmptyAndError(false,true);
                        }
                        if(isViewAttached())getView().hideLoading();
                        if(isViewAttached())getView().closeFresh(false);
                        if(isViewAttached())getView().closeLoad(false);
                        isFreshing=false;
                    }

                    @Override
                    public void onComplete() {
                        // Closes both indicators with true and clears isFreshing, ending whichever
                        // request was running.
                        if(isViewAttached())getView().hideLoading();
                        if(isViewAttached())getView().closeFresh(true);
                        if(isViewAttached())getView().closeLoad(true);
                        isFreshing=false;
                    }

                });
    }
}
