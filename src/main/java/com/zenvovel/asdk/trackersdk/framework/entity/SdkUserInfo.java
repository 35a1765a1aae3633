/*
 * A mutable holder of the SDK uid and user name, built empty or with both values at once, and
 * changed later through setters.
 */
package com.zenvovel.asdk.trackersdk.framework.entity;

/**
 * SDK 用户信息
 */
public class SdkUserInfo {
    //sdk 用户唯一id
    private String uid;
    //sdk 用户名
    private String userName;

    public SdkUserInfo() {
    }

    public SdkUserInfo(String uid, String userName) {
        this.uid = uid;
        this.userName = userName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
