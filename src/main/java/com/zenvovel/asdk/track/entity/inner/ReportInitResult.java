package com.zenvovel.asdk.track.entity.inner;

/**
 * Description: 上报初始化 返回信息，token 作为后续上报的 Report-Token
 */
public class ReportInitResult {
    private String token;

    public String getToken() {
        return token;
    }
}
