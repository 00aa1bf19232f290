package com.ralrezo.driverapp.service;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.ralrezo.driverapp.AppTest;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.start.StartActivity;
import com.ralrezo.driverapp.consts.ConstUri;
import com.ralrezo.driverapp.widget.VersionDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** S8: the new APK is downloaded from the file the backend serves and handed to the installer. */
public class ApkDownloadTest extends AppTest {

    private static final String APK = "application/vnd.android.package-archive";
    private final Application app = RuntimeEnvironment.getApplication();

    /** A package installer on the device; external storage where ConstUri put the APK path when it loaded. */
    @Before
    public void device() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(new File(ConstUri.FILE_NAME).getParentFile().getParentFile().toPath());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType(APK);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer, filter);
    }

    /** Waits for the installer to be opened on the saved APK, and checks it holds the served file. */
    private void assertInstalled(String url) throws Exception {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(app).peekNextStartedActivity().getAction()));
        assertEquals(APK, shadowOf(app).getNextStartedActivity().getType());
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(new File(ConstUri.FILE_NAME).toPath()));
        }
    }

    @Test
    public void updateFromHomeDownloadsAndInstalls() throws Exception {
        backend.setVersion(999, "9.9.9", false);
        Activity guide = nextActivity(Robolectric.buildActivity(StartActivity.class).setup().get());
        guide.findViewById(R.id.btn_guid_enter).performClick();
        nextActivity(guide);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertInstalled("http://127.0.0.1:18080/files/3");
    }

    @Test
    public void downloadServiceSavesAndInstalls() throws Exception {
        String url = "http://127.0.0.1:18080/files/3";
        Robolectric.buildService(DownloadService.class, new Intent(app, DownloadService.class).putExtra("filePath", url))
                .create().startCommand(0, 1);
        assertInstalled(url);
    }
}
