package com.zenvovel.asdk.track.common;

import com.zenvovel.asdk.core.net.NetHelper;

/**
 * 数据上报接口地址，基于 NetHelper 的 tracker base url（以 "/" 结尾）
 */
public class UrlHelper {

    /**
     * 上报初始化，获取 Report-Token
     */
    public static String reportInit() {
        return NetHelper.getInstance().getTrackerBaseUrl() + "report/init";
    }

    /**
     * 事件批量上报
     */
    public static String collection() {
        return NetHelper.getInstance().getTrackerBaseUrl() + "report/collection";
    }
}
