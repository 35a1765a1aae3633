/*
 * Typed reads from a String-keyed object map, all going through getValue, so a null map or a null
 * key reads the same as a missing entry; getInt is getInteger with null turned into 0, and getStr
 * turns any present value into its text form.
 */
package com.zenvovel.asdk.core.common;

import android.text.TextUtils;

import java.util.Map;

/**
 * 从 Map<String,Object> 中按类型取值。map为null、key不存在或类型无法转换时返回默认值：
 * getInt为0，getInteger和getStr为null，getBoolean为传入的默认值。
 * 数字可以是任意Number或数字字符串。
 */
public class MapWrapper {

    public static String getStr(String key, Map<String, Object> map) {
        Object value = getValue(key, map);
        return value == null ? null : String.valueOf(value);
    }

    public static int getInt(String key, Map<String, Object> map) {
        Integer value = getInteger(key, map);
        return value == null ? 0 : value;
    }

    public static Integer getInteger(String key, Map<String, Object> map) {
        Object value = getValue(key, map);
        if (value instanceof Number) {
            // Any Number is narrowed by intValue, so fractions are cut toward zero, for example
            // 2.7 gives 2 and -2.7 gives -2.
            return ((Number) value).intValue();
        }
        // An empty string skips parsing and gives null; other strings go through Double, so " 6.9
        // " is trimmed, parsed as 6.9 and cut to 6, while "abc" lands in the catch and gives null.
        if (value instanceof String && !TextUtils.isEmpty((String) value)) {
            try {
                // 允许 "6" 和 "6.0" 两种写法
                return Double.valueOf(((String) value).trim()).intValue();
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static boolean getBoolean(String key, Map<String, Object> map, boolean defaultValue) {
        Object value = getValue(key, map);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Only "true" or "false" in any letter case are read; other strings such as "1" or "yes",
        // and any non-String, non-Boolean value, fall through to defaultValue.
        if (value instanceof String) {
            if ("true".equalsIgnoreCase((String) value)) {
                return true;
            }
            if ("false".equalsIgnoreCase((String) value)) {
                return false;
            }
        }
        return defaultValue;
    }

    private static Object getValue(String key, Map<String, Object> map) {
        if (map == null || key == null) {
            return null;
        }
        return map.get(key);
    }
}
