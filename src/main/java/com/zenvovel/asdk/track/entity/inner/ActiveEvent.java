/*
 * Activation event carrying device data. Both constructors mark the source as SDK, and mergeDevice
 * then fills every device field from a DeviceInfo. The no-arg constructor uses "activation" as
 * both type and name. The protected one lets a subclass reuse the same device fields under another
 * type and name.
 */
package com.zenvovel.asdk.track.entity.inner;

import com.zenvovel.asdk.track.entity.sdk.DeviceInfo;

/**
 * Description: 激活事件，每个安装只上报一次，带设备信息
 */
public class ActiveEvent extends BaseEvent {
    /**
     * 包名
     */
    private String package_name;
    /**
     * 操作系统
     */
    private Integer os_platform;
    /**
     * 操作系统版本号
     */
    private String os_version;
    /**
     * 手机 mac
     */
    private String device_mac;
    /**
     * 安卓 id
     */
    private String device_android_id;
    /**
     * 设备制造商
     */
    private String device_brand;
    /**
     * 手机型号
     */
    private String device_model;
    /**
     * 是否是平板电脑
     */
    private Integer device_tablet;
    /**
     * 时区名称
     */
    private String timezone;
    /**
     * IMEI1 / IMEI2
     */
    private String device_imei1;
    private String device_imei2;
    /**
     * oaid
     */
    private String device_oaid;
    /**
     * app 版本
     */
    private String app_version;
    /**
     * sdk 版本
     */
    private Integer sdk_version;

    public ActiveEvent() {
        this("activation", "activation");
    }

    /**
     * 启动事件（StartEvent）带同样的设备信息
     */
    protected ActiveEvent(String event_type, String event_name) {
        super(event_type, event_name);
        // Set in the shared constructor, so subclasses also get the SDK source without setting it
        // themselves.
        setEvent_source(EVENT_SOURCE_SDK);
    }

    /**
     * deviceInfo must be non-null. All fourteen device fields are overwritten, so a second call
     * keeps only the newer values, and a null getter result clears an earlier value.
     */
    public void mergeDevice(DeviceInfo deviceInfo) {
        this.package_name = deviceInfo.getPackageName();
        this.os_platform = deviceInfo.getOsPlatform();
        this.os_version = deviceInfo.getOsVersion();
        this.device_mac = deviceInfo.getMac();
        this.device_android_id = deviceInfo.getAndroidId();
        this.device_brand = deviceInfo.getDeviceBrand();
        this.device_model = deviceInfo.getDeviceModel();
        this.device_tablet = deviceInfo.getTablet();
        this.timezone = deviceInfo.getTimezone();
        this.device_imei1 = deviceInfo.getImei1();
        this.device_imei2 = deviceInfo.getImei2();
        this.device_oaid = deviceInfo.getOaid();
        this.app_version = deviceInfo.getAppVersion();
        this.sdk_version = deviceInfo.getSdkVersion();
    }
}
