/*
 * Extends the shared game box request with device identifiers and the user ID. The superclass
 * initializer runs first and fills channel, platform and token. This class's initializer then
 * reads the OAID and IMEI from AppMsgHelper and the user ID from FunctionCacheHelper.
 */
package com.zenvovel.asdk.functionsdk.framework.function.gamebox.entity;

import android.text.TextUtils;

import com.zenvovel.asdk.core.common.AppMsgHelper;
import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;

/**
 * 鱼玩 游戏盒子 请求信息
 */
public class YuWanGameBoxInfo extends BaseGameBoxInfo {


    //:oaid,为空时传设备ID
    private String device_oaid;

    //:设备imei
    private String device_identity;

    //:用户ID
    private String media_user_id;

    {

        device_oaid = AppMsgHelper.getInstance().getOaid();
        // When the OAID is null or empty (TextUtils.isEmpty checks both), the device ID is stored
        // in its place, so this field can hold either kind of identifier.
        device_oaid = TextUtils.isEmpty(device_oaid) ? AppMsgHelper.getInstance().getDeviceId() : device_oaid;
        device_identity = AppMsgHelper.getInstance().getImei();
        media_user_id = FunctionCacheHelper.getInstance().getUserId();
    }

    public String getDevice_oaid() {
        return device_oaid;
    }

    public void setDevice_oaid(String device_oaid) {
        this.device_oaid = device_oaid;
    }

    public String getDevice_identity() {
        return device_identity;
    }

    public void setDevice_identity(String device_identity) {
        this.device_identity = device_identity;
    }

    public String getMedia_user_id() {
        return media_user_id;
    }

    public void setMedia_user_id(String media_user_id) {
        this.media_user_id = media_user_id;
    }

    @Override
    public String toString() {
        // Lists only the fields declared here; the inherited channel, platform and token do not
        // appear.
        return "YuWanGameBoxInfo{" +
                "device_oaid='" + device_oaid + '\'' +
                ", device_identity='" + device_identity + '\'' +
                ", media_user_id=" + media_user_id +
                '}';
    }

}
