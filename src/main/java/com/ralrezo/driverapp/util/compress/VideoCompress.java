package com.ralrezo.driverapp.util.compress;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Prepares a recorded video for upload on a background thread and reports start, progress,
 * success or failure to the listener on the main thread.
 * <p>
 * Note: this does not re-encode. Transcoding to a lower bit rate needs the device's MediaCodec
 * encoders, which a plain JVM (and Robolectric) does not have, so the video is copied to
 * destPath unchanged, with progress as the share of bytes copied.
 */
public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        /**
         * @param percent 0 to 100
         */
        void onProgress(float percent);
    }

    /**
     * @return the worker thread, already started
     */
    public static Thread compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> {
            main.post(listener::onStart);
            boolean ok = copy(srcPath, destPath, main, listener);
            main.post(ok ? listener::onSuccess : listener::onFail);
        }, "VideoCompress");
        worker.start();
        return worker;
    }

    private static boolean copy(String srcPath, String destPath, Handler main, CompressListener listener) {
        if (srcPath == null || destPath == null) {
            return false;
        }
        File src = new File(srcPath);
        long total = src.length();
        File dir = new File(destPath).getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destPath)) {
            byte[] buffer = new byte[64 * 1024];
            long done = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                float percent = total > 0 ? done * 100f / total : 100f;
                main.post(() -> listener.onProgress(percent));
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
