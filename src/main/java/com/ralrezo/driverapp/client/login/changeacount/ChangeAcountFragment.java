/*
 * Provides the account-change form: it shows the current phone, lets the user request codes for
 * the old and new phones, and submits the change. Clicks are validated here and forwarded to the
 * presenter after a loading indicator is shown. The presenter answers through setAcouut,
 * showDownTimeButton and returnLogin. Views must be bound in onCreateView before setListener or
 * any click runs, since both read the bound fields.
 */
package com.ralrezo.driverapp.client.login.changeacount;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.util.CheckPhone;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.widget.mDownTimeButton;

public class ChangeAcountFragment extends BaseFragment<ChangeAcountPresenter> implements View.OnClickListener,ChangeAcountContract.View {
    @BindView(R.id.olod_phone)
    TextView olod_phone;
    @BindView(R.id.edit_old_code)
    EditText edit_old_code;
    @BindView(R.id.btn_old_code)
    mDownTimeButton btn_old_code;
    @BindView(R.id.edit_new_phone)
    EditText edit_new_phone;
    @BindView(R.id.edit_new_code)
    EditText edit_new_code;
    @BindView(R.id.btn_new_code)
    mDownTimeButton btn_new_code;
    @BindView(R.id.btn_sure)
    Button btn_sure;

    /**
     * Returns a new instance on every call; the hosting activity calls it only when no fragment is
     * found under its tag.
     */
    public static ChangeAcountFragment getInstance() {
        return new ChangeAcountFragment();
    }
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        view = inflater.inflate(
                R.layout.fragment_change_acount, container, false);
        // Binding has to come before setListener and the presenter start, which both touch the
        // bound views.
        ButterKnife.bind(this, view);
        setListener();
        // BaseFragment starts the presenter in onCreate, before the label exists; start it again
        // now so the old phone is shown.
        presenter.start();
        return view;
    }
    private void setListener() {
        btn_old_code.setOnClickListener(this);
        btn_new_code.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
    }

    @Override
    public ChangeAcountPresenter createPresenter() {
        return new ChangeAcountPresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public void setAcouut(String phone) {
        // If the phone fails the null check, or the view is not made yet, the label is left as it was.
        if(olod_phone != null && StringUtils.checkStringNull(phone)){
            olod_phone.setText(phone);
        }
    }

    @Override
    public void returnLogin() {
        skipToLogin(true);
    }

    @Override
    public void showDownTimeButton(int type) {
        // Any type other than 1 or 2 starts no countdown.
        if(type==1){
            btn_old_code.startDownTime();
        }else if(type==2){
            btn_new_code.startDownTime();
        }
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()){
            case R.id.btn_old_code:
                // The old phone is read back from the label that setAcouut filled, not typed by
                // the user.
                if(!CheckPhone.isPhone(olod_phone.getText().toString())){
                    showToast("旧手机号不正确");
                    return;
                }
                showLoading("获取中...",false);
                presenter.getOldCode(olod_phone.getText().toString());
                break;
            case R.id.btn_new_code:
                // The new phone is typed by the user and must pass CheckPhone.isPhone before a
                // code is requested.
                String Phone = edit_new_phone.getText().toString();
                if(!CheckPhone.isPhone(Phone)){
                    showToast("请输入正确的手机号码");
                    return;
                }
                showLoading("获取中...",false);
                presenter.getNewCode(Phone);
                break;
            case R.id.btn_sure:
                String old_code = edit_old_code.getText().toString();
                String old_phone = olod_phone.getText().toString();
                // Fields are checked in the order old code, new phone, new code, each only with
                // StringUtils.checkStringNull; the first one that fails shows its toast and stops
                // the submit.
                if (!StringUtils.checkStringNull(old_code)) {
                    showToast("请输入旧手机号码验证码");
                    return;
                }
                String new_phone= edit_new_phone.getText().toString();
                if (!StringUtils.checkStringNull(new_phone)) {
                    showToast("请输入新手机号码");
                    return;
                }
                String new_code = edit_new_code.getText().toString();
                if (!StringUtils.checkStringNull(new_code)) {
                    showToast("请输入新手机号码验证码");
                    return;
                }
                showLoading("变更中...", false);
                // On success the presenter shows a toast and calls returnLogin, which calls
                // skipToLogin(true).
                presenter.changeAcount(old_phone,old_code,new_phone,new_code);
                break;
        }
    }
}
