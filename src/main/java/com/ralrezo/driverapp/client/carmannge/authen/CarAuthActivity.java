/*
 * Hosts the car-auth screen. It sets the layout and toolbar, then places a CarAuthFragment into
 * R.id.fragment_content under the tag "CarAuthFragment".
 */
package com.ralrezo.driverapp.client.carmannge.authen;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class CarAuthActivity extends BaseActivity {
    CarAuthFragment mCarAuthFragment;
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_auth);
        initToolbar("车辆认证", true);
        setListener();
        // The lookup uses the same tag passed below. A fragment the manager restored after
        // recreation is therefore reused, and no second instance is made.
        mCarAuthFragment = (CarAuthFragment) getSupportFragmentManager().findFragmentByTag("CarAuthFragment");
        if(mCarAuthFragment==null)
        mCarAuthFragment = CarAuthFragment.getInstance();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mCarAuthFragment,R.id.fragment_content,"CarAuthFragment");
    }
}
