/*
 * Moves the logged-in driver to a new phone through the account change screen opened from
 * settings. Each SMS code is taken from the backend's last code for that number. The test then
 * checks the backend record and confirms the app is logged out and back at login. A second test
 * opens the screen with no session and walks its input checks in order.
 */
package com.ralrezo.driverapp.client.login;

import android.app.Activity;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.login.changeacount.ChangeAcountActivity;
import com.ralrezo.driverapp.client.personal.setting.SetActivity;
import com.ralrezo.driverapp.consts.UserState;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** L7: moving the account to a new phone with a code sent to each number, then logging in again. */
public class ChangeAcountTest extends AccountFormTest {

    /**
     * OLD is the logged-in driver's number, which the screen shows, and NEW is what the first
     * driver record holds after the change.
     */
    private static final String OLD = "13800000000";
    private static final String NEW = "13900000012";

    @Test
    public void changePhoneThenLoginAgain() {
        login();
        // Waiting for the driver profile ensures the screen has an old number to show.
        waitFor(() -> DataModel.getInstance().getDriverBean() != null);
        Activity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.relley_change_acount).performClick();
        Activity change = nextActivity(settings);
        assertEquals(ChangeAcountActivity.class, change.getClass());
        assertEquals(OLD, ((TextView) change.findViewById(R.id.olod_phone)).getText().toString());
        tap(change, R.id.btn_old_code, "获取验证码成功！");
        type(change, R.id.edit_old_code, backend.lastCode(OLD));
        type(change, R.id.edit_new_phone, NEW);
        tap(change, R.id.btn_new_code, "获取验证码成功！");
        type(change, R.id.edit_new_code, backend.lastCode(NEW));
        tap(change, R.id.btn_sure, "账号变更成功！");
        // A successful change ends the session, so the next screen is login with the state set to
        // LOGOUT.
        assertEquals(LoginActivity.class, nextActivity(change).getClass());
        assertEquals(NEW, backend.records("drivers").get(0).get("phone").getAsString());
        assertEquals(UserState.LOGOUT, DataModel.getInstance().getUserState());
    }

    @Test
    public void changeAcountChecks() {
        // Without a login the screen has no old number, so asking for the old code fails first.
        Activity change = Robolectric.buildActivity(ChangeAcountActivity.class).setup().get();
        tap(change, R.id.btn_old_code, "旧手机号不正确");
        type(change, R.id.edit_new_phone, "1390000");
        tap(change, R.id.btn_new_code, "请输入正确的手机号码");
        // Clearing the new phone lets the submit checks be walked in order: the old code, then the
        // new phone, then the new code, each missing in turn.
        type(change, R.id.edit_new_phone, "");
        tap(change, R.id.btn_sure, "请输入旧手机号码验证码");
        type(change, R.id.edit_old_code, "123456");
        tap(change, R.id.btn_sure, "请输入新手机号码");
        type(change, R.id.edit_new_phone, NEW);
        tap(change, R.id.btn_sure, "请输入新手机号码验证码");
    }
}
