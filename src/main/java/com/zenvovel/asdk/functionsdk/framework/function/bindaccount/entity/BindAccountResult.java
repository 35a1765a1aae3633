/*
 * Immutable bind response holding the user id, channel openid, nickname, avatar, channel user JSON
 * and first-bind flag, with snake_case field names. It is built only through the nested Builder,
 * and unset fields stay null or false. It holds the same user fields as AccountInfo but no request
 * state or scene.
 */
package com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity;

import org.json.JSONObject;

public class BindAccountResult {

    private String user_id;
    private String openid;
    private String nickname;
    private String avatar;
    private JSONObject social_user;
    private boolean is_first_bind;

    /**
     * Copies the builder's values once, so later builder changes do not affect this instance.
     */
    private BindAccountResult(Builder builder) {
        this.user_id = builder.user_id;
        this.openid = builder.openid;
        this.nickname = builder.nickname;
        this.avatar = builder.avatar;
        this.social_user = builder.social_user;
        this.is_first_bind = builder.is_first_bind;
    }

    public String getUser_id() {
        return user_id;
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

    public JSONObject getSocial_user() {
        return social_user;
    }

    /**
     * The getter repeats the "is" prefix because the field itself is called is_first_bind.
     */
    public boolean isIs_first_bind() {
        return is_first_bind;
    }

    @Override
    public String toString() {
        return "BindAccountResult{" +
                "user_id='" + user_id + '\'' +
                ", openid='" + openid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", social_user=" + social_user +
                ", is_first_bind=" + is_first_bind +
                '}';
    }

    /**
     * Fluent setters return the builder; build() may be called repeatedly, each time creating a
     * new result from the current values.
     */
    public final static class Builder {
        private String user_id;
        private String openid;
        private String nickname;
        private String avatar;
        private JSONObject social_user;
        private boolean is_first_bind;

        public Builder() {
        }

        public Builder user_id(String val) {
            user_id = val;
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

        public Builder social_user(JSONObject val) {
            social_user = val;
            return this;
        }

        public Builder is_first_bind(boolean val) {
            is_first_bind = val;
            return this;
        }

        public BindAccountResult build() {
            return new BindAccountResult(this);
        }
    }
}
