/*
 * Hosts the forgot-password screen. It sets the layout and the toolbar, and puts a
 * ResetPasswordFragment into fragment_content, tagged with the fragment's simple class name. It
 * also registers itself with MyActivityManager.
 */
package com.ralrezo.driverapp.client.login.resetPassword;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;
import com.ralrezo.driverapp.util.MyActivityManager;

public class ResetPasswordActivity extends BaseActivity {


    private ResetPasswordFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        initToolbar("忘记密码",true);
        setListener();

        // Replaces whatever fragment_content holds with a new fragment. The tag lets the next
        // lines look it up.
        transaction.replace(R.id.fragment_content, ResetPasswordFragment.getInstance(), ResetPasswordFragment.class.getSimpleName());
        transaction.commit();
        // Runs the committed transaction now, so that the findFragmentByTag call below can already
        // see the fragment.
        getSupportFragmentManager().executePendingTransactions();
        fragment = (ResetPasswordFragment) getSupportFragmentManager().findFragmentByTag(ResetPasswordFragment.class.getSimpleName());
        // Fallback: if the lookup still finds nothing, a fresh instance is added under the same
        // tag.
        if (fragment == null) {
            fragment = ResetPasswordFragment.getInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_content, ResetPasswordFragment.class.getSimpleName());
        }

        MyActivityManager.getInstance().pushOneActivity(this);
    }
}
