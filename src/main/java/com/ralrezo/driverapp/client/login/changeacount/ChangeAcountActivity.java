/*
 * Shows the account-change screen: sets its layout and toolbar title, then places the
 * change-account fragment in the fragment_content container.
 */
package com.ralrezo.driverapp.client.login.changeacount;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class ChangeAcountActivity  extends BaseActivity {

    private ChangeAcountFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_acount);
        initToolbar("账号变更", true);
        setListener();

        // Reuses a fragment already registered under this tag and creates one only when none
        // exists; the tag must match the one passed when adding below.
        fragment = (ChangeAcountFragment) getSupportFragmentManager()
                .findFragmentByTag("ChangeAcountFragment");
        if (fragment == null) {
            fragment = ChangeAcountFragment.getInstance();
        }

        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_content,"ChangeAcountFragment");
    }
}
