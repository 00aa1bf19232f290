/*
 * Shows the delivery confirmation fragment under a toolbar with a back button.
 */
package com.ralrezo.driverapp.client.waybill.bxc.arrive;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

/**
 * Bxc运单 - 确认送达页面
 */
public class BxcWaybillArriveActivity extends BaseActivity {

    private BxcWaybillArriveFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        initToolbar("确认送达", true);
        // The fragment is looked up by tag first, so one the fragment manager restored after
        // recreation is reused. The same tag is passed when adding it.
        fragment = (BxcWaybillArriveFragment) getSupportFragmentManager().findFragmentByTag("BxcWaybillArriveFragment");
        if (fragment == null) {
            fragment = BxcWaybillArriveFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_content, "BxcWaybillArriveFragment");
    }
}
