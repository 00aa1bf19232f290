/*
 * Registers a new driver through the screen opened from the login link, using the SMS code the
 * backend recorded for the number. It then checks the stored record and the saved account, and
 * logs in from the same login screen after resuming it. The second test walks the client checks in
 * order, plus two backend refusals, and confirms that the driver count is unchanged.
 */
package com.ralrezo.driverapp.client.login;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.Account;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.MainActivity;
import com.ralrezo.driverapp.client.login.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** L4: registering with the SMS code the backend sent, then logging in with the new password. */
public class RegisterTest extends AccountFormTest {

    /**
     * PHONE must not already be registered, or the code request would be refused the way
     * 13800000000 is in the checks test.
     */
    private static final String PHONE = "13900000011";

    /**
     * Opens registration from the login screen's link, then checks both the class and the title to
     * confirm the right screen came up.
     */
    private Activity openRegister(Activity login) {
        login.findViewById(R.id.tv_register).performClick();
        Activity register = nextActivity(login);
        assertEquals(RegisterActivity.class, register.getClass());
        assertTrue(texts(register.getWindow().getDecorView()).contains("注册"));
        return register;
    }

    @Test
    public void registerThenLogIn() {
        // The controller is kept so the same login screen can be paused and resumed after
        // registering.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        Activity register = openRegister(c.get());
        type(register, R.id.et_register_name, "李师傅");
        type(register, R.id.et_register_phone, PHONE);
        tap(register, R.id.btn_old_code, "获取验证码成功！");
        // The code button is disabled right after a code is sent.
        assertFalse(register.findViewById(R.id.btn_old_code).isEnabled());
        type(register, R.id.et_register_validation, backend.lastCode(PHONE));
        type(register, R.id.et_register_password, "abc123");
        tap(register, R.id.bt_register, "注册成功！");
        assertTrue(register.isFinishing());
        // The new record is found by its phone rather than by a list index.
        JsonObject driver = backend.records("drivers").stream()
                .filter(d -> PHONE.equals(d.get("phone").getAsString())).findFirst().get();
        assertEquals("abc123", driver.get("password").getAsString());
        assertEquals("李师傅", driver.get("name").getAsString());
        Account account = DataModel.getInstance().getAccount();
        assertEquals(PHONE, account.getUserName());
        assertEquals("李师傅", account.getUserName1());

        // Resuming the login screen makes it refill the phone field from the account saved at
        // registration, so only the password needs typing.
        c.pause().resume();
        Activity login = c.get();
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.userName)).getText().toString());
        type(login, R.id.passWord, "abc123");
        login.findViewById(R.id.login).performClick();
        assertEquals(MainActivity.class, nextActivity(login).getClass());
    }

    @Test
    public void registerChecksAndServerMessage() {
        // The driver count is taken first so the last check can show that none of the failing
        // steps added a record.
        int drivers = backend.records("drivers").size();
        Activity register = openRegister(Robolectric.buildActivity(LoginActivity.class).setup().get());
        type(register, R.id.et_register_phone, "1380000");
        tap(register, R.id.btn_old_code, "请输入正确的电话号码！");
        type(register, R.id.et_register_phone, "13800000000");
        tap(register, R.id.btn_old_code, "该手机号已注册");
        // With the phone cleared, the submit checks are walked in order: name, phone, code,
        // password, agreement, and finally the backend's code check.
        type(register, R.id.et_register_phone, "");
        tap(register, R.id.bt_register, "请输入姓名！");
        type(register, R.id.et_register_name, "李师傅");
        tap(register, R.id.bt_register, "请输入电话号码！");
        type(register, R.id.et_register_phone, PHONE);
        tap(register, R.id.bt_register, "请输入验证码！");
        type(register, R.id.et_register_validation, "000000");
        tap(register, R.id.bt_register, "请输入密码！");
        type(register, R.id.et_register_password, "abc123");
        ((CheckBox) register.findViewById(R.id.cb_register)).setChecked(false);
        tap(register, R.id.bt_register, "请阅读运网服务协议");
        ((CheckBox) register.findViewById(R.id.cb_register)).setChecked(true);
        tap(register, R.id.bt_register, "验证码错误");
        assertEquals(drivers, backend.records("drivers").size());

        // The protocol link opens the agreement screen.
        register.findViewById(R.id.tv_register_protocol).performClick();
        Activity agree = nextActivity(register);
        assertEquals(AgreeActivity.class, agree.getClass());
        assertTrue(texts(agree.getWindow().getDecorView()).contains("服务协议"));
    }
}
