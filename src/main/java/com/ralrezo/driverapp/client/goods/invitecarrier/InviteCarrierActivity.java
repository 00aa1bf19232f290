/*
 * Hosts the invite-carrier screen: it titles the toolbar from the intent's "type" extra and puts
 * one InviteCarrierFragment into the content container under a fixed tag.
 */
package com.ralrezo.driverapp.client.goods.invitecarrier;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class InviteCarrierActivity extends BaseActivity {
    private InviteCarrierFragment fragment;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_carrier);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Type 1 gets the carrier-change title; any other type, or an intent without extras,
            // gets the invite title.
            if (getIntent().getExtras().getInt("type") == 1) {
                initToolbar("承运人变更", true);
            } else {
                initToolbar("邀请承运人", true);
            }
        } else {
            initToolbar("邀请承运人", true);
        }
        setListener();

        // Looking up the tag first reuses a fragment the manager already holds, such as after
        // recreation, instead of building a second one.
        fragment = (InviteCarrierFragment) getSupportFragmentManager().findFragmentByTag("InviteCarrierFragment");
        if (fragment == null){
            fragment = InviteCarrierFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_content, "InviteCarrierFragment");

    }
}
