package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib). The kinds of media the picker can be
 * opened for; the app only picks images.
 */
public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
