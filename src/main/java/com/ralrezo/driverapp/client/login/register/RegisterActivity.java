/*
 * Hosts the registration screen. onCreate sets the layout and toolbar, then adds a
 * RegisterFragment to R.id.fragment_content under the tag "RegisterFragment", reusing the instance
 * the fragment manager already holds under that tag. Unlike ChangePasswordActivity, it does not
 * pass itself to MyActivityManager.
 */
package com.ralrezo.driverapp.client.login.register;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class RegisterActivity extends BaseActivity
{
    private RegisterFragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initToolbar("注册", true);
        setListener();
        fragment = (RegisterFragment) getSupportFragmentManager().findFragmentByTag("RegisterFragment");
        if (fragment == null)
        {
            fragment = RegisterFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                fragment, R.id.fragment_content, "RegisterFragment");
    }
}
