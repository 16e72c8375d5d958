package com.example.framwork.utils;

/**
 * Text checks.
 */
public class StringUtils {

    /**
     * True for null, "" and the text "null".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0 || "null".equalsIgnoreCase(text.trim());
    }

    public static boolean isNumber(String text) {
        return text != null && text.matches("[0-9]+");
    }
}
