// Plain stand-in for the Baidu OCR SDK (com.baidu.ocr); not the vendor's code.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * Receives a recognition result or its error, on the main thread.
 */
public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
