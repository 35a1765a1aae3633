/*
 * An SDK-sourced login event whose type and name are both "sdk_login"; the uid and username are
 * filled in through setters after construction.
 */
package com.zenvovel.asdk.track.entity.inner;

/**
 * Description: SDK 登录
 */
public class SdkLoginEvent extends BaseEvent {
    /**
     * sdk 用户唯一id
     */
    private String uid;
    /**
     * sdk 用户名
     */
    private String username;

    public SdkLoginEvent() {
        super("sdk_login", "sdk_login");
        setEvent_source(EVENT_SOURCE_SDK);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
