/*
 * Immutable result of a successful account bind, handed to bind listeners. It carries the request
 * state and channel scene, plus the user's platform id, channel openid, nickname, avatar, channel
 * user JSON and first-bind flag. Instances are created only through the nested Builder, whose
 * reqState value becomes state. Fields never set stay null, 0 or false.
 */
package com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity;

import org.json.JSONObject;

public class AccountInfo {

    /**
     * 绑定请求标识
     */
    private String state;
    /**
     * 绑定渠道
     */
    private int scene;


    private String userId;//游戏方平台 id
    private String openid;//渠道 openid
    private String nickname;//昵称
    private String avatar;//头像地址
    /**
     * The JSONObject reference is stored as given, so later changes made through another reference
     * show up in getSocialUser.
     */
    private JSONObject socialUser;   //渠道用户信息
    private boolean firstBind; //是否为第一次绑定

    /**
     * Private so that every instance goes through Builder.build().
     */
    private AccountInfo(Builder builder) {
        this.state = builder.reqState;
        this.scene = builder.scene;
        this.userId = builder.userId;
        this.openid = builder.openid;
        this.nickname = builder.nickname;
        this.avatar = builder.avatar;
        this.socialUser = builder.socialUser;
        this.firstBind = builder.firstBind;
    }

    public String getState() {
        return state;
    }

    public int getScene() {
        return scene;
    }

    public String getUserId() {
        return userId;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public JSONObject getSocialUser() {
        return socialUser;
    }

    public boolean isFirstBind() {
        return firstBind;
    }

    /**
     * Prints every field, including the whole channel user JSON.
     */
    @Override
    public String toString() {
        return "AccountInfo{" +
                "state='" + state + '\'' +
                ", scene=" + scene +
                ", userId='" + userId + '\'' +
                ", openid='" + openid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", socialUser=" + socialUser +
                ", firstBind=" + firstBind +
                '}';
    }

    /**
     * Each setter returns the builder for chaining; build() can be called more than once, and each
     * call creates a new AccountInfo from the current values.
     */
    public final static class Builder {
        private String reqState;
        private int scene;
        private String userId;//游戏方平台 id
        private String openid;//渠道 openid
        private String nickname;//昵称
        private String avatar;//头像地址
        private JSONObject socialUser;   //渠道用户信息
        private boolean firstBind; //是否为第一次绑定

        public Builder() {
        }

        /**
         * Named reqState here but exposed as getState on the built object.
         */
        public Builder reqState(String val) {
            reqState = val;
            return this;
        }

        public Builder scene(int val) {
            scene = val;
            return this;
        }

        public Builder userId(String val) {
            userId = val;
            return this;
        }

        public Builder openid(String val) {
            openid = val;
            return this;
        }

        public Builder nickname(String val) {
            nickname = val;
            return this;
        }

        public Builder avatar(String val) {
            avatar = val;
            return this;
        }

        public Builder socialUser(JSONObject val) {
            socialUser = val;
            return this;
        }

        public Builder firstBind(boolean val) {
            firstBind = val;
            return this;
        }

        public AccountInfo build() {
            return new AccountInfo(this);
        }
    }

}
