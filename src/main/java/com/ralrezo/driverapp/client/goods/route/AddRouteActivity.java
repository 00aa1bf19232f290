/*
 * Shows the add-route screen: sets the layout and toolbar, then places an AddRouteFragment into
 * fragment_content under the tag "AddRouteFragment".
 */
package com.ralrezo.driverapp.client.goods.route;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class AddRouteActivity extends BaseActivity{

    private AddRouteFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_route);
        initToolbar("添加订阅线路", true);
        setListener();

        // Reuses a fragment the manager already holds under that tag, such as after the activity
        // is recreated; this lookup tag must match the one passed below.
        fragment= (AddRouteFragment) getSupportFragmentManager()
                .findFragmentByTag("AddRouteFragment");
        if(fragment==null){
            fragment= AddRouteFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),fragment,R.id.fragment_content,"AddRouteFragment");
    }
}
