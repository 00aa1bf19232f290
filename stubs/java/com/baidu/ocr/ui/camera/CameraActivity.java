// Plain stand-in for the Baidu OCR SDK (com.baidu.ocr, its ocr_ui camera screen); not the vendor's code.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Takes the photo with the system camera. The picture is written to the "outputFilePath" extra
 * (shared through the app's FileProvider, authority &lt;package&gt;.fileprovider); the screen then
 * finishes with RESULT_OK and the "contentType" extra it was given, or RESULT_CANCELED when the
 * camera was cancelled or is missing.
 */
public class CameraActivity extends Activity {
    private static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    private static final String KEY_CONTENT_TYPE = "contentType";
    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        File output = new File(getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH));
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", output);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Intent result = new Intent();
            result.putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE));
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
