/*
 * Request data for a bind: the authorization code and social channel, plus a token that can be set
 * after construction.
 */
package com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity;

public class BindAccountInfo {

    private String auth_code;

    private String token;

    private int social_channel;

    public BindAccountInfo(String auth_code, int social_channel) {
        this.auth_code = auth_code;
        this.social_channel = social_channel;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public int getSocial_channel() {
        return social_channel;
    }

    /**
     * The token is the only field that can change after construction.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
