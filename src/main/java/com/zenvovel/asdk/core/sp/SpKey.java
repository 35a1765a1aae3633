/*
 * String keys under which the SDK stores its login account, password, tracker activation flag,
 * phone system type and install id.
 */
package com.zenvovel.asdk.core.sp;

/**
 * @desc SharedPreferences存储常量
 */

public class SpKey {

    public static final String ZENVOVEL_SDK_LOGIN_ACCOUNT = "zenvovel_sdk_login_account";
    public static final String ZENVOVEL_SDK_LOGIN_PWD = "zenvovel_sdk_login_pwd";
    public static final String ZENVOVEL_TRACKER_ACTIVATED = "zenvovel_tracker_activated";
    public static final String PHONE_SYSTEM = "phone_system_type";
    public static final String APP_INSTALL_ID = "install_id";
}
