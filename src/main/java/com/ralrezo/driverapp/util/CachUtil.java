/*
 * Adds up and deletes the files under the app's internal cache folder, plus its external cache
 * folder but only while external storage is mounted. getTotalCacheSize and clearAllCache walk each
 * folder tree recursively through getFolderSize and deleteContents. No state is kept between
 * calls, so a size read after clearing shows whatever could not be deleted.
 */
package com.ralrezo.driverapp.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Measures and clears the app's internal and external cache folders.
 */
public class CachUtil {

    /**
     * The size of both cache folders in MB with one decimal, e.g. "0.0MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        // The byte total is divided by 1024 twice, so 1572864 bytes gives 1.5 and "1.5MB".
        // Locale.US keeps the decimal separator a dot whatever the device locale is.
        return String.format(Locale.US, "%.1fMB", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        // A null folder (getExternalCacheDir can return null) or a path that does not exist counts
        // as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, and such a folder then adds nothing to the
        // total.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything inside dir, keeping dir itself.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied first because File.delete fails on a non-empty folder. The
                // delete result is ignored, so anything that cannot be removed stays and the loop
                // goes on.
                deleteContents(child);
                child.delete();
            }
        }
    }
}
