package com.ralrezo.driverapp.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photo helpers for uploads: a Uri's file path, and re-encoding a photo as JPEG with an optional
 * watermark text (the time and address) in its lower-left corner.
 */
public class BitmapUitls {

    /**
     * Longest side, in px, of a photo compressed with scale = true.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * The file-system path of a Uri: its path for file:// or no scheme, the MediaStore DATA
     * column for content://; null if none is found.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index > -1) {
                    path = cursor.getString(index);
                }
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Writes the photo at srcPath as a JPEG of the given quality (0-100) to outPath, creating its
     * folder.
     *
     * @param scale     true to shrink a photo whose longer side exceeds 1280 px by halving it
     * @param waterText text drawn in white, line by line ('\n'), at the lower left; null for none
     * @return outPath, or "" if the photo could not be read or written
     */
    public static String compressImage(String srcPath, String outPath, int quality, boolean scale, String waterText) {
        if (srcPath == null) {
            return "";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        if (scale) {
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return "";
        }
        if (waterText != null) {
            if (!bitmap.isMutable()) {
                Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                bitmap.recycle();
                bitmap = copy;
            }
            drawWaterText(bitmap, waterText);
        }
        File out = new File(outPath);
        File dir = out.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            bitmap.recycle();
        }
        return outPath;
    }

    /**
     * Text size is 1/25 of the photo's shorter side, with a dark shadow so it reads on light
     * photos too.
     */
    private static void drawWaterText(Bitmap bitmap, String text) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        float size = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 25f;
        paint.setTextSize(size);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        String[] lines = text.split("\n");
        float margin = size / 2;
        float y = bitmap.getHeight() - margin - (lines.length - 1) * size * 1.2f;
        for (String line : lines) {
            canvas.drawText(line, margin, y, paint);
            y += size * 1.2f;
        }
    }
}
