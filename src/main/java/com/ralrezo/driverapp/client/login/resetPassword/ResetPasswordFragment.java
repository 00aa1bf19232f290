/*
 * Shows a form for setting a new password with a phone verification code. onCreateView binds the
 * views, fills in the phone number from the stored driver bean, and makes this fragment the click
 * listener of the confirm and get-code buttons. onClick checks the input and forwards it to
 * ResetPasswordPresenter while showing a loading message. The presenter then calls back
 * showDownTimeButton after a code is sent and reterunLoagin after the reset succeeds.
 */
package com.ralrezo.driverapp.client.login.resetPassword;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.NewPersonCenterBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.util.CheckPhone;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.widget.mDownTimeButton;

public class ResetPasswordFragment extends BaseFragment<ResetPasswordPresenter> implements ResetPasswordContract.View, View.OnClickListener {


    /**
     * 手机号码
     */
    @BindView(R.id.et_forget_phone)
    EditText et_forget_phone;

    /**
     * 验证码
     */
    @BindView(R.id.et_register_validation)
    EditText et_register_validation;

    /**
     * 密码
     */
    @BindView(R.id.et_forget_password)
    EditText et_forget_password;

    /**
     * 确认密码
     */
    @BindView(R.id.et_forget_ensurepass)
    EditText et_forget_ensurepass;

    /**
     * 确认
     */
    @BindView(R.id.bt_ensure)
    Button bt_ensure;

    /**
     * 获取验证码
     */
    @BindView(R.id.btn_old_code)
    mDownTimeButton btn_old_code;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_reset_password, null);
        // Binding must come before initData and setListener, because both use the bound fields.
        ButterKnife.bind(this, view);

        initData();
        setListener();
        return view;
    }

    /**
     * Fills in the phone field only when the driver bean and its phone are both non-null.
     * Otherwise the field keeps its layout content.
     */
    private void initData() {
        NewPersonCenterBean ownerbean= DataModel.getInstance().getDriverBean();
        if(ownerbean!=null&&ownerbean.getPhone()!=null){
            et_forget_phone.setText(ownerbean.getPhone());
        }
    }

    /**
     * Returns a new fragment on every call; nothing is cached.
     */
    public static ResetPasswordFragment getInstance() {
        return new ResetPasswordFragment();
    }

    @Override
    public ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter();
    }

    private void setListener() {
        bt_ensure.setOnClickListener(this);
        btn_old_code.setOnClickListener(this);
    }

    /**
     * Returns the hosting activity, which Fragment.getActivity gives as null while the fragment is
     * not attached.
     */
    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    /**
     * Both branches check their inputs in a fixed order. The first failing check shows a toast and
     * returns without calling the presenter.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_ensure:
                String phone = et_forget_phone.getText().toString();
                if (!CheckPhone.isPhone(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }

                String checknum = et_register_validation.getText().toString();
                // A false result from checkStringNull counts as a missing code. The same check
                // guards both password fields below.
                if (!StringUtils.checkStringNull(checknum)) {
                    showToast("请输入验证码");
                    return;
                }

                String newPassword = et_forget_password.getText().toString();
                if (!StringUtils.checkStringNull(newPassword)) {
                    showToast("请输入新密码");
                    return;
                }
                String newPasswordAgain = et_forget_ensurepass.getText().toString();
                if (!StringUtils.checkStringNull(newPasswordAgain)) {
                    showToast("请再次输入新密码");
                    return;
                }
                // The two entries must match exactly: for example, "abc123" and "abc124" stop here
                // with the mismatch toast.
                if (!newPassword.equals(newPasswordAgain)) {
                    showToast("两次密码输入不一样");
                    return;
                }

                // Only the first password goes to the presenter; the confirmation is checked only
                // on this screen.
                presenter.forgetPassword(phone, checknum, newPassword);
                showLoading("修改中...", false);
                break;
            // Requesting a code needs only a valid phone number. The other fields are not read.
            case R.id.btn_old_code:
                String oldcodephone = et_forget_phone.getText().toString();
                if (!CheckPhone.isPhone(oldcodephone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                presenter.getAuthCode(oldcodephone);
                showLoading("获取中...", false);
                break;
            default:
                break;
        }
    }

    /**
     * Called by the presenter after a code was sent; starts the countdown on the get-code button.
     */
    @Override
    public void showDownTimeButton() {
        btn_old_code.startDownTime();
    }

    /**
     * Called by the presenter after the new password was accepted.
     */
    @Override
    public void reterunLoagin() {
        returnActivity();
    }
}
