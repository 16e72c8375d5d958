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

    /**
     * Only letters and digits, with at least one of each.
     */
    public static boolean isLetterDigit(String text) {
        return text != null && text.matches("[a-zA-Z0-9]+") && text.matches(".*[a-zA-Z].*")
                && text.matches(".*\\d.*");
    }

    /**
     * A bank card number: 12 to 19 digits that pass the Luhn check.
     */
    public static boolean checkBankCard(String card) {
        if (card == null || !card.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = card.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = card.charAt(i) - '0';
            if (n % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
