/*
 * Shows the personal-info screen. onCreate sets the layout and a toolbar with a back button, then
 * puts a DriverAuthFragment into R.id.fragment_content under the tag "PersonalInfoFragment". If
 * the fragment manager already holds a fragment under that tag, that fragment is reused.
 */
package com.ralrezo.driverapp.client.personal.personalinfo;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.client.personal.driverauth.DriverAuthFragment;
import com.ralrezo.driverapp.util.ActivityUtils;

public class PesonalInfoActivity extends BaseActivity{

    private int state=0;

    private Bundle bundle;
    private PersonalInfoFragment fragment;
    private DriverAuthFragment newfragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pesonal_info);
        initToolbar("个人信息",true);
        setListener();
        initData();
        // The tag lookup runs before anything is created, so a fragment the fragment manager
        // restored after recreation is reused. Only a newly made instance is added, which keeps a
        // second copy out of the container.
        newfragment=(DriverAuthFragment)getSupportFragmentManager().findFragmentByTag("PersonalInfoFragment");
        if (newfragment==null){
            newfragment=DriverAuthFragment.getInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),newfragment,R.id.fragment_content,"PersonalInfoFragment");
        }
    }

    private void initData() {
    }

}
