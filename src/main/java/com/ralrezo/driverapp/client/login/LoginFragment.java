/*
 * Drives the login screen UI: onCreateView binds the layout's views, wires every clickable view to
 * the single onClick switch, and adds watchers that show a clear button only while its field holds
 * non-blank text. Clicks validate the input, show a loading message and pass the text to the
 * LoginPrenter made in createPresenter. The presenter answers through the View callbacks, which
 * fill in a saved account, switch from the password panel to a phone-verification panel, start the
 * code button's countdown, or hide the keyboard and open another activity.
 */
package com.ralrezo.driverapp.client.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.Account;
import com.ralrezo.driverapp.client.MainActivity;
import com.ralrezo.driverapp.client.MainActivityNew;
import com.ralrezo.driverapp.client.login.register.RegisterActivity;
import com.ralrezo.driverapp.client.login.resetPassword.ResetPasswordActivity;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.LogUtil;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.widget.mDownTimeButton;

public class LoginFragment extends BaseFragment<LoginPrenter> implements LoginContact.View, View.OnClickListener {

    @BindView(R.id.userName)
    EditText userName;

    @BindView(R.id.passWord)
    EditText passWord;

    @BindView(R.id.login)
    Button login;

    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;
    @BindView(R.id.tv_traveller)
    TextView tv_traveller;
    @BindView(R.id.image_return)
    ImageView image_return;
    /**
     * rell_login is the password panel and verify the phone-verification panel;
     * firstLoginAndCheckPhone hides the first and shows the second.
     */
    @BindView(R.id.rell_login)
    RelativeLayout rell_login;
    @BindView(R.id.verify)
    RelativeLayout verify;

    @BindView(R.id.et_verify_phone)
    EditText et_verify_phone;
    @BindView(R.id.et_register_validation)
    EditText et_register_validation;
    @BindView(R.id.btn_old_code)
    mDownTimeButton btn_old_code;
    @BindView(R.id.bt_register)
    Button bt_register;
    /**
     * Clear buttons for the account and password fields; the watchers in initEvent toggle their
     * visibility and onClick empties the matching field.
     */
    @BindView(R.id.ib_account_delete)
    ImageButton mIbEeleteAccount;
    @BindView(R.id.ib_pass_delete)
    ImageButton mIbEeletePass;

    /**
     * Returns a fresh fragment with no arguments each time; LoginActivity calls it only when no
     * fragment is found under its tag.
     */
    public static LoginFragment getInstance() {
        return new LoginFragment();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, so only views registered in setListener reach this switch.
        switch (v.getId()) {
            case R.id.login:
                String userNameString = userName.getText().toString();
                String passWordString = passWord.getText().toString();
                // Each field is checked in turn, and the first one StringUtils.checkStringNull
                // rejects shows its prompt and stops; the loading message and the request start
                // only when both pass.
                if (!StringUtils.checkStringNull(userNameString)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!StringUtils.checkStringNull(passWordString)) {
                    showToast("请输入密码");
                    return;
                }
                // The loading message is shown before the asynchronous request, so it covers the
                // wait for the reply.
                showLoading("登录中...", true);
                presenter.login(userNameString, passWordString);
                break;
            case R.id.tv_register:
                skipToRegisterActivity();
                break;
            case R.id.tv_forget_password:
                skipToResetPasswordActivity();
                break;
            // Both the traveller link and the return image open MainActivity without going through
            // login.
            case R.id.tv_traveller:
                skipToMainActivty();
                break;
            case R.id.image_return:
                skipToMainActivty();
                break;
            case R.id.btn_old_code:
                // Reads the locked phone field, which firstLoginAndCheckPhone filled from
                // userName.
                String verifyString = et_verify_phone.getText().toString();
                showLoading("获取中...",false);
                presenter.fistLoginSendMsg(verifyString);
                break;
            case R.id.bt_register:
                String newString = et_register_validation.getText().toString();
                // Only the code is checked here; the phone sent with it comes from the locked
                // field.
                if (!StringUtils.checkStringNull(newString)) {
                    showToast("请输入验证码");
                    return;
                }
                showLoading("验证中...",false);
                presenter.checkFistLogin(et_verify_phone.getText().toString(),newString);
                break;
            case R.id.ib_account_delete:
                // Emptying the text fires the watcher, which hides this clear button again.
                userName.setText("");
                break;
            case R.id.ib_pass_delete:
                passWord.setText("");
                break;
        }
    }

    @Override
    public LoginPrenter createPresenter() {
        // Gives the presenter the host activity as its Context.
        return new LoginPrenter(getActivity());
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    /**
     * Must run after binding; every field used here is null until ButterKnife.bind has filled it.
     */
    public void setListener() {
        login.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);
        tv_traveller.setOnClickListener(this);
        image_return.setOnClickListener(this);
        btn_old_code.setOnClickListener(this);
        bt_register.setOnClickListener(this);
        mIbEeleteAccount.setOnClickListener(this);
        mIbEeletePass.setOnClickListener(this);
    }

    private void initEvent()
    {
        // onTextChanged reads the whole field and trims it, so whitespace-only text counts as
        // empty: typing "  " leaves the clear button GONE, while typing "a" makes it VISIBLE.
        passWord.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                mIbEeletePass.setVisibility(TextUtils.isEmpty(passWord.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        userName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                mIbEeleteAccount.setVisibility(TextUtils.isEmpty(userName.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_login,container,false);
        // Binding must come before setListener and initEvent, because both dereference the bound
        // views.
        ButterKnife.bind(this, view);
        LogUtil.d("onCreateView-2-" + String.valueOf(userName));
        setListener();
        initEvent();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a saved account from the presenter's data model is written back
        // into the fields each time the screen returns to the front.
        presenter.start();
    }

    @Override
    public void showSavedAccount(Account account) {
        LogUtil.d("showSavedAccount-1-" + account);
        LogUtil.d("showSavedAccount-2-" + String.valueOf(userName));
        // account must be non-null; the presenter checks this before calling. The view null checks
        // cover calls made while the views are not bound. setSelection puts the cursor after the
        // last character: a name "abc" gives position 3.
        if (account.getUserName() != null && userName != null) {
            userName.setText(account.getUserName());
            userName.setSelection(account.getUserName().length());
        }
        // The password is restored only when it is non-empty, so an empty saved password leaves
        // the field as it is.
        if (!TextUtils.isEmpty(account.getPassWord()) && passWord != null) {
            passWord.setText(account.getPassWord());
        }
    }

    @Override
    public void skipToMainActivty() {
        // peekDecorView returns null when the window has no decor yet; then there is no token, and
        // hiding the keyboard is skipped. The three other skip methods repeat this keyboard step
        // before they navigate.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        IntentUtils.startActivity(getActivity(), MainActivity.class, null, true);
    }
    @Override
    public void skipToMainNewActivity() {
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        IntentUtils.startActivity(getActivity(), MainActivityNew.class, null, true);
    }

    @Override
    public void skipToRegisterActivity() {
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // The register and reset screens are started from the fragment itself, whereas the two
        // main screens pass the activity and extra arguments.
        IntentUtils.startActivity(this, RegisterActivity.class);
    }

    @Override
    public void skipToResetPasswordActivity() {
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        IntentUtils.startActivity(this, ResetPasswordActivity.class);
    }

    @Override
    public void firstLoginAndCheckPhone() {
        // Swaps the panels and copies the typed login name into the phone field, which is then
        // made non-editable so the code request and the check both use that same number.
        rell_login.setVisibility(View.GONE);
        verify.setVisibility(View.VISIBLE);
        et_verify_phone.setText(userName.getText().toString());
        //设置无法获取焦点
        et_verify_phone.setInputType(InputType.TYPE_NULL);
        et_verify_phone.setFocusable(false);
        et_verify_phone.setClickable(false);
        et_verify_phone.setEnabled(false);
    }

    @Override
   public void showDownTimeButton() {
        // Called by the presenter after a code request succeeds.
        btn_old_code.startDownTime();
    }
}
