package com.ixvera.HappyYouth.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Limits input to an amount of money: a non-negative number no larger than Integer.MAX_VALUE, with
 * at most two digits after the decimal point.
 */
public class CashierInputFilter implements InputFilter {

    private static final int MAX_VALUE = Integer.MAX_VALUE;
    private static final String ZERO = "0";
    private static final String POINTER = ".";
    private static final int POINTER_LENGTH = 2;

    private final Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        if (!mPattern.matcher(source).matches()) {
            return "";
        }
        if (destText.contains(POINTER)) {
            // one point only, and no more than two digits after it
            if (POINTER.equals(sourceText)) {
                return "";
            }
            if (dend - destText.indexOf(POINTER) > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        } else if (POINTER.equals(sourceText) && TextUtils.isEmpty(destText)) {
            // the first character can't be the point
            return "";
        } else if (!POINTER.equals(sourceText) && ZERO.equals(destText)) {
            // after a leading 0 only the point may follow
            return "";
        }
        try {
            if (Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend)) > MAX_VALUE) {
                return dest.subSequence(dstart, dend);
            }
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
