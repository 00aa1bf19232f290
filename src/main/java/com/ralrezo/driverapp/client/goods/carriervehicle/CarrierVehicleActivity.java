/*
 * Shows the vehicle-choosing screen. The toolbar title depends on the launching intent: a "type"
 * extra of 1 means changing a waybill's vehicle, and any other value means choosing one. The
 * fragment already registered under the tag "CarrierVehicleFragment" is reused if there is one.
 */
package com.ralrezo.driverapp.client.goods.carriervehicle;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class CarrierVehicleActivity extends BaseActivity
{

	private CarrierVehicleFragment fragment;


	@Override
	protected void onCreate (@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carrier_vehicle);
		if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getInt("type") == 1)
		{
			initToolbar("车辆变更",true);

		}else {
			initToolbar("选择承运车辆",true);
		}
		setListener();
		// The fragment is looked up by the same tag used when it is added below, so a recreated
		// activity finds the existing one instead of making another.
		fragment = (CarrierVehicleFragment) getSupportFragmentManager().findFragmentByTag("CarrierVehicleFragment");
		if (null == fragment){
			fragment = CarrierVehicleFragment.getInstance();
		}
		ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),fragment,R.id.fragment_content,"CarrierVehicleFragment");
	}
}
