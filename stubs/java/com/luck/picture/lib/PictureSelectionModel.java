package com.luck.picture.lib;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;

/**
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib). Collects the options of one pick and
 * opens the system picker: ACTION_GET_CONTENT for images, and with isCamera(true) a chooser that
 * also offers the camera (ACTION_IMAGE_CAPTURE into a file in the app cache). compress and
 * openClickSound are accepted but this picker neither compresses nor plays sounds.
 */
public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int mimeType;
    private int maxSelectNum = 1;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean camera;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    /**
     * Opens the picker; the result reaches the caller's onActivityResult with this request code,
     * to be read with PictureSelector.obtainMultipleResult.
     */
    public void forResult(int requestCode) {
        Context context = selector.getContext();
        int max = selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType(mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (max > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent intent = pick;
        File cameraFile = null;
        if (camera) {
            cameraFile = new File(PictureFileUtils.getCacheDir(context),
                    "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileprovider", cameraFile);
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
            capture.setClipData(ClipData.newRawUri("output", output));
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent = Intent.createChooser(pick, "选择图片");
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        }
        PictureSelector.expectResult(context, cameraFile, max);
        selector.startActivityForResult(intent, requestCode);
    }
}
