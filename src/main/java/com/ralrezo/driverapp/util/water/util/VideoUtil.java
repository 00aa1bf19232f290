package com.ralrezo.driverapp.util.water.util;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

/**
 * Video thumbnails.
 */
public class VideoUtil {

    /**
     * A frame of the video at videoPath, scaled and centre-cropped to width x height; null if no
     * frame can be read.
     *
     * @param kind MediaStore.Images.Thumbnails.MINI_KIND or FULL_SCREEN_KIND
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        if (bitmap == null) {
            return null;
        }
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
