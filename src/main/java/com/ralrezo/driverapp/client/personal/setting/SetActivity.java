/*
 * Hosts the settings screen. onCreate sets the layout and a toolbar with a back button, then puts
 * a SetFragment into R.id.fragment_content under the tag "SetFragment".
 */
package com.ralrezo.driverapp.client.personal.setting;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class SetActivity extends BaseActivity{
    private SetFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        initToolbar("设置",true);
        setListener();
        // The fragment already registered under the tag is preferred over a new SetFragment.
        // Either one is then handed to addFragmentToActivity.
        fragment=(SetFragment)getSupportFragmentManager().findFragmentByTag("SetFragment");
        if (fragment==null){
            fragment=SetFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),fragment,R.id.fragment_content,"SetFragment");
    }
}
