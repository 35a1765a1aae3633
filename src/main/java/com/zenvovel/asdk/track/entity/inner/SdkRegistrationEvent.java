/*
 * An SDK-sourced registration event whose type and name are both "sdk_registration"; the uid and
 * username are filled in through setters after construction.
 */
package com.zenvovel.asdk.track.entity.inner;

/**
 * Description: SDK 注册
 */
public class SdkRegistrationEvent extends BaseEvent {
    /**
     * sdk 用户唯一id
     */
    private String uid;
    /**
     * sdk 用户名
     */
    private String username;

    public SdkRegistrationEvent() {
        super("sdk_registration", "sdk_registration");
        setEvent_source(EVENT_SOURCE_SDK);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
