/*
 * Starts the system picker or an outside video player from an activity or support fragment, and
 * turns the picker's result into LocalMedia file paths; expectResult, called before the picker
 * opens, keeps the camera file and item limit in static fields that the next obtainMultipleResult
 * reads.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib). Starts the system picker for an activity
 * or support fragment, turns its result into LocalMedia with local file paths (content URIs are
 * copied into the app cache), and plays a video in an outside player.
 */
public class PictureSelector {

    private static Context appContext;
    private static File cameraFile;
    private static int maxSelectNum;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /**
     * Opens the video at this local path (or http URL) in a video player.
     */
    public void externalPictureVideo(String path) {
        Context context = getContext();
        Uri uri = path.startsWith("http") ? Uri.parse(path)
                : FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * The pictures in a picker result: the camera shot when one was taken, otherwise the picked
     * items (at most maxSelectNum).
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<LocalMedia> result = new ArrayList<>();
        // The camera file is read and cleared, so only the first result after a pick sees it; a
        // non-empty shot replaces any picked items, while an empty file falls through to the URIs.
        File shot = cameraFile;
        cameraFile = null;
        if (shot != null && shot.length() > 0) {
            result.add(new LocalMedia(shot.getAbsolutePath()));
            return result;
        }
        for (Uri uri : uris) {
            if (maxSelectNum > 0 && result.size() >= maxSelectNum) {
                break;
            }
            String path = toLocalPath(uri, result.size());
            if (path != null) {
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }

    static void expectResult(Context context, File camera, int max) {
        appContext = context.getApplicationContext();
        cameraFile = camera;
        maxSelectNum = max;
    }

    Context getContext() {
        return fragment != null ? fragment.getContext() : activity;
    }

    void startActivityForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private static String toLocalPath(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (appContext == null) {
            return null;
        }
        String extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(appContext.getContentResolver().getType(uri));
        File copy = new File(PictureFileUtils.getCacheDir(appContext), "IMG_" + System.currentTimeMillis()
                + "_" + index + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            copy.delete();
            return null;
        }
    }
}
