/*
 * Hosts the login screen: it inflates a layout holding a fragment container, reuses the
 * LoginFragment found under its tag or creates a new one, and hands it to ActivityUtils for that
 * container. The back key sends the whole task to the background instead of closing the screen.
 */
package com.ralrezo.driverapp.client.login;

import android.os.Bundle;
import android.view.KeyEvent;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class LoginActivity extends BaseActivity {

    private LoginFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // The lookup and the add below share the tag string, so keep both equal or a restored
        // fragment will not be found.
        fragment = (LoginFragment) getSupportFragmentManager().findFragmentByTag("LoginFragment");

        if (fragment == null) {
            fragment = LoginFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_content, "LoginFragment");
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK) {// 表示按返回键
            // Returning true consumes the back press; any other key returns false as unhandled.
            this.moveTaskToBack(true);
            return true;
        }
        return false;
    }

}
