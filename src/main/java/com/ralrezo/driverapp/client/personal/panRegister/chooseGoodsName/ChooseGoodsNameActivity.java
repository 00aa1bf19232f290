/*
 * Hosts the goods-name picker screen: it sets a layout with a fragment container and places a
 * ChooseGoodsNameFragment in it under the tag "ChooseGoodsNameFragment".
 */
package com.ralrezo.driverapp.client.personal.panRegister.chooseGoodsName;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class ChooseGoodsNameActivity extends BaseActivity {
    private ChooseGoodsNameFragment fragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_goods_name);
		// Looking the fragment up by its tag first reuses one the fragment manager already holds,
		// such as after recreation, instead of building a new instance.
		fragment = (ChooseGoodsNameFragment) getSupportFragmentManager().findFragmentByTag("ChooseGoodsNameFragment");
		if (fragment == null) {
			fragment = ChooseGoodsNameFragment.getInstance();
		}
		ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment,R.id.fragment_content,"ChooseGoodsNameFragment");
	}
}
