/*
 * Holds string constants for configuration key names; the app-info group uses the same names as
 * the AppParamsHelper fields, such as appId and subPackId, while the others name flags, parameter
 * groups and a class name.
 */
package com.zenvovel.asdk.core.common;

public class ConfigParamKey {

    /**
     * Each value is a case-sensitive literal, so renaming one changes the key text wherever the
     * constant is used.
     */
    public static final String APP_INFO = "appInfo";
    public static final String APP_ID = "appId";
    public static final String SUB_APP_ID = "subAppId";
    public static final String SUB_PACK_ID = "subPackId";
    public static final String CHANNEL = "channel";
    public static final String APP_KEY = "appKey";
    public static final String ANALYTIC_CHANNEL = "analyticChannel";
    public static final String DEBUG = "debug";
    public static final String LOG_DEBUG = "logDebug";

    public static final String NEED_INIT_CORE = "needInitCore";

    public static final String AD_EVENT_SWITCH = "adEventSwitch";
    public static final String AD_PARAMS = "adParams";
    public static final String CHANNEL_PARAMS = "channelParams";
    public static final String TRACKER_PARAMS = "trackerParams";
    public static final String FUNCTION_PARAMS = "functionParams";

    public static final String CLASS_NAME = "className";

}
