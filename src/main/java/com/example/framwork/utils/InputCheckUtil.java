package com.example.framwork.utils;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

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
     * An 18-character ID number whose last character is the check digit of the first 17.
     */
    public static boolean checkIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** Lets the field take Chinese characters only. */
    public static void onlyHanZi(EditText editText, Context context) {
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) ->
                source.subSequence(start, end).toString().replaceAll("[^\\u4e00-\\u9fa5]", "")});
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
