/*
 * Loads pages of active vehicles filtered by car number, and changes a waybill's vehicle,
 * reporting to the attached view. The paging state index, maxRuslt and isFreshing comes from
 * DataBasePresenter. Each request skips index*maxRuslt rows, and each successful page increments
 * index. So index 0 marks the first page (showData type 1), and later pages are appended (type 2).
 * Every view call is guarded by isViewAttached, since responses arrive on the main thread after
 * the view may be gone.
 */
package com.ralrezo.driverapp.client.goods.carriervehicle;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.CarBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

public class CarrierVehiclePresenter extends DataBasePresenter<CarrierVehicleContract.View> implements CarrierVehicleContract.Presenter
{
	/**
	 * The car-number filter reused by start and getData; it stays null until getVehicle(String)
	 * sets it.
	 */
	private String carNum;

	@Override
	public void start ()
	{
		super.start();
		// The offset is index times the page size; for example, index 2 with maxRuslt 10 skips 20
		// rows.
		getVehicle(carNum,maxRuslt,index*maxRuslt);
	}

	@Override
	public void getData ()
	{
		super.getData();
			getVehicle(carNum,maxRuslt,index*maxRuslt);
	}

	/**
	 * A new search resets index, so its first page arrives as type 1 and replaces the list.
	 */
	public void getVehicle(String carNum){
		this.carNum = carNum;
		index = 0;
		getVehicle(carNum,maxRuslt,index*maxRuslt);
	}

	@Override
	public void getVehicle (String carNum, int maxResultCount, int skipCount)
	{
		Map<String,Object> map = new HashMap<>();
		map.put("isActive",true);
		map.put("carNum",carNum);
		map.put("maxResultCount",maxResultCount);
		map.put("skipCount",skipCount);
		apiStrores.getDriverByPage(map)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new TimeSubsrcriber()
				{
					@Override
					public void onSubscribe (Subscription s)
					{
						// Requests an unbounded number of items, so every emission is delivered
						// without further demand.
						s.request(Long.MAX_VALUE);

					}

					@Override
					public void onNext (JsonObject jsonObject)
					{
						try
						{
							JSONObject object = new JSONObject(jsonObject.toString());
							boolean suc = object.getBoolean("success");
							if (suc){
								JSONObject result = object.getJSONObject("result");
								List<CarBean> carBeans = new Gson().fromJson(result.getString("items"),new TypeToken<List<CarBean>>(){}.getType());
								// totalCount becomes the count that the view checks for 0 before
								// showing the list.
								int count = new Gson().fromJson(result.optString("totalCount"),new TypeToken<Integer>(){}.getType());
								if (index == 0){
									if (isViewAttached())
										getView().showData(carBeans,count,1);
								}else if (index > 0){
									if (isViewAttached())
										getView().showData(carBeans,count,2);

								}
								// index advances only when success is true. A response with
								// success false changes no paging state and shows nothing.
								index++;
							}
						} catch (JSONException e)
						{
							e.printStackTrace();
							// Parse failures go through the same path as network errors.
							onError(e);
						}
					}

					@Override
					public void onError (Throwable t)
					{
						// Only a failure on the first page reports loadFail; later failures just
						// stop the load-more indicator.
						if (index == 0){
							if (isViewAttached())
								getView().loadFail();

						}

						if (isViewAttached())
							getView().hideLoading();
						if (isViewAttached())
							getView().closeFresh(false);
						if (isViewAttached())
							getView().closLoad(false);
						// Reset on error as well as on completion, so it never stays set after a
						// request ends.
						isFreshing = false;
					}

					@Override
					public void onComplete ()
					{
						if (isViewAttached())
							getView().hideLoading();
						if (isViewAttached())
							getView().closeFresh(true);
						if (isViewAttached())
							getView().closLoad(true);
						isFreshing = false;
					}
				});
	}

	@Override
	public void changeWaybillCar (int carId, int waybillId)
	{
		// The server expects the new car under newCarId and the waybill under id.
		Map<String,Object> map = new HashMap<>(2);
		map.put("newCarId",carId);
		map.put("id",waybillId);
		Log.i("TAG","newCarId" + carId + "id" + waybillId);
		apiStrores.changeWaybillCar(map)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new TimeSubsrcriber()
				{
					@Override
					public void onSubscribe (Subscription s)
					{
						super.onSubscribe(s);
					}
					@Override
					public void onNext (JsonObject jsonObject)
					{
						super.onNext(jsonObject);
						try
						{
							JSONObject object = new JSONObject(jsonObject.toString());
							boolean suc = object.getBoolean("success");
							// On success the view finishes the activity; on failure the server's
							// message is shown and loading is hidden.
							if (suc){
								if (isViewAttached())
									getView().changeSuccefull();

							}else {
								// getJSONObject throws when "error" is absent, which lands in the
								// catch below and shows the generic message.
								JSONObject error = object.getJSONObject("error");
								if (error != null){
									if (isViewAttached()){
										getView().showToast(error.getString("message"));
									}
									if (isViewAttached()){
										getView().hideLoading();
									}
								}
							}
						} catch (JSONException e)
						{
							e.printStackTrace();
							if (isViewAttached())
								getView().showToast("未知错误");
							if (isViewAttached())
								getView().hideLoading();
						}
					}

					@Override
					public void onError (Throwable t)
					{
						// Network errors show a generic message and hide loading; the activity
						// stays open.
						if (isViewAttached())
							getView().showToast("未知错误");
						if (isViewAttached())
							getView().hideLoading();
					}

					// Nothing is done on completion: success already finished the activity, and
					// failures hid loading in onNext.
					@Override
					public void onComplete ()
					{

					}
				});

	}
}
