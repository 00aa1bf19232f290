package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib). Owns the folder in the app cache where
 * camera shots and copies of picked pictures are kept.
 */
public class PictureFileUtils {

    private static final String CACHE_DIR = "picture";

    /**
     * The picker's cache folder, created when missing.
     */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        dir.mkdirs();
        return dir;
    }

    /**
     * Deletes every file in the picker's cache folder; paths handed out before stop existing.
     */
    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), CACHE_DIR).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
