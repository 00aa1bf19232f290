/*
 * Shows the subscribed-routes screen: sets the layout and toolbar, then places a RouteFragment
 * into fragment_content under the tag "RouteFragment".
 */
package com.ralrezo.driverapp.client.goods.route;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class RouteActivity extends BaseActivity {

    private RouteFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        initToolbar("订阅线路",true);
        setListener();

        // Takes a fragment the manager already holds under this tag, such as after recreation,
        // before making a new one.
        fragment= (RouteFragment) getSupportFragmentManager().findFragmentByTag("RouteFragment");
        if(fragment==null){
            fragment=RouteFragment.getInstance();
        }

        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),fragment,R.id.fragment_content,"RouteFragment");
    }
}
