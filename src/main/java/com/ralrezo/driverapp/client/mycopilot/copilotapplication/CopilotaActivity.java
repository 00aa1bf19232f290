/*
 * Screen that hosts DriveringFragment in its content container under a toolbar titled 主驾搜索, opened
 * from the search row of the application list.
 */
package com.ralrezo.driverapp.client.mycopilot.copilotapplication;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.client.mycopilot.drivering.DriveringFragment;
import com.ralrezo.driverapp.util.ActivityUtils;

/**
 * 主驾搜索
 */
public class CopilotaActivity extends BaseActivity {
    private DriveringFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copilota);
        initToolbar("主驾搜索", true);
        setListener();
        // Looking the fragment up by tag first reuses an instance the fragment manager already
        // holds, such as after recreation, instead of building a second one.
        fragment = (DriveringFragment) getSupportFragmentManager().findFragmentByTag("DriveringFragment");
        if (fragment == null) {
            // Create the fragment
            fragment = DriveringFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_content, "DriveringFragment");

    }
}
