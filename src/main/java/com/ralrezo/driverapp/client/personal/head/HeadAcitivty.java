/*
 * Hosts the avatar screen: it sets the layout and places a HeadFragment into the fragment_content
 * container under the tag "HeadFragment".
 */
package com.ralrezo.driverapp.client.personal.head;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class HeadAcitivty extends BaseActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking up by tag reuses a fragment the FragmentManager already holds, such as one
        // restored after recreation; a new one is created only when none is found.
        HeadFragment fragment = (HeadFragment) fragmentManager.findFragmentByTag("HeadFragment");
        if (fragment == null) {
            fragment = HeadFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(
                fragmentManager, fragment, R.id.fragment_content, "HeadFragment");
    }
}
