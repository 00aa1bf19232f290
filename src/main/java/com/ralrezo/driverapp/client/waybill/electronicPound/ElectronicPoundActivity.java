/*
 * Hosts the electronic pound slip screen in landscape, titling the toolbar from the "type" extra
 * and attaching one ElectronicPoundFragment under a fixed tag.
 */
package com.ralrezo.driverapp.client.waybill.electronicPound;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class ElectronicPoundActivity extends BaseActivity {
    private ElectronicPoundFragment fragment;

    private int type=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate so the base class already sees false while it sets up.
        isSetPORTRAIT = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_pound);
        int orientation = getResources().getConfiguration().orientation;
        // A portrait start requests landscape, which can make Android recreate the activity and
        // run onCreate again.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        if(bundle!=null) {
            type = bundle.getInt("type", 0);
        }
        // Types 1 and 2 get their own titles; any other value, including -1 without a bundle or 0
        // when the key is absent, gets the generic title.
        if(type == 1){
            initToolbar("空车磅单", true);
        }else if(type == 2){
            initToolbar("重车磅单", true);
        }else {
            initToolbar("电子磅单", true);
        }

        // Looking up by tag first reuses a fragment the manager restored after recreation instead
        // of making a second one.
        fragment = (ElectronicPoundFragment) getSupportFragmentManager().findFragmentByTag("ElectronicPoundFragment");
        if (fragment == null) {
            // getInstance is static, so calling it through the null variable does not dereference
            // it.
            fragment = fragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                fragment, R.id.fragment_content, "ElectronicPoundFragment");
    }
}
