/*
 * Request data for api/init; an instance initializer copies app and device identifiers out of the
 * AppParamsHelper and AppMsgHelper singletons each time an InitInfo is created.
 */
package com.zenvovel.asdk.core.net.init;

import com.zenvovel.asdk.core.common.AppMsgHelper;
import com.zenvovel.asdk.core.common.AppParamsHelper;

/**
 * api/init 请求信息
 */
public class InitInfo {

    /**
     * All fields are copied from AppParamsHelper and AppMsgHelper at construction, so both must be
     * initialised first.
     */
    private int app_id;
    private int sub_app_id;
    private int channel_id;
    private String install_id;
    private String device_id;
    private String device_oaid;
    private int os_platform;
    private String os_version;
    private String package_name;
    private String app_version;

    {
        // This runs for every new instance before any constructor body, so the values are a
        // snapshot, and later changes in the helpers only show in a newly created InitInfo.
        app_id = AppParamsHelper.getInstance().getAppId();
        sub_app_id = AppParamsHelper.getInstance().getSubAppId();
        channel_id = AppParamsHelper.getInstance().getChannel();
        install_id = AppMsgHelper.getInstance().getInstallId();
        device_id = AppMsgHelper.getInstance().getDeviceId();
        device_oaid = AppMsgHelper.getInstance().getOaid();
        os_platform = AppMsgHelper.getInstance().getOsPlatform();
        os_version = AppMsgHelper.getInstance().getOsVersion();
        package_name = AppMsgHelper.getInstance().getPackageName();
        app_version = AppMsgHelper.getInstance().getAppVersion();
    }
}
