package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib). Selection modes for
 * PictureSelectionModel.selectionMode.
 */
public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
}
