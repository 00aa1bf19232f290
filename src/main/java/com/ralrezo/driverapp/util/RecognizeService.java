/*
 * Wraps the OCR SDK's driving-licence and vehicle-licence recognition so that callers pass only a
 * file path and get back the raw JSON string. Both public methods build the same request through
 * params and send it with the OCR instance for the context. They hand the SDK a callback from
 * forward, which reduces a response to its JSON text and passes errors through unchanged.
 */
package com.ralrezo.driverapp.util;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;

/**
 * Sends a licence photo to Baidu OCR and hands back the service's JSON text, which the callers
 * parse themselves.
 */
public class RecognizeService {

    /**
     * onResult receives the response's JSON text, and onError receives the SDK's error object as
     * it arrived.
     */
    public interface ServiceListener {
        void onResult(String result);

        void onError(OCRError error);
    }

    /**
     * Driving licence (驾驶证) at filePath.
     */
    public static void recDrivingLicense(Context ctx, String filePath, final ServiceListener listener) {
        OCR.getInstance(ctx).recognizeDrivingLicense(params(filePath), forward(listener));
    }

    /**
     * Vehicle licence (行驶证) at filePath.
     */
    public static void recVehicleLicense(Context ctx, String filePath, final ServiceListener listener) {
        OCR.getInstance(ctx).recognizeVehicleLicense(params(filePath), forward(listener));
    }

    /**
     * The request carries only the image file, and nothing here checks that the path exists.
     */
    private static OcrRequestParams params(String filePath) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        return param;
    }

    private static OnResultListener<OcrResponseResult> forward(final ServiceListener listener) {
        return new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                listener.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onError(error);
            }
        };
    }
}
