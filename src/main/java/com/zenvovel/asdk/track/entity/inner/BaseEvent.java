/*
 * Builds the common part of a tracking event: the caller supplies only the type and name, and the
 * constructor snapshots install, network, app and channel parameters, timestamps, a fresh event id
 * and the user agent from shared helper singletons. After construction, event_source is the only
 * field that can still change, through its setter.
 */
package com.zenvovel.asdk.track.entity.inner;

import com.zenvovel.asdk.core.common.AppMsgHelper;
import com.zenvovel.asdk.core.common.AppParamsHelper;
import com.zenvovel.asdk.core.net.NetHelper;
import com.zenvovel.asdk.track.common.IdGenerator;

public class BaseEvent {
    /**
     * These are the two candidate values for event_source, but this class never assigns either one
     * itself, so the field stays null until setEvent_source is called.
     */
    public static final String EVENT_SOURCE_SDK = "sdk";
    public static final String EVENT_SOURCE_GAME = "game";
    /**
     * 事件来源
     */
    private String event_source;
    /**
     * 事件所属种类
     */
    private String event_type;
    /**
     * 事件名称
     */
    private String event_name;
    /**
     * 安装ID
     */
    private String install_id;
    /**
     * 网络类型
     */
    private Integer network_type;
    /**
     * 运营商名称
     */
    private String network_operator;
    /**
     * 应用ID
     */
    private Integer app_id;
    /**
     * 子应用ID
     */
    private Integer sub_app_id;
    /**
     * 渠道ID
     */
    private Integer channel_id;
    /**
     * 分析渠道ID
     */
    private Integer app_analytic_channel;
    /**
     * 子包ID
     */
    private String app_sub_pack_id;
    /**
     * 事件发生时间(秒)
     */
    private Long event_time;
    /**
     * 事件发生时间(毫秒)
     */
    private Long event_mts;
    /**
     * 事件标志
     */
    private String event_id;
    /**
     * 设备UA
     */
    private String device_ua;

    /**
     * Each helper is read at construction time, so an event built before those helpers hold their
     * values carries whatever they return at that moment; nothing is refreshed later.
     */
    public BaseEvent(String event_type, String event_name) {
        this.event_type = event_type;
        this.event_name = event_name;
        this.install_id = AppMsgHelper.getInstance().getInstallId();
        this.network_type = AppMsgHelper.getInstance().getNetworkType();
        this.network_operator = AppMsgHelper.getInstance().getNetworkOperator();
        this.app_id = AppParamsHelper.getInstance().getAppId();
        this.sub_app_id = AppParamsHelper.getInstance().getSubAppId();
        this.channel_id = AppParamsHelper.getInstance().getChannel();
        this.app_analytic_channel = AppParamsHelper.getInstance().getAnalyticChannel();
        this.app_sub_pack_id = AppParamsHelper.getInstance().getSubPackId();
        // The two clock reads are separate calls, so the second and millisecond stamps can fall on
        // opposite sides of a second boundary: a first read of 1999 ms gives event_time 1, and a
        // second read of 2000 ms gives event_mts 2000.
        this.event_time = System.currentTimeMillis() / 1000;
        this.event_mts = System.currentTimeMillis();
        // A new id is drawn for each instance, so two events built from the same data still get
        // different ids.
        this.event_id = IdGenerator.nextEventId();
        this.device_ua = NetHelper.getInstance().getUserAgent();
    }

    public void setEvent_source(String event_source) {
        this.event_source = event_source;
    }
}
