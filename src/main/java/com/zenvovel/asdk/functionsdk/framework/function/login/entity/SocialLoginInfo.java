/*
 * Request body for a social login. The token is read from the function cache when the object is
 * created, while the auth code and the channel (1 or 2, per the constants) come from the
 * constructor.
 */
package com.zenvovel.asdk.functionsdk.framework.function.login.entity;

import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;

/**
 * 社交登录功能-社交登录 请求信息
 */
public class SocialLoginInfo {

    //微信
    public static final int SOCIAL_CHANNEL_WEI_XIN = 1;
    //微博
    public static final int SOCIAL_CHANNEL_WEI_BO = 2;

    private String token;
    private String auth_code;
    private int social_channel;

    {
        token = FunctionCacheHelper.getInstance().getToken();
    }

    public SocialLoginInfo(String authCode, int channel) {
        this.auth_code = authCode;
        this.social_channel = channel;
    }


}
