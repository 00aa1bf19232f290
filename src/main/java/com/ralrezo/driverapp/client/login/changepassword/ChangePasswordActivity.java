/*
 * Hosts the password-change screen. onCreate sets the layout and toolbar, then places a
 * ChangePasswordFragment into R.id.fragment_content under the tag "ChangePasswordFragment",
 * reusing the instance the fragment manager already holds under that tag, and finally passes this
 * activity to MyActivityManager.
 */
package com.ralrezo.driverapp.client.login.changepassword;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;
import com.ralrezo.driverapp.util.MyActivityManager;

public class ChangePasswordActivity extends BaseActivity
{
    private ChangePasswordFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initToolbar("修改密码", true);
        setListener();
        // The lookup tag must match the tag passed to addFragmentToActivity below, or an existing
        // fragment is not found and a new one is created.
        fragment = (ChangePasswordFragment) getSupportFragmentManager().findFragmentByTag("ChangePasswordFragment");
        if (fragment == null)
        {
            fragment = ChangePasswordFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                fragment, R.id.fragment_content, "ChangePasswordFragment");
        MyActivityManager.getInstance().pushOneActivity(this);
    }
}
