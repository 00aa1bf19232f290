package com.ralrezo.driverapp.service;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.ralrezo.driverapp.AppTest;
import com.ralrezo.driverapp.consts.ConstUri;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * S8: the download service saves the file the backend serves and hands it to the installer (the
 * update prompt's download is HomeFragmentTest's).
 */
public class ApkDownloadTest extends AppTest {

    private static final String APK = "application/vnd.android.package-archive";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void device() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addPackageInstaller();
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
    public void downloadServiceSavesAndInstalls() throws Exception {
        String url = "http://127.0.0.1:18080/files/3";
        Robolectric.buildService(DownloadService.class, new Intent(app, DownloadService.class).putExtra("filePath", url))
                .create().startCommand(0, 1);
        assertInstalled(url);
    }
}
