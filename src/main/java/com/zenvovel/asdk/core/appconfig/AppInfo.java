/*
 * Plain bean for the appInfo block of the configuration, filled by Gson in
 * AppConfigUtils.getAppConfig. Its field initializers give the defaults for keys missing from the
 * JSON: logDebug false and analyticChannel -1. The other fields take Java's zero values (false, 0
 * and null).
 */
package com.zenvovel.asdk.core.appconfig;

/**
 * @Descrip：应用信息
 */
public class AppInfo {

    /**
     * debug模式 True:debug,False:release
     */
    private boolean debug;
    /**
     * 日志开关 True:debug,False:release
     */
    private boolean logDebug = false;
    /**
     * 渠道
     */
    private int channel;
    /**
     * 子appId
     */
    private int subAppId;

    /**
     * 统计渠道
     */
    private int analyticChannel = -1;

    /**
     * Has no initializer, so it stays null when the JSON lacks the key.
     */
    private String subPackId;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isLogDebug() {
        return logDebug;
    }

    public void setLogDebug(boolean logDebug) {
        this.logDebug = logDebug;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getSubAppId() {
        return subAppId;
    }

    public void setSubAppId(int subAppId) {
        this.subAppId = subAppId;
    }

    public int getAnalyticChannel() {
        return analyticChannel;
    }

    public void setAnalyticChannel(int analyticChannel) {
        this.analyticChannel = analyticChannel;
    }

    public String getSubPackId() {
        return subPackId;
    }

    public void setSubPackId(String subPackId) {
        this.subPackId = subPackId;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "debug=" + debug +
                ", logDebug=" + logDebug +
                ", channel=" + channel +
                ", subAppId=" + subAppId +
                ", analyticChannel=" + analyticChannel +
                '}';
    }
}
