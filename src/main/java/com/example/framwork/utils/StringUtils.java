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

    /**
     * True when the text holds an HTML tag, such as "<p>".
     */
    public static boolean isHtml(String text) {
        return text != null && text.matches("(?s).*<[a-zA-Z][^>]*>.*");
    }

    public static boolean isNumber(String text) {
        return text != null && text.matches("[0-9]+");
    }
}
