/*
 * Hosts the shipper detail screen: it inflates the layout, sets up a toolbar with a back control,
 * and puts a single ShipperDetailFragment into the fragment_content container under a fixed tag.
 */
package com.ralrezo.driverapp.client.goods.shipperdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

/**
 * @ 项目： driverapp
 */
public class ShipperDetailActivity extends BaseActivity{
 private ShipperDetailFragment fragment;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipper_detail);
        initToolbar("货主详情", true);
        setListener();
        // Looking the fragment up by its tag first lets an instance already held by the fragment
        // manager be reused; a new one is created only when none is found.
        fragment =
                (ShipperDetailFragment)getSupportFragmentManager()
                        .findFragmentByTag("ShipperDetailFragment");
        if (fragment == null) {
            fragment = ShipperDetailFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_content,
                "ShipperDetailFragment");
    }
}
