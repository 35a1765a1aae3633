/*
 * Reads device and app facts from Android system services, settings, network interfaces and sysfs
 * files, returning "" (DEFAULT) on most failure paths. getDeviceId tries sources in priority
 * order: IMEI (when allowed), OAID, Android ID, then MAC. getMac itself tries WifiManager, then
 * the wlan0 NetworkInterface, then sysfs files. checkPermissions guards the permission-dependent
 * reads; getNetworkType returns text labels that AppMsgHelper maps to numbers; version name and
 * code come from the app's own PackageInfo.
 */
package com.zenvovel.asdk.core.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.zenvovel.asdk.core.msa.MiitHelper;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class DeviceInfoUtil {

    /**
     * The empty string is the "no value" marker; callers test results with TextUtils.isEmpty.
     */
    public static final String DEFAULT = "";

    /**
     * 检测权限
     *
     * @param context
     * @param permission
     * @return
     */
    public static boolean checkPermissions(Context context, String permission) {
        boolean hasPermission = false;
        // A null context yields false rather than an exception.
        if (context == null) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            try {
                // Checks the permission for this app's own package; any exception thrown here
                // counts as not granted.
                int ret = packageManager.checkPermission(permission, context.getPackageName());
                hasPermission = ret == PackageManager.PERMISSION_GRANTED;
            } catch (Exception e) {
                // 检测失败视为无权限
            }
        }
        return hasPermission;
    }


    /**
     * 获取设备id
     *
     * @param context
     * @return
     */
    public static String getDeviceId(Context context, boolean hardwareIdSwitch) {
        // Each step runs only if the previous result is empty or null. With the switch on and an
        // IMEI present, that IMEI wins; otherwise OAID, then Android ID, then MAC is tried, and if
        // all are empty the result is getMac's "".
        String deviceId = DEFAULT;
        if (hardwareIdSwitch) {
            deviceId = getImei(context);
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = MiitHelper.getInstance().getOaid();
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getAndroidId(context);
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getMac(context);
        }
        return deviceId;
    }

    /**
     * Overload that always allows the IMEI step.
     */
    public static String getDeviceId(Context context) {
        return getDeviceId(context, true);
    }

    /**
     * 通过 TelephonyManager 获取 IMEI
     * 获取失败或以 00000000 开头时返回空字符串
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        String result = DEFAULT;
        if (context == null) {
            return result;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return result;
        }
        try {
            // A SecurityException or any other failure returns "" after a debug log with an empty
            // tag.
            result = tm.getDeviceId();
        } catch (Exception ex) {
            Log.d(DEFAULT, "IMEI,Permission fail");
            return DEFAULT;
        }
        if (!TextUtils.isEmpty(result)) {
            // An IMEI starting with eight zeros is treated as absent and reported as "".
            if (result.startsWith("00000000")) {
                return DEFAULT;
            }
        } else {
            result = DEFAULT;
        }
        return result;
    }

    /**
     * android id.
     *
     * @param context
     * @return
     */
    public static String getAndroidId(Context context) {
        if (context == null) {
            return DEFAULT;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A null or empty setting becomes "".
        if (TextUtils.isEmpty(androidId)) {
            androidId = DEFAULT;
        }
        return androidId;
    }

    /**
     * getMac
     *
     * @param context
     * @return
     */
    public static String getMac(Context context) {
        String mac = getMacByOld(context);
        // An empty result, or one starting with 02:00:00, is treated as unusable and the next
        // source is tried; after the third source the result is returned whatever it is.
        if (TextUtils.isEmpty(mac) || mac.startsWith("02:00:00")) {
            mac = getMacByNew();
        }
        if (TextUtils.isEmpty(mac) || mac.startsWith("02:00:00")) {
            mac = getMacByCmd();
        }
        return mac;
    }

    /**
     * getMacByOld
     * @param context
     * @return
     */
    private static String getMacByOld(Context context) {
        String macString = DEFAULT;
        if (context == null) {
            Log.e("A.CommonLib", "getMacByOld-> context is null");
            return macString;
        }
        try {
            String permission = "android.permission.ACCESS_WIFI_STATE";
            // Without ACCESS_WIFI_STATE the WifiManager path is skipped and "" is returned.
            if (!checkPermissions(context, permission)) {
                Log.e("A.CommonLib", "getMacByOld-> no" + permission);
                return macString;
            }
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifi == null || wifi.getConnectionInfo() == null) {
                return macString;
            }
            macString = wifi.getConnectionInfo().getMacAddress();
            if (TextUtils.isEmpty(macString)) {
                macString = DEFAULT;
            }
        } catch (Exception e) {
            Log.e("A.CommonLib", "getMacByOld-> Exception:" + e.getMessage());
            macString = DEFAULT;
        }
        return macString;
    }

    /**
     * getMacByNew
     * 读取 wlan0 网卡的硬件地址
     *
     * @return
     */
    private static String getMacByNew() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only an interface named wlan0 (case-insensitive) is used; if none exists the
                // loop ends and "" is returned.
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    // An interface without a hardware address ends the search at once.
                    return DEFAULT;
                }
                StringBuilder macBuilder = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two upper-case hex digits plus a colon, and the trailing
                    // colon is then removed: bytes {0x1A, 0x2B} give "1A:2B".
                    macBuilder.append(String.format("%02X:", b));
                }
                if (macBuilder.length() > 0) {
                    macBuilder.deleteCharAt(macBuilder.length() - 1);
                }
                return macBuilder.toString();
            }
        } catch (Exception e) {
            Log.e("A.CommonLib", "getMacByNew-> Exception:" + e.getMessage());

        }
        return DEFAULT;
    }

    /**
     * getMacByCmd
     *
     * @return
     */
    public static String getMacByCmd() {
        String macSerial = DEFAULT;
        String line;
        try {
            // Runs cat on the wlan0 sysfs address file and keeps the first output line, trimmed.
            Process process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            while (null != (line = input.readLine())) {
                if (line != null) {
                    macSerial = line.trim();// 去空格
                    break;
                }
            }
            input.close();
            process.destroy();
        } catch (Exception ex) {
            Log.e("A.CommonLib", "getMacByCmd-> Exception:" + ex.getMessage());
        }
        if (TextUtils.isEmpty(macSerial)) {
            // If that gave nothing, the eth0 address file is read and upper-cased, keeping the
            // first 17 characters, the length of six hex pairs with colons.
            macSerial = loadFileAsString("/sys/class/net/eth0/address");
            if (!TextUtils.isEmpty(macSerial)) {
                macSerial = macSerial.toUpperCase(Locale.getDefault()).substring(0, 17);
            }
        }
        if (TextUtils.isEmpty(macSerial)) {
            macSerial = DEFAULT;
        }
        return macSerial;
    }

    /**
     * 获取运营商名称
     *
     * @return
     */
    public static String getOperatorName(Context context) {
        String name = DEFAULT;
        // Requires READ_PHONE_STATE; a null context also fails this check, so the method then logs
        // and returns "".
        if (checkPermissions(context, "android.permission.READ_PHONE_STATE")) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // This is the operator name recorded for the SIM, not necessarily the network
            // currently in use.
            name = tm.getSimOperatorName();
            if (TextUtils.isEmpty(name)) {
                name = DEFAULT;
            }
        } else {
            Log.e("A.CommonLib", "getOperatorName-> no android.permission.READ_PHONE_STATE");

        }
        return name;
    }

    /**
     * getNetType
     *
     * @param context
     * @return
     */
    public static String getNetworkType(Context context) {
        // Requires a non-null context; the first call on it is getSystemService.
        ConnectivityManager connManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager == null) {
            return "NONE";
        }
        NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
        // No active network, or one that is not available, gives "NONE".
        if (activeNetInfo == null || !activeNetInfo.isAvailable()) {
            return "NONE";
        }
        // check if WIFI connected
        NetworkInfo wiFiNetInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wiFiNetInfo != null) {
            NetworkInfo.State wifiState = wiFiNetInfo.getState();
            if (wifiState != null
                    && (wifiState == NetworkInfo.State.CONNECTED
                    || wifiState == NetworkInfo.State.CONNECTING)) {
                return "WIFI";
            }
        }
        // not WIFI, get mobile data connection type
        TelephonyManager tm =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Telephony network codes are grouped into 2G, 3G and 4G, with LTE the only 4G code; every
        // other code, including NR and unknown, falls to "MOBILE".
        switch (tm.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return "MOBILE";
        }
    }

    /**
     * 判断当前设备是否tablet，tablet将返回true，
     * smartPhone返回false
     */
    public static boolean isTablet(Context context) {
        if (context == null) {
            return false;
        }
        // Masks the size bits of screenLayout: LARGE or XLARGE counts as a tablet, NORMAL and
        // SMALL do not.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * loadFileAsString
     *
     * @param fileName fileName
     * @return string
     */
    public static String loadFileAsString(String fileName) {
        // Returns null, not "", when the file cannot be read; otherwise the whole file is read in
        // 4096-character chunks until read returns -1.
        FileReader reader = null;
        String string = null;
        try {
            reader = new FileReader(fileName);
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[1024 * 4];
            int readLength = reader.read(buffer);
            while (readLength >= 0) {
                builder.append(buffer, 0, readLength);
                readLength = reader.read(buffer);
            }
            string = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return string;
    }

    /**
     * 软件版本名称
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        PackageInfo pi = getPackageInfo(context);
        // Returns "" when package info is unavailable; a present PackageInfo passes its
        // versionName through as is.
        return pi == null ? "" : pi.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo pi = getPackageInfo(context);
        // Returns 0 when package info is unavailable.
        return pi == null ? 0 : pi.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            if (context == null) {
                return null;
            }
            PackageManager pm = context.getPackageManager();
            // Flags 0 request only the basic fields; NameNotFoundException is printed and null is
            // returned.
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

}
