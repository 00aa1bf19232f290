package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib). One picked picture as a local file path.
 * This picker neither crops nor compresses, so isCut and isCompressed are false and their paths
 * are null.
 */
public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return null;
    }

    public String getCompressPath() {
        return null;
    }

    public boolean isCut() {
        return false;
    }

    public boolean isCompressed() {
        return false;
    }
}
