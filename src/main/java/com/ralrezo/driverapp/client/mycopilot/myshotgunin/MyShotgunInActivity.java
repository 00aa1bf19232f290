/*
 * Hosts one MyShotgunInFragment by setting the activity layout, then replacing the
 * fragment_content container with a new fragment instance and committing the transaction.
 */
package com.ralrezo.driverapp.client.mycopilot.myshotgunin;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;

public class MyShotgunInActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shotgun_in);
        transaction.replace(R.id.fragment_content, MyShotgunInFragment.getInstance());
        transaction.commit();
    }
}
