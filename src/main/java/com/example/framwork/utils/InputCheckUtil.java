package com.example.framwork.utils;

/**
 * Checks of what the user typed.
 */
public class InputCheckUtil {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * A QQ number: 5 to 11 digits, not starting with 0.
     */
    public static boolean checkQQ(String qq) {
        return qq != null && qq.matches("[1-9]\\d{4,10}");
    }

    /**
     * Only letters and digits, with at least one of each.
     */
    public static boolean isLetterDigit(String text) {
        return text != null && text.matches("[a-zA-Z0-9]+") && text.matches(".*[a-zA-Z].*")
                && text.matches(".*\\d.*");
    }
}
