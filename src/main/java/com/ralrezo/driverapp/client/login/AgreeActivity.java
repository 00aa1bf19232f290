package com.ralrezo.driverapp.client.login;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;

/**
 * Shows the service agreement that the registration form asks the user to accept.
 */
public class AgreeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree);
        initToolbar("服务协议", true);
    }
}
