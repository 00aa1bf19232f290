/*
 * Shows the identity verification screen by inflating its layout and then setting up the toolbar
 * through a helper inherited from the base activity.
 */
package com.ralrezo.driverapp.client.login.identify;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;

public class BxcIdentifyActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bxc_identify);

        // The toolbar title is the Chinese for "identity verification".
        initToolbar("身份验证",true);
    }
}
