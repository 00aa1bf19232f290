/*
 * Covers the login screen end to end against the test backend. Password login checks what
 * DataModel keeps afterwards, and a failed login checks that nothing was started. Guest browsing
 * opens the main screen without a token. Setting driverType to 1 on the first driver makes login
 * open the sign-for shell, whose back button logs out. The first-login panel is opened by calling
 * its method on the fragment tagged LoginFragment, then completed with the backend's SMS code. A
 * last test only starts the identity page.
 */
package com.ralrezo.driverapp.client.login;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.MainActivity;
import com.ralrezo.driverapp.client.MainActivityNew;
import com.ralrezo.driverapp.client.login.identify.BxcIdentifyActivity;
import com.ralrezo.driverapp.consts.UserState;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * L1 password login, L2 guest browsing, logging out of the sign-for shell (L8), the first-login SMS
 * panel (L3, which nothing shows: opened here by its own method) and the identity page (L10).
 */
public class LoginTest extends AccountFormTest {

    @Test
    public void passwordLoginOpensMain() {
        Activity main = login();
        assertEquals(MainActivity.class, main.getClass());
        DataModel m = DataModel.getInstance();
        assertEquals(UserState.LOGGED, m.getUserState());
        assertEquals(1, m.getDriverIdForPan());
        assertEquals("13800000000", m.getAccount().getUserName());
        // The account keeps the typed phone and password after login, alongside a token.
        assertEquals("123456", m.getAccount().getPassWord());
        assertNotEquals(null, m.getToken());
    }

    @Test
    public void loginChecksAndServerMessage() {
        // Empty fields are refused before any call, phone first and then password; a wrong
        // password reaches the backend, whose message comes back as the toast.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login, "请输入手机号码");
        type(login, R.id.userName, "13800000000");
        tap(login, R.id.login, "请输入密码");
        type(login, R.id.passWord, "654321");
        tap(login, R.id.login, "用户名或密码错误");
        // A failed login starts no screen and leaves the state anything but LOGGED.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNotEquals(UserState.LOGGED, DataModel.getInstance().getUserState());
        // The delete button beside the phone field empties it.
        login.findViewById(R.id.ib_account_delete).performClick();
        assertEquals("", ((EditText) login.findViewById(R.id.userName)).getText().toString());
    }

    @Test
    public void guestBrowsesWithoutLogin() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The guest link opens the main screen and finishes login, leaving no token.
        login.findViewById(R.id.tv_traveller).performClick();
        assertEquals(MainActivity.class, nextActivity(login).getClass());
        assertTrue(login.isFinishing());
        assertNotEquals(UserState.LOGGED, DataModel.getInstance().getUserState());
        assertNull(DataModel.getInstance().getToken());
    }

    @Test
    public void signForDriverOpensShellAndLogsOutFromIt() {
        // Changing the first driver record before login makes login open MainActivityNew instead
        // of MainActivity.
        JsonObject driver = backend.records("drivers").get(0);
        driver.addProperty("driverType", "1");
        Activity shell = login();
        assertEquals(MainActivityNew.class, shell.getClass());
        shell.findViewById(R.id.bt_back).performClick();
        confirm("是否退出登录");
        assertEquals(LoginActivity.class, nextActivity(shell).getClass());
        assertEquals(UserState.LOGOUT, DataModel.getInstance().getUserState());
        assertNull(DataModel.getInstance().getToken());
        // Logging out empties the saved password while the account object itself remains.
        assertEquals("", DataModel.getInstance().getAccount().getPassWord());
    }

    @Test
    public void firstLoginSmsPanelLogsIn() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The panel copies this typed phone into its own field, as the assertion after the call
        // shows.
        type(login, R.id.userName, "13800000000");
        ((LoginFragment) ((FragmentActivity) login).getSupportFragmentManager()
                .findFragmentByTag("LoginFragment")).firstLoginAndCheckPhone();
        assertEquals("13800000000", ((EditText) login.findViewById(R.id.et_verify_phone)).getText().toString());
        // Submitting with no code is refused first.
        tap(login, R.id.bt_register, "请输入验证码");
        login.findViewById(R.id.btn_old_code).performClick();
        // The wait ends once the backend holds a code for this number, so the code typed next is
        // the one it sent.
        waitFor(() -> backend.lastCode("13800000000") != null);
        type(login, R.id.et_register_validation, backend.lastCode("13800000000"));
        login.findViewById(R.id.bt_register).performClick();
        // Read before the main screen runs: its calls carry no token and so end the session.
        waitFor(() -> DataModel.getInstance().getUserState() == UserState.LOGGED);
        assertEquals(MainActivity.class, nextActivity(login).getClass());
    }

    @Test
    public void identityPageStarts() {
        // Only checks that the identity page starts and shows its title.
        Activity page = Robolectric.buildActivity(BxcIdentifyActivity.class).setup().get();
        assertTrue(texts(page.getWindow().getDecorView()).contains("身份验证"));
    }
}
