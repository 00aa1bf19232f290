package com.ralrezo.driverapp.util;

import java.util.regex.Pattern;

/**
 * Format checks for mainland mobile numbers and ID-card numbers.
 */
public class CheckPhone {

    /**
     * 11 digits starting with 13 to 19.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 15 digits, or 17 digits followed by a digit or X.
     */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isIDCard(String idCard) {
        return idCard != null && ID_CARD.matcher(idCard).matches();
    }
}
