// Plain stand-in for the Baidu OCR SDK (com.baidu.ocr); not the vendor's code.
package com.baidu.ocr.sdk.model;

/**
 * The fields read from an ID card; a field that was not read is null.
 */
public class IDCardResult {
    private Word name;
    private Word birthday;
    private Word gender;
    private Word ethnic;
    private Word address;
    private Word idNumber;
    private Word issueAuthority;
    private Word expiryDate;

    public Word getName() {
        return name;
    }

    public Word getBirthday() {
        return birthday;
    }

    public Word getGender() {
        return gender;
    }

    public Word getEthnic() {
        return ethnic;
    }

    public Word getAddress() {
        return address;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getIssueAuthority() {
        return issueAuthority;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }

    @Override
    public String toString() {
        return "IDCardResult{name=" + name + ", idNumber=" + idNumber + "}";
    }
}
