/*
 * Holds an ad error as four strings, built through the nested Builder and read through getters
 * only. Two hold the error code and message, and two hold platformCode and platformMsg.
 */
package com.zenvovel.asdk.adsdk.framework.entity;

/**
 * 广告错误信息
 */

public class AAdError {
    private String code;
    private String msg;
    private String platformCode;
    private String platformMsg;

    /**
     * Private, so instances come only from Builder.build(). It copies the builder's current
     * values, so later builder calls do not change an error already built.
     */
    private AAdError(Builder builder) {
        code = builder.code;
        msg = builder.msg;
        platformCode = builder.platformCode;
        platformMsg = builder.platformMsg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformMsg() {
        return platformMsg;
    }

    /**
     * Any field never set prints as the text null inside its quotes, for example code='null'.
     */
    @Override
    public String toString() {
        return "AAdError{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", platformCode='" + platformCode + '\'' +
                ", platformMsg='" + platformMsg + '\'' +
                '}';
    }

    public static final class Builder {
        private String code;
        private String msg;
        private String platformCode;
        private String platformMsg;

        public Builder() {
        }

        public Builder code(String val) {
            code = val;
            return this;
        }

        public Builder msg(String val) {
            msg = val;
            return this;
        }

        public Builder platformCode(String val) {
            platformCode = val;
            return this;
        }

        public Builder platformMsg(String val) {
            platformMsg = val;
            return this;
        }

        public AAdError build() {
            return new AAdError(this);
        }
    }
}
