/*
 * Scrambles a string by shifting every third UTF-8 byte, starting at index 0, one bit left, then
 * Base64-encoding the result without line breaks; null is returned if UTF-8 is unsupported.
 */
package com.ralrezo.driverapp.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Encryption {

    /**
     * 加密
     */
    public static String Encryption(String inputStr) {
        byte[] input = null;
        String encry = null;
        try {
            input = inputStr.getBytes("utf-8");
            byte[] trEncry = new byte[input.length];
            for (int i = 0; i < input.length; i++) {
                if (i % 3 == 0) {
                    // The cast keeps the low eight bits, so a byte's top bit is lost: "a" (0x61)
                    // becomes 0xC2, while bytes 1 and 2 of each group of three are copied
                    // unchanged.
                    trEncry[i] = (byte) (input[i] << 1);
                    continue;
                }
                trEncry[i] = input[i];
            }
            encry = Base64.encodeToString(trEncry, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encry;
    }
}
