package com.example.framwork.utils;

import java.math.BigDecimal;

/**
 * Money arithmetic in decimal.
 */
public class ArithUtils {

    /**
     * The amount with two decimals, rounded half up: "12.5" gives "12.50". Text that is no number
     * gives "0.00".
     */
    public static String saveSecond(String value) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            amount = BigDecimal.ZERO;
        }
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
