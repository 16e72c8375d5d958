/*
 * Formats prices as strings and sets them on TextViews, mostly as "¥" text whose parts get
 * separate absolute text sizes. Every span method except formatMsg calls yuan to get "¥" plus a
 * two-decimal number, then finds the "." to split the text into three ranges: the symbol at index
 * 0, the whole part from index 1 to the point, and the fraction after it. Each range gets a dp
 * size converted through DensityUtil. The old-price methods and formatPrice5 also set
 * strike-through on the TextView's paint, and the remaining methods are stateless helpers that
 * round or format doubles.
 */
package com.example.framwork.utils;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PriceUtils {


    /**
     * 数字字符用较大字号，其余字符用较小字号
     */
    public static void formatMsg(Context context, final String msg, final TextView tv) {
        // Each character gets its own one-character span, so for "Total 30" the "3" and "0" are
        // 15dp and the letters and space are 11dp; an empty msg sets no spans.
        final SpannableString mSpan = new SpannableString(msg);
        for (int i = 0; i < msg.length(); i++) {
            // Only a one-character substring is tested, so a number such as "12.5" is never judged
            // as a whole: each digit is checked alone.
            if (StringUtils.isNumber(msg.substring(i, i + 1))) {
                mSpan.setSpan(new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 15)), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                mSpan.setSpan(new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 11)), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        tv.setText(mSpan);
    }

    /**
     * "¥" and two decimals, always with a "." whatever the device locale, so the span methods can
     * split the text at it.
     */
    private static String yuan(double price) {
        // Rounding is half-even on the double's binary value, so 0.125 becomes "¥0.12"; the
        // pattern has no grouping, so 1234567 becomes "¥1234567.00" with a single ".".
        return "¥" + new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(price);
    }

    /**
     * 价格 格式化
     */
    public static void formatNowPrice(Context context, double price, TextView tv) {
        String str = yuan(price);
        SpannableString span = new SpannableString(str);
        AbsoluteSizeSpan my11Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 11));
        AbsoluteSizeSpan my16Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 16));
        AbsoluteSizeSpan my10Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 11));
        // For price 12.5, str is "¥12.50" and indexOf(".") is 3, so "¥" [0,1) is 11dp, "12" [1,3)
        // is 16dp and "50" [4,6) is 11dp; the "." at index 3 gets no span and keeps the TextView's
        // own size.
        span.setSpan(my11Span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A NaN or infinite price formats with no ".", so indexOf returns -1 and setSpan throws;
        // every method here that splits at the point behaves the same way.
        span.setSpan(my16Span, 1, str.indexOf("."), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(my10Span, str.indexOf(".") + 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(span);

    }

    /**
     * Same three ranges as formatNowPrice, with the symbol at 12dp and both the whole and
     * fractional digits at 20dp, so only "¥" and the unspanned "." differ in size from the digits.
     */
    public static void formatNowPrice2(Context context, double price, TextView tv) {
        String str = yuan(price);
        int length = str.length();

        SpannableString span = new SpannableString(str);
        AbsoluteSizeSpan my11Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 12));
        AbsoluteSizeSpan my16Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 20));

        span.setSpan(my11Span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(my16Span, 1, str.indexOf("."), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 20)), str.indexOf(".") + 1, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }

    /**
     * Same sizes, flags and ranges as formatNowPrice2.
     */
    public static void formatNowPrice3(Context context, double price, TextView tv) {
        String str = yuan(price);
        int length = str.length();

        SpannableString span = new SpannableString(str);
        AbsoluteSizeSpan my11Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 12));
        AbsoluteSizeSpan my16Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 20));

        span.setSpan(my11Span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(my16Span, 1, str.indexOf("."), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 20)), str.indexOf(".") + 1, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }

    /**
     * Plain text with no spans; unlike yuan, this DecimalFormat uses the device's default locale,
     * so the decimal separator may not be ".". Rounding is half-even: 0.125 gives "¥0.12".
     */
    public static void formatPrice(double price, TextView tv) {
        String str = "¥" + new DecimalFormat("0.00").format(price);
        tv.setText(str);
    }


    /**
     * Symbol 10dp, whole part 16dp, fraction 11dp; the "." stays unspanned.
     */
    public static void formatNowPrice4(Context context, double price, TextView tv) {
        String str = yuan(price);
        SpannableString span = new SpannableString(str);
        AbsoluteSizeSpan my11Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 10));
        AbsoluteSizeSpan my17Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 16));
        AbsoluteSizeSpan my8Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 11));
        span.setSpan(my11Span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(my17Span, 1, str.indexOf("."), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(my8Span, str.indexOf(".") + 1, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(span);

    }


    /**
     * Symbol 10dp, whole part 16dp, and the last span starts at the "." itself rather than after
     * it, so for "¥12.50" the range [3,6) ".50" is 10dp and no character is left unspanned.
     */
    public static void formatNowPrice5(Context context, double price, TextView tv) {
        String str = yuan(price);

        SpannableString span = new SpannableString(str);
        AbsoluteSizeSpan my11Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 10));
        AbsoluteSizeSpan my17Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 16));
        AbsoluteSizeSpan my8Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 10));
        span.setSpan(my11Span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(my17Span, 1, str.indexOf("."), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(my8Span, str.indexOf("."), str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }

    /**
     * Symbol and fraction 12dp, whole part 18dp, "." unspanned.
     */
    public static void formatNowPrice6(Context context, double price, TextView tv) {
        String str = yuan(price);

        SpannableString span = new SpannableString(str);
        AbsoluteSizeSpan my11Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 12));
        AbsoluteSizeSpan my17Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 18));
        AbsoluteSizeSpan my8Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 12));
        span.setSpan(my11Span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(my17Span, 1, str.indexOf("."), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(my8Span, str.indexOf(".") + 1, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }

    /**
     * Symbol 14dp, whole part 22dp, fraction 15dp.
     */
    public static void formatNowPrice7(Context context, double price, TextView tv) {
        String str = yuan(price);

        SpannableString span = new SpannableString(str);
        AbsoluteSizeSpan my11Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 14));
        AbsoluteSizeSpan my17Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 22));
        AbsoluteSizeSpan my8Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 15));
        span.setSpan(my11Span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(my17Span, 1, str.indexOf("."), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(my8Span, str.indexOf(".") + 1, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }

    /**
     * 划掉 价格 格式化
     */
    public static void formatOldPrice(Context context, double oldprice, TextView tv) {
        // Symbol 10dp, whole part 12dp, fraction 10dp.
        String str = yuan(oldprice);

        SpannableString span = new SpannableString(str);
        AbsoluteSizeSpan my11Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 10));
        AbsoluteSizeSpan my12Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 12));
        span.setSpan(my11Span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(my12Span, 1, str.indexOf("."), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 10)), str.indexOf(".") + 1, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(span);
        // setFlags replaces every flag on the paint with STRIKE_THRU_TEXT_FLAG alone, which is why
        // anti-aliasing is turned back on right after; these flags stay on this TextView's paint
        // for any later text until something changes them.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv.getPaint().setAntiAlias(true);
    }

    /**
     * 划掉 价格 格式化
     */
    public static void formatOldPrice2(Context context, double oldprice, TextView tv) {

        // Symbol 9dp, whole part and fraction 10dp.
        String str = yuan(oldprice);

        SpannableString span = new SpannableString(str);
        AbsoluteSizeSpan my11Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 10));
        AbsoluteSizeSpan my9Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 9));
        span.setSpan(my9Span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(my11Span, 1, str.indexOf("."), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 10)), str.indexOf(".") + 1, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(span);
        // One setFlags call sets strike-through and anti-aliasing together and drops any other
        // paint flags, reaching the same paint state as formatOldPrice's two calls.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }


    /**
     * All three spanned ranges are 10dp, so only the unspanned "." can differ in size.
     */
    public static void formatOldPrice3(Context context, double oldprice, TextView tv) {
        String str = yuan(oldprice);

        SpannableString span = new SpannableString(str);
        AbsoluteSizeSpan my11Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 10));
        AbsoluteSizeSpan my9Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 9));
        span.setSpan(my11Span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 10)), 1, str.indexOf("."), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 10)), str.indexOf(".") + 1, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(span);
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Symbol and whole part 12dp, fraction 10dp.
     */
    public static void formatOldPrice4(Context context, double oldprice, TextView tv) {
        String str = yuan(oldprice);

        SpannableString span = new SpannableString(str);
        AbsoluteSizeSpan my11Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 12));
        AbsoluteSizeSpan my9Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 10));
        span.setSpan(my11Span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 12)), 1, str.indexOf("."), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(my9Span, str.indexOf(".") + 1, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(span);
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Symbol 9dp, whole part 10dp, fraction 8dp.
     */
    public static void formatOldPrice5(Context context, double oldprice, TextView tv) {
        String str = yuan(oldprice);

        SpannableString span = new SpannableString(str);
        AbsoluteSizeSpan my11Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 10));
        AbsoluteSizeSpan my8Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 8));
        AbsoluteSizeSpan my10Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 9));
        span.setSpan(my10Span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(my11Span, 1, str.indexOf("."), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(my8Span, str.indexOf(".") + 1, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(span);
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Symbol 11dp, whole part 16dp, fraction 11dp, with the same strike-through paint flags as the
     * old-price methods.
     */
    public static void formatPrice5( Context context, double oldprice, TextView tv) {
        String str = yuan(oldprice);

        SpannableString span = new SpannableString(str);
        AbsoluteSizeSpan my16Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 16));
        AbsoluteSizeSpan my11Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 11));
        AbsoluteSizeSpan my10Span = new AbsoluteSizeSpan(DensityUtil.getInstance().dip2px(context, 11));

        span.setSpan(my11Span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(my16Span, 1, str.indexOf("."), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(my10Span, str.indexOf(".") + 1, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(span);
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }


    /**
     * No currency symbol; default-locale separator and half-even rounding, so 1.5 gives "1.50" and
     * 0.125 gives "0.12".
     */
    public static String formatPrice(double price) {
        return new DecimalFormat("0.00").format(price);
    }

    /**
     * Rounds to a whole number half-even: 2.5 gives "2" and 3.5 gives "4".
     */
    public static String formatPrice2(double price) {
        return new DecimalFormat("0").format(price);
    }

    /**
     * 提供精确的加法运算。
     *
     * @param num1 被加数
     * @param num2 加数
     * @return 两个参数的和
     */
    public static double add(double num1, double num2) {
        // String.valueOf gives the shortest decimal that identifies the double, so 0.1 becomes
        // exactly 0.1 rather than its binary expansion and add(0.1, 0.2) returns 0.3; a NaN or
        // infinite argument makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(String.valueOf(num1));
        BigDecimal b2 = new BigDecimal(String.valueOf(num2));
        // The exact sum is rounded half-up to two places before converting back: add(1.004, 0.001)
        // is 1.005, which becomes 1.01.
        return b1.add(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param num1 被减数
     * @param num2 减数
     * @return 两个参数的差
     */
    public static double sub(double num1, double num2) {
        BigDecimal b1 = new BigDecimal(String.valueOf(num1));
        BigDecimal b2 = new BigDecimal(String.valueOf(num2));
        // Same two-place half-up rounding: sub(1.0, 0.005) is 0.995, which becomes 1.00 and
        // returns 1.0.
        return b1.subtract(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param num1 被乘数
     * @param num2 乘数
     * @return 两个参数的积
     */
    public static double mul(double num1, double num2) {
        BigDecimal b1 = new BigDecimal(String.valueOf(num1));
        BigDecimal b2 = new BigDecimal(String.valueOf(num2));
        // Only two places survive: mul(0.333, 3) is 0.999, returned as 1.0, and mul(2.5, 0.01) is
        // 0.025, returned as 0.03.
        return b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 整数（精确到千分位）时返回整数形式，否则保留两位小数
     */
    public static String getDoubleString(double number) {
        // The cast binds before the multiply, so the left side is ((int) number) * 1000 while the
        // right truncates number * 1000; they match only when the fraction is under 0.001 in
        // magnitude. 3.0004 gives 3000 on both sides and returns "3", while 3.5 gives 3000 against
        // 3500 and returns "3.50". Both casts truncate toward zero, so -2.0005 returns "-2".
        return (int) number * 1000 == (int) (number * 1000) ?
                String.valueOf((int) number) :
                new DecimalFormat("######0.00").format(number);
    }
}
