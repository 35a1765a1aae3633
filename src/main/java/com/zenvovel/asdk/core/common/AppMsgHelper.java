/*
 * Collects app and device attributes for the SDK in one process-wide singleton: package, install
 * id, OS version, identifiers (IMEI, Android ID, MAC, OAID), network type, operator, timezone and
 * app version. Most getters compute a value on first call by delegating to DeviceInfoUtil,
 * InstallationUtils, MultiImeiUtil or MiitHelper, then cache it in a field. The Android-ID, MAC
 * and device-id getters use double-checked locking on the instance monitor, the same monitor
 * initImei1And2 holds. init(Context) must run before any context-dependent getter, or those
 * getters pass a null context on. hardwareIdSwitch decides whether IMEI values are returned and
 * whether IMEI is tried for the device id.
 */
package com.zenvovel.asdk.core.common;

import android.content.Context;
import android.os.Build;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.msa.MiitHelper;

import java.util.Map;
import java.util.TimeZone;

public class AppMsgHelper {
    /**
     * Set by init; every lookup that needs a Context receives this one, and values already cached
     * are not recomputed when it changes.
     */
    private Context context;

    private String deviceId;
    private String mac;
    private String androidId;
    private String imei;
    /**
     * -1 means not computed yet; getTablet replaces it with 1 or 0 and never resets it.
     */
    private int tablet = -1;
    /**
     * Overwritten on every getNetworkType call, so it only holds the last mapping and is never
     * used as a cache.
     */
    private int networkType = -1;
    private String networkOperator;
    private String timezone;

    private String imei1;
    private String imei2;

    private String versionName;
    /**
     * -1 means not read yet; a failed lookup yields 0, which is cached like any real code.
     */
    private int versionCode = -1;

    private String osVersion;
    private String installId;
    private String packageName;

    /**
     * 是否需要上传硬件相关信息开关
     */
    public boolean hardwareIdSwitch = true;

    private AppMsgHelper() {

    }

    /**
     * Holder idiom: the instance is built the first time getInstance touches this class, and the
     * JVM initializes the class only once.
     */
    private static final class AppMsgHelperHolder {
        private static final AppMsgHelper instance = new AppMsgHelper();
    }

    public static AppMsgHelper getInstance() {
        return AppMsgHelperHolder.instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * 安装id
     *
     * @return
     */
    public String getInstallId() {
        // InstallationUtils persists the id, so the value stays the same across launches, not just
        // within this process.
        if (installId == null) {
            installId = InstallationUtils.getInstallId(context);
        }
        return installId;
    }


    public String getPackageName() {
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    /**
     * 操作系统
     *
     * @return
     */
    public int getOsPlatform() {
        // Returns the constant 1 as the platform code with no lookup.
        return 1;
    }

    /**
     * 操作系统版本号
     *
     * @return
     */
    public String getOsVersion() {
        if (osVersion == null) {
            osVersion = Build.VERSION.RELEASE;
        }
        return osVersion;
    }

    /**
     * 手机 mac
     *
     * @return
     */
    public String getMac() {
        // The outer test skips the lock once a value is cached; the inner test under the lock
        // keeps two threads from both running the MAC lookup.
        if (mac == null) {
            synchronized (this) {
                if (mac == null) {
                    mac = DeviceInfoUtil.getMac(context);
                }
            }
        }
        return mac;
    }

    /**
     * 设备 id
     *
     * @return
     */
    public String getDeviceId() {
        if (deviceId == null) {
            synchronized (this) {
                if (deviceId == null) {
                    // The switch is read only on this first computation; changing hardwareIdSwitch
                    // later does not alter a device id that is already cached.
                    deviceId = DeviceInfoUtil.getDeviceId(context, hardwareIdSwitch);
                }
            }
        }
        return deviceId;
    }

    /**
     * 获得 READ_PHONE_STATE 权限后读取设备 id 与 imei
     */
    public void onPermissionReadPhoneStateGranted() {
        // Logs the cached id before the refresh below; it is null if getDeviceId has not run yet.
        LogUtils.e("deviceId:" + this.deviceId);
        // getDeviceId and getImei only fetch when their field is still null, so a value cached
        // before the grant (an empty string, for example) is kept; initImei1And2 is called
        // directly, so both IMEI slots are read again.
        getDeviceId();
        getImei();
        initImei1And2();
    }

    /**
     * 安卓 id
     *
     * @return
     */
    public String getAndroidId() {
        if (androidId == null) {
            synchronized (this) {
                if (androidId == null) {
                    androidId = DeviceInfoUtil.getAndroidId(context);
                }
            }
        }
        return androidId;
    }

    /**
     * 设备制造商
     *
     * @return
     */
    public String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 手机型号
     *
     * @return
     */
    public String getDeviceMode() {
        return Build.MODEL;
    }

    /**
     * 手机 imei
     *
     * @return
     */
    public String getImei() {
        // With the switch off this returns "" without reading or clearing the cached imei, so
        // turning the switch back on returns the earlier cached value.
        if (hardwareIdSwitch) {
            if (imei == null) {
                imei = DeviceInfoUtil.getImei(context);
            }
            return imei;
        } else {
            return "";
        }
    }

    /**
     * 是否是平板电脑
     *
     * @return
     */
    public int getTablet() {
        if (tablet == -1) {
            tablet = DeviceInfoUtil.isTablet(context) ? 1 : 0;
        }
        return tablet;
    }

    /**
     * 手机网络状态
     *
     * @return
     */
    public int getNetworkType() {
        // Not cached: each call queries connectivity again, so the result follows network changes.
        // "WIFI" maps to 4 and "4G" to 3; "NONE", "MOBILE" and any unknown label all map to 0.
        switch (DeviceInfoUtil.getNetworkType(context)) {
            case "NONE":
                networkType = 0;
                break;
            case "MOBILE":
                networkType = 0;
                break;
            case "2G":
                networkType = 1;
                break;
            case "3G":
                networkType = 2;
                break;
            case "4G":
                networkType = 3;
                break;
            case "WIFI":
                networkType = 4;
                break;
            default:
                networkType = 0;
                break;
        }
        return networkType;
    }

    /**
     * 运营商名称
     *
     * @return
     */
    public String getNetworkOperator() {
        if (networkOperator == null) {
            networkOperator = DeviceInfoUtil.getOperatorName(context);
        }
        return networkOperator;
    }

    /**
     * 时区名称
     *
     * @return
     */
    public String getTimezone() {
        if (timezone == null) {
            // Display name of the default zone in the default locale, cached on first call, so a
            // later zone change on the device is not reflected.
            timezone = TimeZone.getDefault().getDisplayName();
        }
        return timezone;
    }


    /**
     * get IMEI1
     *
     * @return
     */
    public String getImei1() {
        if (hardwareIdSwitch) {
            if (imei1 == null) {
                // initImei1And2 leaves both fields non-null (empty when missing), so this lookup
                // normally runs once per process.
                initImei1And2();
            }
            return imei1;
        } else {
            return "";
        }
    }

    /**
     * get IMEI2
     *
     * @return
     */
    public String getImei2() {
        if (hardwareIdSwitch) {
            if (imei2 == null) {
                initImei1And2();
            }
            return imei2;
        } else {
            return "";
        }
    }

    /**
     * A null map or a missing key ends as "", so getImei1 and getImei2 never return null. When the
     * map is null, earlier non-null values are kept: a cached imei1 of "abc" survives a null map
     * unchanged.
     */
    private synchronized void initImei1And2() {
        Map<String, String> multImeiMap = MultiImeiUtil.getMultImei(context);
        if (null != multImeiMap) {
            imei1 = multImeiMap.get("IMEI1");
            imei2 = multImeiMap.get("IMEI2");
        }
        if (null == imei1) {
            imei1 = "";
        }
        if (null == imei2) {
            imei2 = "";
        }
    }

    /**
     * oaid
     *
     * @return
     */
    public String getOaid() {
        // Not cached here; each call asks MiitHelper again.
        return MiitHelper.getInstance().getOaid();
    }


    /**
     * 版本号
     *
     * @return
     */
    public String getVersionName() {
        if (versionName == null) {
            versionName = DeviceInfoUtil.getVersionName(context);
        }
        return versionName;
    }

    /**
     * 版本号
     *
     * @return
     */
    public int getVersionCode() {
        if (versionCode == -1) {
            versionCode = DeviceInfoUtil.getVersionCode(context);
        }
        return versionCode;
    }

    /**
     * app 版本
     *
     * @return
     */
    public String getAppVersion() {
        // Joins name and code with an underscore: versionName "1.2.0" and versionCode 12 give
        // "1.2.0_12".
        return getVersionName() + "_" + getVersionCode();
    }

    /**
     * sdk 版本
     *
     * @return
     */
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public boolean isHardwareIdSwitch() {
        return hardwareIdSwitch;
    }

    /**
     * Takes effect at once for getImei, getImei1 and getImei2, but affects the device id only if
     * it has not been cached yet.
     */
    public void setHardwareIdSwitch(boolean hardwareIdSwitch) {
        this.hardwareIdSwitch = hardwareIdSwitch;
    }

}
