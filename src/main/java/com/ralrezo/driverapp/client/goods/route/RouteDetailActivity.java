/*
 * Shows a route's detail screen by placing a RouteDetailFragment into fragment_content under the
 * tag "RouteDetailFragment"; unlike the other route screens it sets no toolbar or listeners here.
 */
package com.ralrezo.driverapp.client.goods.route;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class RouteDetailActivity extends BaseActivity {

    private RouteDetailFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_detail);
        // An existing fragment found under the tag is reused, so a new one is built only when none
        // exists.
        fragment = (RouteDetailFragment) getSupportFragmentManager().findFragmentByTag("RouteDetailFragment");
        if (fragment == null) {
            fragment = RouteDetailFragment.getInstance();
        }

        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),fragment,R.id.fragment_content,"RouteDetailFragment");
    }
}
