package com.ralrezo.driverapp.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * File helpers: the fixed files the OCR camera writes to, a Uri's file path, a small text log
 * and deleting a file.
 */
public class FileUtil {

    private static final String LOG_FILE = "log.txt";

    /**
     * The file &lt;app files dir&gt;/&lt;name&gt;.jpg, e.g. "license" for the vehicle licence photo.
     */
    public static File getSaveFile(Context context, String name) {
        return new File(context.getFilesDir(), name + ".jpg");
    }

    /**
     * The file-system path of a file:// or MediaStore content:// Uri, or null.
     */
    public static String getFilePath(Context context, Uri uri) {
        return BitmapUitls.getRealFilePath(context, uri);
    }

    /**
     * Appends text to log.txt in the app's files dir. A write error is only printed.
     */
    public static void writeFile(Context context, String text) {
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), LOG_FILE), true)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * True if the file at path was deleted.
     */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
