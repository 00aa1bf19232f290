/*
 * Hosts the add-car screen. It picks a toolbar title from an audit state passed in the bundle,
 * then places a NewAddCarFragment in R.id.fragment_content.
 */
package com.ralrezo.driverapp.client.carmannge.addcar;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class AddCarActivity extends BaseActivity {
    private AddCarFragment fragment;
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car2);
        // bundle comes from BaseActivity. If it is null or has no "getAuditState" entry, type
        // stays 0 and the add-vehicle title is shown.
        if(bundle != null) {
            type = bundle.getInt("getAuditState");
        }
        if(type == 3) {
            initToolbar("车辆详情", true);
        } else if(type == 2) {
            initToolbar("重新认证", true);
        } else {
            initToolbar("添加车辆", true);
        }
        setListener();
        // The lookup uses the same tag as the add call below, so a fragment the manager already
        // holds is reused instead of being built again.
        NewAddCarFragment addCarFragment = (NewAddCarFragment) getSupportFragmentManager().findFragmentByTag("AddCarFragment");
        if (addCarFragment == null) {
            // Create the fragment
            addCarFragment = NewAddCarFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(
                getSupportFragmentManager(), addCarFragment, R.id.fragment_content, "AddCarFragment");
    }
}
