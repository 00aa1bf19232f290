/*
 * Shows the registration form and passes its input to RegisterPresenter. onCreateView inflates the
 * layout, binds the fields with ButterKnife, then wires three click targets and pre-checks the
 * agreement box. The code button and the register button each validate the input locally, show a
 * loading message and call the presenter. The presenter answers through showDownTimeButton, which
 * starts btn_old_code's countdown, or through reterunLoagin, which leaves the screen through
 * returnActivity.
 */
package com.ralrezo.driverapp.client.login.register;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.client.login.AgreeActivity;
import com.ralrezo.driverapp.util.CheckPhone;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.widget.mDownTimeButton;

public class RegisterFragment extends BaseFragment<RegisterPresenter> implements RegisterContract.View
        , View.OnClickListener
{
  @BindView(R.id.et_register_name)
  EditText et_register_name;

  @BindView(R.id.et_register_phone)
  EditText et_register_phone;

  @BindView(R.id.et_register_validation)
  EditText et_register_validation;

  @BindView(R.id.btn_old_code)
  mDownTimeButton btn_old_code;

  @BindView(R.id.et_register_password)
  EditText et_register_password;

  @BindView(R.id.cb_register)
  CheckBox cb_register;

  @BindView(R.id.bt_register)
  Button bt_register;

  @BindView(R.id.tv_register_protocol)
  TextView tv_register_protocol;


  /*
  注册
   */
  @Override
  public RegisterPresenter createPresenter()
  {
      return new RegisterPresenter();
  }

  @Override
  public Activity getAcivityyy()
  {
      return getActivity();
  }

  public static RegisterFragment getInstance()
  {
      return new RegisterFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
      view = inflater.inflate(R.layout.fragment_register,null);
      ButterKnife.bind(this, view);
      setListener();
      return view;
  }

  /**
   * Runs after binding in onCreateView, since the fields are null before that. The agreement box
   * starts checked, so a user who never touches it passes the cb_register check in onClick.
   */
  private void setListener()
  {
      btn_old_code.setOnClickListener(this);
      bt_register.setOnClickListener(this);
      tv_register_protocol.setOnClickListener(this);
      cb_register.setChecked(true);
  }

  @Override
  public void onClick(View v)
  {
      switch (v.getId())
      {
          // Only this branch validates the phone format with CheckPhone.isPhone before asking for
          // a code. An invalid number stops with a toast and sends no request.
          case R.id.btn_old_code:
              String phone = et_register_phone.getText().toString();
              if(!CheckPhone.isPhone(phone)){
                  showToast("请输入正确的电话号码！");
                  return;
              }
              showLoading("获取中...",false);
              presenter.getAuthCode(phone);
              break;
          // All four fields are read before any check. They are then tested in the order name,
          // phone, code, password, each needing a true checkStringNull result, and the agreement
          // box is tested last. The first failure shows its toast and returns. Here the phone only
          // needs to pass checkStringNull, not CheckPhone.isPhone. For example, a fully filled
          // form with the box unchecked stops at the agreement toast.
          case R.id.bt_register:
              String name = et_register_name.getText().toString();
              String phone1 = et_register_phone.getText().toString();
              String code = et_register_validation.getText().toString();
              String password = et_register_password.getText().toString();
              if(!StringUtils.checkStringNull(name)){
                  showToast("请输入姓名！");
                  return;
              }
              if(!StringUtils.checkStringNull(phone1)){
                  showToast("请输入电话号码！");
                  return;
              }
              if(!StringUtils.checkStringNull(code)){
                  showToast("请输入验证码！");
                  return;
              }
              if(!StringUtils.checkStringNull(password)){
                  showToast("请输入密码！");
                  return;
              }
              if(!cb_register.isChecked()){
                  showToast("请阅读运网服务协议");
                  return;
              }
              showLoading("注册中...",false);
              presenter.register(name,phone1,code,password);
              break;
          // Opens AgreeActivity through IntentUtils, starting from this fragment.
          case R.id.tv_register_protocol:
              IntentUtils.startActivity(this, AgreeActivity.class);
              break;
      }
  }

    @Override
  public void setDownTimeButtonClickable(boolean clickable)
  {
      btn_old_code.setClickable(clickable);
  }

  @Override
  public void showDownTimeButton()
  {
      btn_old_code.startDownTime();
  }

  @Override
  public void reterunLoagin()
  {
      returnActivity();
  }
}
