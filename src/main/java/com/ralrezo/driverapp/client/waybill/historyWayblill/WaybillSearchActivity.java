/*
 * Hosts WaybillSearchFragment under a toolbar titled for waybill search, placing it in
 * fragment_content under the tag WaybillSearchFragment.
 */
package com.ralrezo.driverapp.client.waybill.historyWayblill;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class WaybillSearchActivity extends BaseActivity {

    WaybillSearchFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waybill_search);
        initToolbar("运单搜索", true);
        setListener();
        // Reuses a fragment already registered under the same tag, as after recreation, and builds
        // a new one only when none is found.
        fragment = (WaybillSearchFragment) getSupportFragmentManager()
                .findFragmentByTag("WaybillSearchFragment");
        if (fragment == null) {
            fragment = WaybillSearchFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment,
                R.id.fragment_content, "WaybillSearchFragment");
    }
}
