/*
 * Stores and reads simple values in one private SharedPreferences file. put picks the editor
 * method from the value's runtime type and get picks the getter from the default's type, so both
 * sides must use the same type for a given key.
 */
package com.zenvovel.asdk.core.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存取工具，值的类型由默认值(get)或存入的值(put)决定。
 * 支持String、Integer、Boolean、Float、Long，其他类型按toString存为String。
 */
public class SpUtils {

    private static final String FILE_NAME = "zenvovel_sdk_sp";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types are stored as their toString; a null value calls putString with null,
            // which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background; get sees the new value at once, but the write
        // can be lost if the process dies before it finishes.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            // If the key was stored as another type, for example a String, SharedPreferences
            // throws ClassCastException here instead of returning the default.
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or a type not listed above, reads the key as a String with a null
        // default, which matches how put stores unlisted types.
        return sp.getString(key, null);
    }
}
