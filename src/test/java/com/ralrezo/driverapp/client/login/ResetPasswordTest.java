/*
 * Resets a forgotten password on the screen reached from the login link. The phone gets an SMS
 * code, which the test reads back from the backend and submits with a new password typed twice. It
 * then checks the stored password and the saved account name. The second test walks the phone,
 * code and password checks in order.
 */
package com.ralrezo.driverapp.client.login;

import android.app.Activity;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.login.resetPassword.ResetPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** L5: resetting a forgotten password with the SMS code the backend sent. */
public class ResetPasswordTest extends AccountFormTest {

    /**
     * PHONE is the first driver record's number, so the backend accepts it for a code and the
     * reset lands on that record.
     */
    private static final String PHONE = "13800000000";

    /**
     * Opens the reset screen from the login link, then checks both the class and the title.
     */
    private Activity openReset() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        Activity reset = nextActivity(login);
        assertEquals(ResetPasswordActivity.class, reset.getClass());
        assertTrue(texts(reset.getWindow().getDecorView()).contains("忘记密码"));
        return reset;
    }

    @Test
    public void resetPasswordWithSmsCode() {
        Activity reset = openReset();
        type(reset, R.id.et_forget_phone, PHONE);
        tap(reset, R.id.btn_old_code, "获取验证码成功！");
        type(reset, R.id.et_register_validation, backend.lastCode(PHONE));
        type(reset, R.id.et_forget_password, "new789");
        type(reset, R.id.et_forget_ensurepass, "new789");
        tap(reset, R.id.bt_ensure, "新密码设置成功！");
        assertTrue(reset.isFinishing());
        assertEquals("new789", backend.records("drivers").get(0).get("password").getAsString());
        // The reset also saves the phone as the account's user name.
        assertEquals(PHONE, DataModel.getInstance().getAccount().getUserName());
    }

    @Test
    public void resetChecksAndServerMessage() {
        Activity reset = openReset();
        // A malformed phone is refused both when asking for a code and on submit.
        type(reset, R.id.et_forget_phone, "12345");
        tap(reset, R.id.btn_old_code, "请输入正确的手机号码");
        tap(reset, R.id.bt_ensure, "请输入正确的手机号码");
        // An unregistered number is refused by the backend when a code is requested.
        type(reset, R.id.et_forget_phone, "13900000009");
        tap(reset, R.id.btn_old_code, "该手机号未注册");
        // The remaining submit checks go in order: code, new password, confirmation, then whether
        // the two match.
        tap(reset, R.id.bt_ensure, "请输入验证码");
        type(reset, R.id.et_register_validation, "123456");
        tap(reset, R.id.bt_ensure, "请输入新密码");
        type(reset, R.id.et_forget_password, "new789");
        tap(reset, R.id.bt_ensure, "请再次输入新密码");
        type(reset, R.id.et_forget_ensurepass, "new788");
        tap(reset, R.id.bt_ensure, "两次密码输入不一样");
    }
}
