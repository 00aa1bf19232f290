/*
 * Hosts PanRegisterFragment in R.id.fragment_content beneath a toolbar with a back control.
 * onCreate first asks the FragmentManager for a fragment tagged "PanRegisterFragment" and creates
 * one through getInstance only if none is found. Either way it hands the fragment to
 * ActivityUtils.addFragmentToActivity under the same tag.
 */
package com.ralrezo.driverapp.client.personal.panRegister;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class PanRegisterActivity extends BaseActivity {
    private PanRegisterFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_register);
        initToolbar("预登记",true);
        // Looking up by tag lets a fragment the FragmentManager restored after recreation be
        // reused. The tag must match the one passed below.
        fragment=(PanRegisterFragment)getSupportFragmentManager().findFragmentByTag("PanRegisterFragment");
        if (fragment==null){
            fragment=PanRegisterFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_content,
                "PanRegisterFragment");
    }
}
