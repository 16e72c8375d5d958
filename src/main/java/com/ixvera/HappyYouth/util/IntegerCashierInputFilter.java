/*
 * Limits an edit field to a non-negative whole amount no larger than Integer.MAX_VALUE. Only
 * digits and at most one point are accepted, nothing may follow the point, the text may not start
 * with a point, and only a point may follow a lone 0. Returning null keeps the typed text,
 * returning empty text drops it, and returning the replaced span of dest leaves the field
 * unchanged.
 */
package com.ixvera.HappyYouth.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IntegerCashierInputFilter implements InputFilter {


    private static final int MAX_VALUE = Integer.MAX_VALUE;
    private final static String ZERO = "0";
    private final static String POINTER = ".";
    /**
     * Number of digits allowed after the point; 0 refuses any insertion that ends after it.
     */
    private final static int POINTER_LENGTH = 0;


    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)){
            // An empty source is a deletion, and returning empty text lets it go ahead.
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        //已经输入小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()){
                return "";
            }else {
                if (POINTER.equals(source.toString())) {  //只能输入一个小数点
                    return "";
                }
            }

            //验证小数点精度，小数点后不能再输入
            int index = destText.indexOf(POINTER);
            // For example, with dest "12." and typing at the end, dend is 3 and index is 2, so len
            // 1 exceeds 0 and the key is refused. Typing at position 0 gives len -2 and is
            // allowed.
            int len = dend - index;
            if (len > POINTER_LENGTH){
                return dest.subSequence(dstart, dend);
            }
        } else {
            if (!matcher.matches()){
                return "";
            }else {
                if ((POINTER.equals(source.toString())) && TextUtils.isEmpty(destText)){ //第一个字符不能是小数点
                    return "";
                }else if (!POINTER.equals(source.toString()) && ZERO.equals(destText)){ //0后面只能输入小数点
                    return "";
                }
            }
        }


        //验证输入金额的大小
        double sumText;
        try {
            // The text as it would be after the edit is rebuilt and parsed. Pasted text such as
            // 1.2.3 passes the pattern but fails here, so it is refused.
            sumText = Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend));
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if (sumText > MAX_VALUE){
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
