/*
 * Loads the goods-name list from the server and hands the parsed beans to the attached view. start
 * sends a first request with a null filter, and getProlist sends one for each filter text. The
 * request runs on an io thread and its result is handled on the main thread, where Gson parses the
 * response's result field.
 */
package com.ralrezo.driverapp.client.personal.panRegister.chooseGoodsName;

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

public class ChooseGoodsNamePresenter extends DataBasePresenter<ChooseGoodsNameContract.View> implements ChooseGoodsNameContract.Presenter {
    @Override
    public void start() {
        super.start();
        getProlist(null);
    }
    
    @Override
    public void getProlist(String orgName) {
	    Map<String,String> map=new HashMap<>();
	    // The filter key is always present; it carries a null value when start calls this method.
	    map.put("filter",orgName);
        apiStrores.getProList(map)
		                .subscribeOn(Schedulers.io())
		                .unsubscribeOn(Schedulers.io())
		                .observeOn(AndroidSchedulers.mainThread())
		                .subscribe(new MySubscriber(){
	                @Override
	                public void onSuccefull(JSONObject jsonObject){
				                Log.i("TAG","jsonObject"+jsonObject.toString());
				                try {
					                Gson gson = new Gson();
					                List<PanGoodsNameBean> staffBeans = gson.fromJson(jsonObject.getString("result"), new TypeToken<List<PanGoodsNameBean>>() {
					                }.getType());
					                // The response can arrive after the view has detached, so
					                // showData runs only while it is still attached.
					                if (isViewAttached()) {
						                getView().showData(staffBeans);
					                }
				                } catch (JSONException e) {
					                e.printStackTrace();
				                }
	                }
                });
    }
}
