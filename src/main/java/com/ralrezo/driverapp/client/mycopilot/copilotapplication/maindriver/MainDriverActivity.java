/*
 * Hosts the main-driver screen. It inflates its layout and sets the toolbar title, then places a
 * MainDriverFragment into the fragment_content container under the tag "MainDriverFragment".
 */
package com.ralrezo.driverapp.client.mycopilot.copilotapplication.maindriver;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

/**
 * 功能：主驾页面
 */

public class MainDriverActivity extends BaseActivity{

    private MainDriverFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maindriver);
        initToolbar("我的主驾", true);
        setListener();

      // The fragment is looked up by the same tag it is added with. A fragment the FragmentManager
      // already holds is reused, and a new instance is made only when none exists.
      fragment = (MainDriverFragment) getSupportFragmentManager().findFragmentByTag("MainDriverFragment");
        if (fragment == null){
            fragment = MainDriverFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_content,
           "MainDriverFragment");
    }
}
