/*
 * Runs the settings screen. onCreateView inflates the layout, binds the views with ButterKnife and
 * shows the app version. It then wires every row and the logout button to onClick and fills in the
 * cache size. onClick switches on the view id: it opens account, password or about screens, asks
 * the presenter for version info, clears the cache after a confirm dialog, or logs out after a
 * confirm dialog. Version results come back through showVersion, which shows a VersionDialog, and
 * the fragment acts as that dialog's OnStartUpdateListener through onUpdate.
 */
package com.ralrezo.driverapp.client.personal.setting;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.igexin.sdk.PushManager;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.VersionBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.DriverApp;
import com.ralrezo.driverapp.client.login.changeacount.ChangeAcountActivity;
import com.ralrezo.driverapp.client.login.changepassword.ChangePasswordActivity;
import com.ralrezo.driverapp.consts.ConstValue;
import com.ralrezo.driverapp.consts.UserState;
import com.ralrezo.driverapp.util.CachUtil;
import com.ralrezo.driverapp.util.CheckUpUtils;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.LogUtil;
import com.ralrezo.driverapp.util.SPUtils;
import com.ralrezo.driverapp.util.VersionUtils;
import com.ralrezo.driverapp.widget.DialogUtils;
import com.ralrezo.driverapp.widget.VersionDialog;

/**
 * One instance handles clicks for all six rows and buttons, and also the update callback from the
 * version dialog.
 */
public class SetFragment extends BaseFragment<SetPresenter> implements SetContract.View,
        View.OnClickListener,VersionDialog.OnStartUpdateListener {

    @BindView(R.id.relley_change_acount)
    RelativeLayout relley_change_acount;

    @BindView(R.id.relley_change_password)
    RelativeLayout relley_change_password;

    @BindView(R.id.relley_check_version)
    RelativeLayout relley_check_version;

    @BindView(R.id.relley_delete_cache)
    RelativeLayout relley_delete_cache;

    @BindView(R.id.text_cache)
    TextView text_cache;

    @BindView(R.id.relley_about)
    RelativeLayout relley_about;

    @BindView(R.id.btn_logout)
    Button btn_logout;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    /**
     * Holds only the cache-clear dialog, so canCellDialog can close it from inside its own button
     * callback. The logout dialog is not stored here.
     */
    Dialog dialog1;

    /**
     * Returns a fresh fragment with no arguments on each call.
     */
    public static SetFragment getInstance() {
        return new SetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is stored in the inherited view field. ButterKnife.bind must run before the
        // next lines, because they use the bound fields, which are null until then.
        view=inflater.inflate(R.layout.fragment_set,container,false);
        ButterKnife.bind(this,view);
        // Prefixes the version name with "V", so a version name of 1.2.0 is shown as V1.2.0.
        mTvVersion.setText("V"+VersionUtils.getVersionName());
        setListener();
        setCachData();
        return view;
    }

    /**
     * Reads the total cache size for the application context and shows it as returned. If the size
     * is null, or the read throws, the layout's default text stays.
     */
    private void setCachData() {
        try {
            String totalCacheSize = CachUtil.getTotalCacheSize(DriverApp.getInstance());
            if (totalCacheSize!=null){
                text_cache.setText(totalCacheSize);
            }

        } catch (Exception e) {
            // A failure only prints the stack trace, so opening the screen never fails because of
            // the cache read.
            e.printStackTrace();
        }
    }

    /**
     * Each of the six targets routes to onClick, which tells them apart by view id.
     */
    private void setListener() {
        relley_change_acount.setOnClickListener(this);
        relley_change_password.setOnClickListener(this);
        relley_check_version.setOnClickListener(this);
        relley_delete_cache.setOnClickListener(this);
        relley_about.setOnClickListener(this);
        btn_logout.setOnClickListener(this);
    }

    @Override
    public SetPresenter createPresenter() {
        return new SetPresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.relley_change_acount:
                IntentUtils.startActivity(this, ChangeAcountActivity.class);
                break;
            case R.id.relley_change_password:
                IntentUtils.startActivity(this, ChangePasswordActivity.class);
                break;
            case R.id.relley_check_version:
                // Sends the app type and phone type constants to the presenter. The result is
                // meant to reach showVersion.
                presenter.getVersionInfo(ConstValue.APPTYPE,ConstValue.PHONETYPE);
                break;
            case R.id.relley_delete_cache:
                // Keeps the built dialog in dialog1, so the confirm callback can dismiss it
                // through canCellDialog.
                dialog1 = new DialogUtils.Builder(getContext())
                        .setStyle(DialogUtils.DEFAULT_STYLE).setMessage("是否清除缓存")
                        .setPositveButton("确定", new DialogUtils.CallbackListener() {
                            @Override
                            public void onClick(View view) {
                                CachUtil.clearAllCache(DriverApp.getInstance());
                                showToast("清除成功");
                                // After clearing, the label is set to a fixed "0.0MB" rather than
                                // measured again with CachUtil.
                                text_cache.setText("0.0MB");
                                canCellDialog();
                            }
                        }).creat();
                dialog1.show();
                break;
            case R.id.relley_about:
                IntentUtils.startActivity(this,AboutUsActivity.class);
                break;
            case R.id.btn_logout:
                new DialogUtils.Builder(getContext()).setStyle(DialogUtils.DEFAULT_STYLE)
                        .setMessage("是否退出登录")
                        .setPositveButton("确定", new DialogUtils.CallbackListener() {
                            @Override
                            public void onClick(View view) {
                                // The push alias is unbound only when a driver bean exists. For a
                                // driver with id 42, the alias is "driver_42", and clientId is
                                // read from SPUtils with "" as the default. The unbind result is
                                // only logged.
                                if (DataModel.getInstance().getDriverBean() != null) {
                                    String clientId = SPUtils.getString(getAcivityyy(), "KEY_GT_CLIENTID", "");
                                    LogUtil.d("skipToMainActivity-unbind2-" + clientId
                                            + "-" + DataModel.getInstance().getDriverBean().getId());
                                    boolean result = PushManager.getInstance().unBindAlias(getAcivityyy(),
                                            "driver_" + DataModel.getInstance().getDriverBean().getId(), true, clientId);
                                    LogUtil.d("skipToMainActivity-unbind3-" + result);
                                }
                                // The LOGOUT state and the jump to login run whether or not a
                                // driver bean was present.
                                DataModel.getInstance().setUserState(UserState.LOGOUT);
                                skipToLogin(true);
                            }
                        })
                        .setNegativeButton("取消", new DialogUtils.CallbackListener() {
                            // The cancel callback adds no action of its own.
                            @Override
                            public void onClick(View view) {
                            }
                        }).creat().show();

                break;
        }
    }
    /**
     * Null check for the case where no cache dialog has been built yet.
     */
    private void canCellDialog() {
        if (dialog1!=null){
            dialog1.dismiss();
        }
    }

    @Override
    public void showVersion(final VersionBean versionBean) {
        // Passes this fragment, as the OnStartUpdateListener, into the VersionDialog builder. The
        // dialog is kept in the inherited dialog field.
        dialog = new VersionDialog.Builder(getContext(), SetFragment.this).create();
        dialog.show();
    }

    @Override
    public void onUpdate(VersionBean versionBean) {
        // Opens the download dialog for the file path carried by the VersionBean the dialog passes
        // back.
        CheckUpUtils.showDownloadDialog(getContext(), versionBean.getFilePath());
    }
}
