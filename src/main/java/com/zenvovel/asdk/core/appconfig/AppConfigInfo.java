/*
 * Holds the parsed app configuration: a typed AppInfo plus the channel object and the tracker, ad
 * and function arrays, kept as raw org.json values. AppConfigUtils.getAppConfig fills it through
 * the setters. Any of the four param sections absent from the JSON stays null.
 */
package com.zenvovel.asdk.core.appconfig;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppConfigInfo {
    /**
     * 应用信息
     */
    private AppInfo appInfo;
    /**
     * 渠道参数
     */
    private JSONObject channelParams;
    /**
     * 统计参数
     */
    private JSONArray trackerParams;
    /**
     * 广告参数
     */
    private JSONArray adParams;
    /**
     * 功能参数
     */
    private JSONArray functionParams;

    /**
     * Getters return the stored objects themselves, so a caller that mutates a returned JSONObject
     * or JSONArray changes this config.
     */
    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public JSONObject getChannelParams() {
        return channelParams;
    }

    public void setChannelParams(JSONObject channelParams) {
        this.channelParams = channelParams;
    }

    public JSONArray getTrackerParams() {
        return trackerParams;
    }

    public void setTrackerParams(JSONArray trackerParams) {
        this.trackerParams = trackerParams;
    }

    public JSONArray getAdParams() {
        return adParams;
    }

    public void setAdParams(JSONArray adParams) {
        this.adParams = adParams;
    }

    public JSONArray getFunctionParams() {
        return functionParams;
    }

    public void setFunctionParams(JSONArray functionParams) {
        this.functionParams = functionParams;
    }

    @Override
    public String toString() {
        return "AppConfigInfo{" +
                "appInfo=" + appInfo +
                ", channelParams=" + channelParams +
                ", trackerParams=" + trackerParams +
                ", adParams=" + adParams +
                ", functionParams=" + functionParams +
                '}';
    }
}
