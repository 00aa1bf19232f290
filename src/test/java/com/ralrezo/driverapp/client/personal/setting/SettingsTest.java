/*
 * Drives the settings screen, opened from the personal screen's settings icon, against the backend
 * stub through three checks: the version check, cache clearing and the about page. The version
 * check covers three cases in turn: already up to date, a newer version offered in a dialog, and
 * the backend unreachable. Screens, taps, texts and toast waits all go through helpers inherited
 * from ScreenTest.
 */
package com.ralrezo.driverapp.client.personal.setting;

import android.app.Activity;
import android.app.Dialog;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.personal.ScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backendstub.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** M10 check for a new version, M11 clear the cache, M12 about us. */
public class SettingsTest extends ScreenTest {

    /**
     * Opens the personal screen, then taps its settings icon to reach the settings activity.
     */
    private static Activity settings() {
        return open(personal(), R.id.image_setting);
    }

    @Test
    public void checkForNewVersion() {
        Activity set = settings();
        assertEquals("V1.0", text(set, R.id.tv_version));
        click(set, R.id.relley_check_version);
        waitForToast("当前为最新版本：1.0");

        // From here the stub reports version "1.1", so the same tap shows the upgrade dialog
        // instead of the up-to-date toast.
        backend.setVersion(2, "1.1", false);
        click(set, R.id.relley_check_version);
        // Another dialog may be the latest one for a while, so the wait holds until the latest
        // dialog actually contains the upgrade view text_version.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.text_version) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("卡车帮已升级到1.1", text(offer.getWindow().getDecorView(), R.id.text_version));
        assertEquals("修复已知问题，提升稳定性", text(offer.getWindow().getDecorView(), R.id.describe));

        // With the stub stopped, the check gets no answer, which the screen reports as a toast.
        backend.stop();
        click(set, R.id.relley_check_version);
        waitForToast("未获取到新版信息");
        // Restarts the stub on port 18080 so the backend field again refers to a running server.
        backend = BackendServer.start(18080);
    }

    @Test
    public void clearsTheCache() throws IOException {
        Activity main = personal();
        // The file sits in a subfolder of the cache, so clearing must also remove nested folders;
        // the final check expects the cache directory itself to be empty.
        File junk = new File(main.getCacheDir(), "pictures/junk.bin");
        junk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 300 * 1024 = 307200 bytes, which is about 0.29 MB, so the screen shows it as "0.3MB"
            // to one decimal.
            out.write(new byte[300 * 1024]);
        }
        // Settings is opened only after the file is written, so the size it reads includes the
        // file.
        Activity set = open(main, R.id.image_setting);
        assertEquals("0.3MB", text(set, R.id.text_cache));
        click(set, R.id.relley_delete_cache);
        tapDialog("确定");
        waitForToast("清除成功");
        assertEquals("0.0MB", text(set, R.id.text_cache));
        assertEquals(0, main.getCacheDir().listFiles().length);
    }

    @Test
    public void aboutUs() {
        Activity about = open(settings(), R.id.relley_about);
        assertEquals(AboutUsActivity.class, about.getClass());
        assertTrue(text(about, R.id.text_about).contains("示例物流平台"));
    }
}
