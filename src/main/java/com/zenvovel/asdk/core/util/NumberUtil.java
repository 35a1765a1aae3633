/*
 * Converts strings to numbers without throwing. parseIntegerObject and parseLongObject return null
 * for empty or malformed text, and parseInteger builds on parseIntegerObject to turn that null
 * into 0.
 */
package com.zenvovel.asdk.core.util;

import android.text.TextUtils;

/**
 * 字符串转数字，解析失败不抛异常
 */
public class NumberUtil {

    /**
     * 空或非法时返回0
     */
    public static int parseInteger(String value) {
        Integer result = parseIntegerObject(value);
        return result == null ? 0 : result;
    }

    /**
     * 空或非法时返回null
     */
    public static Integer parseIntegerObject(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            // Whitespace is trimmed first, so " 42 " parses to 42, while text outside the int
            // range, such as "3000000000", throws and yields null.
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 空或非法时返回null
     */
    public static Long parseLongObject(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
