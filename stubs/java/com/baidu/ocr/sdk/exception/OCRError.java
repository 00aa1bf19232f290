// Plain stand-in for the Baidu OCR SDK (com.baidu.ocr); not the vendor's code.
package com.baidu.ocr.sdk.exception;

/**
 * A failed recognition, with its error code.
 */
public class OCRError extends Exception {
    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
