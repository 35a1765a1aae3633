/*
 * Reads device and app details from the AppMsgHelper singleton once, in the constructor, and
 * exposes them read-only through getters. Each value is taken when the instance is built, so a
 * DeviceInfo made before a helper value changes keeps the earlier value. A new instance is needed
 * to pick up the change.
 */
package com.zenvovel.asdk.track.entity.sdk;

import com.zenvovel.asdk.core.common.AppMsgHelper;

/**
 * 设备信息，构造时从 AppMsgHelper 读取；只随激活与启动事件上报
 */
public class DeviceInfo {
    //包名
    private String packageName;
    //操作系统
    private int osPlatform;
    //操作系统版本号
    private String osVersion;
    //手机 mac
    private String mac;
    //安卓 id
    private String androidId;
    //设备制造商
    private String deviceBrand;
    //手机型号
    private String deviceModel;
    //是否是平板电脑：1 是，0 否
    private int tablet;
    //时区名称
    private String timezone;
    //IMEI1
    private String imei1;
    //IMEI2
    private String imei2;
    //oaid
    private String oaid;
    //app 版本
    private String appVersion;
    //sdk 版本
    private int sdkVersion;

    public DeviceInfo() {
        // Every field comes from this one helper instance, and no method other than the
        // constructor assigns any field.
        AppMsgHelper helper = AppMsgHelper.getInstance();
        packageName = helper.getPackageName();
        osPlatform = helper.getOsPlatform();
        osVersion = helper.getOsVersion();
        mac = helper.getMac();
        androidId = helper.getAndroidId();
        deviceBrand = helper.getDeviceBrand();
        // The helper's getter is named getDeviceMode, and its value is stored as deviceModel.
        deviceModel = helper.getDeviceMode();
        tablet = helper.getTablet();
        timezone = helper.getTimezone();
        // An instance built before AppActivity reports the READ_PHONE_STATE grant to the helper
        // keeps whatever IMEI values the helper returned at that time.
        imei1 = helper.getImei1();
        imei2 = helper.getImei2();
        oaid = helper.getOaid();
        appVersion = helper.getAppVersion();
        sdkVersion = helper.getSdkVersion();
    }

    public String getPackageName() {
        return packageName;
    }

    public int getOsPlatform() {
        return osPlatform;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getMac() {
        return mac;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public int getTablet() {
        return tablet;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getImei1() {
        return imei1;
    }

    public String getImei2() {
        return imei2;
    }

    public String getOaid() {
        return oaid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }
}
