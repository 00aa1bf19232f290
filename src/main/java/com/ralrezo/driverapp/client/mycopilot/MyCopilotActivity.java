/*
 * Hosts MyCopilotFragment in fragment_content with an empty toolbar title. It reuses a fragment
 * found under the class-name tag or creates a new one, then adds it to the container under that
 * same tag.
 */
package com.ralrezo.driverapp.client.mycopilot;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class MyCopilotActivity extends BaseActivity {

    private MyCopilotFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_copilot);
        initToolbar("", true);
        setListener();

        // The lookup uses the same simple-class-name tag that the add call below passes.
        fragment = ((MyCopilotFragment) getSupportFragmentManager().findFragmentByTag(MyCopilotFragment.class.getSimpleName()));
        if (fragment == null) {
            fragment = MyCopilotFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_content, MyCopilotFragment.class.getSimpleName());
    }
}
