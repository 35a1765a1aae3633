/*
 * A mutable holder of the SDK user's uid and username, with a plain getter and setter for each.
 */
package com.zenvovel.asdk.track.entity.sdk;

/**
 * SDK 用户信息
 */
public class SdkInfo {
    //sdk 用户唯一id
    private String uid;
    //sdk 用户名
    private String username;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
