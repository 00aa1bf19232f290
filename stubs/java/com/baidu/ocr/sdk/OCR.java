// Plain stand-in for the Baidu OCR SDK (com.baidu.ocr); not the vendor's code.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

/**
 * Recognition without a recognition service: every call answers, on the main thread, with a
 * result that holds no words, so the user types the fields in.
 */
public class OCR {
    private static final String NO_WORDS = "{\"words_result_num\":0,\"words_result\":{}}";
    private static OCR instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        handler.post(() -> listener.onResult(new IDCardResult()));
    }

    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        handler.post(() -> listener.onResult(new OcrResponseResult(NO_WORDS)));
    }

    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        handler.post(() -> listener.onResult(new OcrResponseResult(NO_WORDS)));
    }
}
