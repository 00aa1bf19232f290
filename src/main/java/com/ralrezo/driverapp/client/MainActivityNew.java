/*
 * Shows a single waybill fragment with a back button that logs the driver out after confirmation.
 * onCreate sends a logged-out user to the login screen, then reuses a fragment held under the tag
 * WaybillFragment or creates one, and adds it to the content frame. Confirming the dialog unbinds
 * the push alias, marks the user logged out and calls skipToLogin. skipToLogin finishes tracked
 * activities, clears stored session data, stops location and opens the login screen.
 */
package com.ralrezo.driverapp.client;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.igexin.sdk.PushManager;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.bean.Account;
import com.ralrezo.driverapp.client.login.LoginActivity;
import com.ralrezo.driverapp.client.waybill.WaybillFragment;
import com.ralrezo.driverapp.consts.UserState;
import com.ralrezo.driverapp.service.MyLocation;
import com.ralrezo.driverapp.util.ActivityUtils;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.LogUtil;
import com.ralrezo.driverapp.util.MyActivityManager;
import com.ralrezo.driverapp.util.SPUtils;
import com.ralrezo.driverapp.widget.DialogUtils;

public class MainActivityNew extends BaseActivity {
    private WaybillFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        // Login is started without finishing this activity, so the setup below still runs and this
        // screen remains behind the login screen.
        if (DataModel.getInstance().getUserState() == UserState.LOGOUT) {
            IntentUtils.startActivity(MainActivityNew.this, LoginActivity.class);
        }

        // Looking up by tag first reuses a fragment the manager already holds under this tag
        // instead of creating a new one.
        fragment = (WaybillFragment) getSupportFragmentManager().findFragmentByTag("WaybillFragment");
        if (fragment == null) {
            fragment = WaybillFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                fragment, R.id.fragment_content, "WaybillFragment");

        ImageButton back = (ImageButton) findViewById(R.id.bt_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogUtils.Builder(MainActivityNew.this)
                        .setStyle(DialogUtils.DEFAULT_STYLE)
                        .setMessage("是否退出登录")
                        .setPositveButton("确定", new DialogUtils.CallbackListener() {
                            @Override
                            public void onClick(View v) {
                                // The alias is built from the driver id, so it must be unbound
                                // while the driver bean still exists; skipToLogin clears that bean
                                // afterwards. The client id stored under KEY_GT_CLIENTID, or an
                                // empty string if none is stored, is passed along.
                                if (DataModel.getInstance().getDriverBean() != null) {
                                    String clientId = SPUtils.getString(MainActivityNew.this, "KEY_GT_CLIENTID", "");
                                    LogUtil.d("skipToMainActivity-unbind2-" + clientId + "-" + DataModel.getInstance().getDriverBean().getId());
                                    boolean unBind = PushManager.getInstance().unBindAlias(MainActivityNew.this, "driver" + "_" + DataModel.getInstance().getDriverBean().getId(), true, clientId);
                                    LogUtil.d("skipToMainActivity-unbind3-" + unBind);
                                }
                                DataModel.getInstance().setUserState(UserState.LOGOUT);
                                skipToLogin(true);
                            }
                        })
                        .setNegativeButton("取消", new DialogUtils.CallbackListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).creat().show();
            }
        });
    }

    /**
     * Tracked activities are finished before the login screen is started at the end, so that
     * screen is not among them. Session fields are reset before it opens, and isJump also finishes
     * this activity.
     */
    public void skipToLogin(boolean isJump) {
        MyActivityManager.getInstance().finishAllActivity();
        DataModel.getInstance().setUserState(UserState.LOGOUT);
        DataModel.getInstance().removeToken();
        Account account = DataModel.getInstance().getAccount();
        if (account != null) {
            // Only the password is blanked; the rest of the account is saved back.
            account.setPassWord("");
            DataModel.getInstance().setAccount(account);
        }
        DataModel.getInstance().clearCarState();
        DataModel.getInstance().clearDriverBean();
        DataModel.getInstance().clearDriverState();
        DataModel.getInstance().clearHome();
        DataModel.getInstance().clearHomeDriverBean();
        DataModel.getInstance().cleartNomoreNotice();
        MyLocation.stop();
        IntentUtils.startActivity(MainActivityNew.this, LoginActivity.class);
        if (isJump) {
            this.finish();
        }
    }
}
