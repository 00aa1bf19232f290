package com.ralrezo.driverapp.service;

import android.app.Activity;

import com.ralrezo.driverapp.AppTest;
import com.ralrezo.driverapp.client.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** S9: how DataBasePresenter's subscribers answer session errors, server messages and malformed answers. */
public class SessionErrorTest extends AppTest {

    /** The driver profile call that the home screen makes once the driver is logged in. */
    private static final String PROFILE = "api/driverapp/v1/Driver_Center/Home";

    /** Waits for ToastUtil's custom-view toast with this text (ShadowToast keeps no text for those). */
    private Activity loginWithProfileAnswer(int status, String body) {
        ShadowToast.reset();
        // Drops what the last main screen started (its permission request), which login() would take for its screen.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        backend.answerNext(PROFILE, status, body);
        return login(false);
    }

    @Test
    public void expiredSessionSendsDriverToLogin() {
        String[][] answers = {{"200", "{\"success\":false,\"error\":{\"code\":10401,\"message\":\"Session无效\"}}"},
                {"401", "{}"}};
        for (String[] answer : answers) {
            Activity main = loginWithProfileAnswer(Integer.parseInt(answer[0]), answer[1]);
            waitForToast("登录失效，请重新登录");
            assertEquals(LoginActivity.class, nextActivity(main).getClass());
        }
    }

    @Test
    public void serverMessageAndMalformedAnswerAreToasted() {
        loginWithProfileAnswer(200, "{\"success\":false,\"error\":{\"code\":0,\"message\":\"司机信息不存在\"}}");
        waitForToast("司机信息不存在");
        loginWithProfileAnswer(200, "{\"result\":{}}");
        waitForToast("连接超时,请检查网络!");
    }
}
