// Plain stand-in for the Baidu OCR SDK (com.baidu.ocr); not the vendor's code.
package com.baidu.ocr.sdk.model;

import java.io.File;

/**
 * What to recognise on an ID card: the photo, the side ("front" or "back") and how to read it.
 */
public class IDCardParams {
    private File imageFile;
    private String idCardSide;
    private boolean detectDirection;
    private int imageQuality;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }
}
