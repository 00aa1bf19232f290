/*
 * Shows the start screen full-screen and without a title bar, hosting a single StartFragment, and
 * keeps the task alive when Back is pressed.
 */
package com.ralrezo.driverapp.client.start;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class StartActivity extends BaseActivity {

    private StartFragment fragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView or Android throws, which is why
        // this comes before the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);

        // After a configuration change, the fragment manager restores the earlier fragment under
        // this tag, so that fragment is reused instead of being created again.
        fragment = (StartFragment) getSupportFragmentManager().findFragmentByTag("StartFragment");
        if (fragment == null) {
            fragment = StartFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                fragment, R.id.fragment_content, "StartFragment");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back sends the whole task to the background instead of finishing this activity, and
            // returning true consumes the key.
            moveTaskToBack(true);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
