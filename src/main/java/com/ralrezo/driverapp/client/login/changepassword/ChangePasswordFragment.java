/*
 * Shows the old, new and confirm password fields with a confirm button, checks the input on click
 * and passes it to ChangePasswordPresenter. onCreateView inflates the layout and binds the fields
 * with ButterKnife before it attaches the click listener, because btn_sure is null until binding.
 * On success the presenter calls reterunLoagin, which sends the user to the login screen through
 * skipToLogin(true).
 */
package com.ralrezo.driverapp.client.login.changepassword;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.util.StringUtils;

public class ChangePasswordFragment extends BaseFragment<ChangePasswordPresenter> implements
        ChangePasswordContract.View, View.OnClickListener
{

    @BindView(R.id.edit_password_old)
    EditText edit_password_old;

    @BindView(R.id.edit_password_new)
    EditText edit_password_new;

    @BindView(R.id.edit_password_new_sure)
    EditText edit_password_ne_sure;

    @BindView(R.id.btn_sure)
    Button btn_sure;

    public static ChangePasswordFragment getInstance()
    {
        return new ChangePasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, view);
        setListener();
        return view;
    }

    private void setListener()
    {
        btn_sure.setOnClickListener(this);
    }

    @Override
    public ChangePasswordPresenter createPresenter()
    {
        return new ChangePasswordPresenter();
    }

    @Override
    public Activity getAcivityyy()
    {
        return getActivity();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // The checks run in order and stop at the first failure with a toast. Old, new and
            // confirm each need a true result from checkStringNull, then new must equal confirm,
            // and then confirm must differ from old. For example, old "abc", new "xyz" and confirm
            // "xyz" pass. Confirm "xyy" stops at the mismatch. Old, new and confirm all set to
            // "abc" stop at the same-as-old check.
            case R.id.btn_sure:
                String old = edit_password_old.getText().toString();
                if (!StringUtils.checkStringNull(old))
                {
                    showToast("请输入旧密码！");
                    return;
                }
                String newOne = edit_password_new.getText().toString();
                if (!StringUtils.checkStringNull(newOne))
                {
                    showToast("请输入新密码！");
                    return;
                }

                String sure = edit_password_ne_sure.getText().toString();
                if (!StringUtils.checkStringNull(sure))
                {
                    showToast("请确认新密码！");
                    return;
                }

                if (!newOne.equals(sure))
                {
                    showToast("新密码输入不一致！");
                    return;
                }

                // Comparing old with sure tests the new password, because the step above has
                // already made sure equal to newOne.
                if (old.equals(sure))
                {
                    showToast("新密码与旧密码相同！");
                    return;
                }

                showLoading("修改中...",false);
                presenter.changePassword(old, newOne);
                break;
        }
    }

    @Override
    public void reterunLoagin()
    {
        skipToLogin(true);
    }
}
