/*
 * Changes the logged-in driver's password on the screen reached from settings, then checks the
 * backend record and that the session was ended. fill sets all three fields every time, so each
 * tap sees exactly the values given. The second test walks the client checks in order, ending with
 * a wrong old password that the backend rejects, and confirms the stored password is still 123456.
 */
package com.ralrezo.driverapp.client.login;

import android.app.Activity;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.login.changepassword.ChangePasswordActivity;
import com.ralrezo.driverapp.client.personal.setting.SetActivity;
import com.ralrezo.driverapp.consts.UserState;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** L6: changing the password from the settings screen, which then sends the driver to log in again. */
public class ChangePasswordTest extends AccountFormTest {

    /**
     * Logs in, then opens the change screen from settings; the class check fails if the settings
     * row leads elsewhere.
     */
    private Activity openChangePassword() {
        login();
        Activity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.relley_change_password).performClick();
        Activity change = nextActivity(settings);
        assertEquals(ChangePasswordActivity.class, change.getClass());
        return change;
    }

    private static void fill(Activity a, String old, String fresh, String sure) {
        type(a, R.id.edit_password_old, old);
        type(a, R.id.edit_password_new, fresh);
        type(a, R.id.edit_password_new_sure, sure);
    }

    @Test
    public void changePasswordThenLoginAgain() {
        Activity change = openChangePassword();
        // 123456 is the password login uses, so the backend accepts it as the old one.
        fill(change, "123456", "654321", "654321");
        tap(change, R.id.btn_sure, "修改密码成功！");
        assertEquals(LoginActivity.class, nextActivity(change).getClass());
        assertEquals("654321", backend.records("drivers").get(0).get("password").getAsString());
        assertEquals(UserState.LOGOUT, DataModel.getInstance().getUserState());
        // Besides setting LOGOUT, success also clears the token, so the driver must log in again.
        assertNull(DataModel.getInstance().getToken());
    }

    @Test
    public void changePasswordChecksAndServerMessage() {
        Activity change = openChangePassword();
        tap(change, R.id.btn_sure, "请输入旧密码！");
        fill(change, "123456", "", "");
        tap(change, R.id.btn_sure, "请输入新密码！");
        fill(change, "123456", "654321", "");
        tap(change, R.id.btn_sure, "请确认新密码！");
        fill(change, "123456", "654321", "654320");
        tap(change, R.id.btn_sure, "新密码输入不一致！");
        // A new password equal to the old one is caught before any call.
        fill(change, "123456", "123456", "123456");
        tap(change, R.id.btn_sure, "新密码与旧密码相同！");
        // Only this case reaches the backend, and the backend's message becomes the toast.
        fill(change, "111111", "654321", "654321");
        tap(change, R.id.btn_sure, "旧密码错误");
        assertEquals("123456", backend.records("drivers").get(0).get("password").getAsString());
    }
}
