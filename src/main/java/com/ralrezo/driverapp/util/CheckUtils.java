/*
 * Null guards that hand back the checked reference, so a check can sit inline in an assignment or
 * argument.
 */
package com.ralrezo.driverapp.util;

/**
 * Argument checks that throw NullPointerException.
 */
public class CheckUtils {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null errorMessage into the message "null" instead of failing.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
