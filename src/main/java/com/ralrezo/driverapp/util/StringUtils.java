package com.ralrezo.driverapp.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Null-safe string helpers, and a formatter that picks a date-time out of a server string:
 * {@code StringUtils.getInstance().setModal(regex).regularization(input, "T", " ")}.
 */
public class StringUtils {

    private static final StringUtils INSTANCE = new StringUtils();

    private Pattern mModal;

    private StringUtils() {
    }

    public static StringUtils getInstance() {
        return INSTANCE;
    }

    /**
     * True when s has text: despite the name, callers use {@code !checkStringNull(s)} to find an
     * empty field.
     */
    public static boolean checkStringNull(String s) {
        return s != null && s.length() > 0;
    }

    /**
     * s, or "" for null.
     */
    public static String getString(String s) {
        return s == null ? "" : s;
    }

    /**
     * s, or defaultValue when s is null or empty.
     */
    public static String getString(String s, String defaultValue) {
        return s == null || s.isEmpty() ? defaultValue : s;
    }

    /**
     * Sets the pattern that the next regularization looks for.
     */
    public StringUtils setModal(String regex) {
        mModal = Pattern.compile(regex);
        return this;
    }

    /**
     * The first part of input matching the pattern set by setModal, with every target in it
     * replaced by replacement. For example "2020-05-06T08:30:00.000" with the date-time pattern,
     * "T" and " " gives "2020-05-06 08:30". Gives "" for null, and the whole input when nothing
     * matches.
     */
    public String regularization(String input, String target, String replacement) {
        if (input == null) {
            return "";
        }
        Matcher matcher = mModal.matcher(input);
        String found = matcher.find() ? matcher.group() : input;
        return found.replace(target, replacement);
    }
}
