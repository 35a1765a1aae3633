/*
 * Reads the IMEI of SIM slots 0 and 1 through TelephonyManager after checking the phone-state
 * permission and the API level, and hands back a new map, or null as soon as any check or read
 * fails.
 */
package com.zenvovel.asdk.core.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.zenvovel.asdk.core.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 双卡设备的IMEI
 */
public class MultiImeiUtil {

    /**
     * 读取卡槽0和卡槽1的IMEI，键为 "IMEI1"、"IMEI2"。
     * 无 READ_PHONE_STATE 权限、系统低于6.0、没有TelephonyManager或读取失败时返回null。
     */
    @SuppressLint("MissingPermission")
    public static Map<String, String> getMultImei(Context context) {
        if (!DeviceInfoUtil.checkPermissions(context, "android.permission.READ_PHONE_STATE")) {
            LogUtils.e("getMultImei-> no android.permission.READ_PHONE_STATE");
            return null;
        }
        // The per-slot getters used below need API 23, so older systems stop here before the
        // service is fetched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return null;
        }
        try {
            Map<String, String> map = new HashMap<>();
            // 8.0起用getImei(slot)，之前用getDeviceId(slot)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // getImei can return null for a slot with no value, so a non-null map may still
                // hold null under either key, and callers need to check each entry.
                map.put("IMEI1", tm.getImei(0));
                map.put("IMEI2", tm.getImei(1));
            } else {
                map.put("IMEI1", tm.getDeviceId(0));
                map.put("IMEI2", tm.getDeviceId(1));
            }
            return map;
        } catch (Exception e) {
            // 10.0起普通应用无权读取IMEI，会抛SecurityException
            LogUtils.e("getMultImei fail:" + e.getMessage());
            return null;
        }
    }
}
