/*
 * Base fragment that implements the BaseView callbacks for its presenter. In onCreate it builds
 * the presenter through createPresenter, attaches itself and starts it; onDestroy detaches it so
 * later network callbacks find no view. It owns the loading dialog that the presenter's
 * subscribers show and hide, and an empty-state view whose icon and text setNull and loadFail
 * change. skipToLogin wipes the stored session and opens LoginActivity.
 */
package com.ralrezo.driverapp.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.Account;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.login.LoginActivity;
import com.ralrezo.driverapp.consts.UserState;
import com.ralrezo.driverapp.service.MyLocation;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.MyActivityManager;
import com.ralrezo.driverapp.util.NetUtil;
import com.ralrezo.driverapp.util.ToastUtil;
import com.ralrezo.driverapp.widget.DialogUtils;
import com.ralrezo.driverapp.widget.LoadingDialog;

public abstract class BaseFragment<P extends DataBasePresenter> extends Fragment implements BaseView {

    public P presenter;

    protected Dialog loading;
    protected Dialog dialog;

    protected View view;
    protected View nullview;
    protected TextView null_describe;
    /**
     * resId and decrib hold the empty-state icon and text; setNull overwrites them, and the new
     * values persist for later calls.
     */
    private int resId = R.mipmap.empty_icon;
    private String decrib = "暂无数据，请稍后再试";

    public BaseFragment() {
    }

    public void onStart() {
        super.onStart();
    }

    public void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getActivity().getWindow().setSoftInputMode(2);//隐藏软键盘

        // Inflated with no parent, so it appears only where a subclass places it.
        this.nullview = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_emptyview, null);
        this.null_describe = (TextView)this.nullview.findViewById(R.id.null_describe);

        // attachView precedes start, so any work start does already finds the view attached.
        // setView receives whatever the view field holds at this moment; the presenter uses it
        // only as a Snackbar anchor and falls back to a toast when it is null.
        this.presenter = this.createPresenter();
        this.presenter.attachView(this);
        this.presenter.start();
        presenter.setView(view);
    }

    public abstract P createPresenter();

    public void onDestroy() {
        if(this.presenter != null) {
            this.presenter.detachView();
        }

        super.onDestroy();
    }

    public void showLoading(String msg,boolean isOutSide) {
        // A dialog still on screen is dismissed, so a second call replaces it instead of stacking
        // another above it.
        if(this.loading != null && this.loading.isShowing()) {
            this.loading.dismiss();
        }

        this.loading = new LoadingDialog.Builder(this.getContext()).setOutouch(isOutSide).setDescrible(msg).creat();
        this.loading.show();
    }

    public void hideLoading() {
        if(this.loading != null) {
            this.loading.dismiss();
        }
    }

    public void showDialog(String msg) {

        this.dialog = new DialogUtils.Builder(getActivity()).setMessage(msg).creat();
        this.dialog.show();
    }

    public void showError(String msg) {

        // Both showError and showToast close the loading dialog first; a null msg does only that
        // and shows nothing.
        if(this.loading != null) {
            this.loading.dismiss();
        }

        if (msg == null){
            return;
        }

        ToastUtil.showDesignToast(msg, 1000);
    }

    public void showToast(String msg) {
        if(this.loading != null) {
            this.loading.dismiss();
        }

        if (msg == null){
            return;
        }
        ToastUtil.showDesignToast(msg,1000);
    }

    @Override
    public void skipToLogin(boolean isStartLoginActivity) {
        // Tracked activities are finished first. The session is then cleared: state set to LOGOUT,
        // token removed, the saved account kept but with an empty password, cached car, driver and
        // home data cleared, and location stopped. LoginActivity starts only after all of this.
        MyActivityManager.getInstance().finishAllActivity();

        DataModel.getInstance().setUserState(UserState.LOGOUT);
        DataModel.getInstance().removeToken();

        Account account = DataModel.getInstance().getAccount();
        if (account != null){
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
        IntentUtils.startActivity(this.getContext(), LoginActivity.class);
        if (isStartLoginActivity) {//true 跳转登陆页并关闭当前页面; false 只跳转到登陆页面
            getActivity().finish();
        }
    }

    protected void returnActivity(){
        View view = this.getActivity().getWindow().peekDecorView();



        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }


        BaseFragment.this.getActivity().finish();
        this.getActivity().overridePendingTransition(0,R.anim.out_to_right);
    }

    /**
     * A null argument keeps the current text or icon; for example, setNull("No orders", null)
     * changes only the text. The icon is drawn above the text.
     */
    protected void setNull(String msg,Integer res){
        if (msg != null){
            decrib = msg;
        }
        if (res != null){
            resId = res;
        }
        null_describe.setCompoundDrawablesRelativeWithIntrinsicBounds(0, resId, 0, 0);
        null_describe.setText(decrib);
    }

    /**
     * Shows the failure image above the text, which reads either load failed or network
     * unavailable depending on NetUtil.isConnected at call time.
     */
    public void loadFail(){
        null_describe.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.img_load_failed, 0, 0);
        if (NetUtil.isConnected(getActivity())){
            null_describe.setText("糟糕，加载失败");
        }else {
            null_describe.setText("网络连接不可用，请检查网络");
        }

    }



}
