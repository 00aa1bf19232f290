/*
 * Hosts the screen for re-uploading paper waybill images: it sets the layout and a titled toolbar,
 * then places a LoadAgainFragment into fragment_content under a fixed tag.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo.loadAgain;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class LoadAgainActivity extends BaseActivity {
    private LoadAgainFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_again);
        initToolbar("重新上传码单",true);
        setListener();
        // The tag lookup reuses a fragment the manager already holds, such as after recreation, so
        // a new one is created only when none is found.
        fragment = (LoadAgainFragment) getSupportFragmentManager().findFragmentByTag("LoadAgainFragment");
        if (fragment==null) {
            fragment=LoadAgainFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),fragment,R.id.fragment_content,"LoadAgainFragment");

    }
}
