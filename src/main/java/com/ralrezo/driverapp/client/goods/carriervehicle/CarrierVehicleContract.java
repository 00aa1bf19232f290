/*
 * Links the vehicle-list view and presenter. The presenter fetches pages of vehicles and changes a
 * waybill's vehicle. The view receives pages, the end of refresh and load-more, and a successful
 * change.
 */
package com.ralrezo.driverapp.client.goods.carriervehicle;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.CarBean;

import java.util.List;

public interface CarrierVehicleContract
{
	interface View extends BaseView
	{
		/**
		 * A type of 1 replaces the shown list and 2 appends to it; count is the server's total.
		 */
		void showData(List<CarBean> list, int count,int type);

		void showNodata();

		void closLoad(boolean boo);

		void closeFresh(boolean boo);

		void changeSuccefull();
	}

	interface Presenter extends BasePresenter
	{
		void getVehicle(String carNum, int maxResultCount, int i);

		void changeWaybillCar(int carId, int waybillId);
	}
}
