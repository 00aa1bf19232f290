/*
 * Handles each download intent in turn; the IntentService queues them and runs one at a time. It
 * streams the body in 8192-byte chunks to the target file while updating one notification, cancels
 * that notification when done and hands CheckUpUtils.installApkk a context that adds
 * FLAG_ACTIVITY_NEW_TASK. Any IOException, a non-200 status included, turns the same notification
 * into a failure notice, and the connection is disconnected in every case.
 */
package com.ralrezo.driverapp.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.consts.ConstUri;
import com.ralrezo.driverapp.util.CheckUpUtils;
import com.ralrezo.driverapp.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new APK named by the "filePath" extra with a plain GET into ConstUri.FILE_NAME,
 * showing the progress in a notification, then opens the installer through CheckUpUtils. A
 * failed download leaves a "下载失败" notification. onHandleIntent runs on a worker thread.
 */
public class DownloadService extends IntentService {
    private static final String TAG = "DownloadService";
    private static final String CHANNEL_ID = "download";
    /**
     * One fixed id, so the progress updates, the cancel and the failure notice all act on the same
     * notification.
     */
    private static final int NOTIFY_ID = 1001;

    public DownloadService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or a missing or empty filePath ends the call before any notification is
        // shown.
        if (intent == null || TextUtils.isEmpty(intent.getStringExtra("filePath"))) {
            return;
        }
        String url = intent.getStringExtra("filePath");
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 on; creating the same id on every
        // download does not make duplicate channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        // setOnlyAlertOnce keeps the repeated progress updates from sounding or vibrating again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("正在下载新版本")
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        manager.notify(NOTIFY_ID, builder.build());
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            // Asking for identity encoding keeps the server from compressing the body, so
            // getContentLength matches the bytes actually read.
            conn.setRequestProperty("Accept-Encoding", "identity");
            // Any status other than 200 is thrown as IOException so it reaches the failure branch
            // below.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // getContentLength returns -1 when the server sends no length, a case the progress
            // step handles.
            int max = conn.getContentLength();
            File file = new File(ConstUri.FILE_NAME);
            // This assumes FILE_NAME includes a directory; mkdirs creates any missing levels of
            // it.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // try-with-resources closes both streams even when a read or write fails;
            // FileOutputStream truncates any earlier file at that path.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    // done is a long so done * 100 cannot overflow; with an int the product would
                    // pass the int range once the download exceeded about 21 MB.
                    done += read;
                    // Without a content length the bar stays at 0 until the download ends.
                    int progress = max > 0 ? (int) (done * 100 / max) : 0;
                    // Notifying only when the whole percent changes caps the updates at about a
                    // hundred. Example: for a 2,000,000-byte file with full buffers, the third
                    // chunk (24,576 bytes) is the first to show 1%.
                    if (progress != shown) {
                        shown = progress;
                        builder.setProgress(100, progress, false).setContentText(progress + "%");
                        manager.notify(NOTIFY_ID, builder.build());
                    }
                }
            }
            // The progress notification is removed before the installer opens.
            manager.cancel(NOTIFY_ID);
            // The installer is an activity started from a service, so it needs a new task.
            CheckUpUtils.installApkk(new ContextWrapper(this) {
                @Override
                public void startActivity(Intent intent) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    super.startActivity(intent);
                }
            });
        } catch (IOException e) {
            LogUtil.d(TAG + "-" + e);
            // setProgress(0, 0, false) removes the bar, and the URL is shown so the failure names
            // what was requested.
            builder.setProgress(0, 0, false).setContentTitle("下载失败").setContentText(url);
            manager.notify(NOTIFY_ID, builder.build());
        } finally {
            if (conn != null) {
                // Runs after success and failure alike, once the streams have been closed.
                conn.disconnect();
            }
        }
    }
}
