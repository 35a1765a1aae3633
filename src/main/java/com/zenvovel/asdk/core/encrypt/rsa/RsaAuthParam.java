package com.zenvovel.asdk.core.encrypt.rsa;

/**
 * rsa认证参数: app id 与 app key 用 rsaPublicKey 加密后放入请求头 Authorization (see OkHttpUtil).
 */
public class RsaAuthParam {
    private String appId;
    private String appKey;
    /**
     * Base64 of the X.509 encoded RSA public key.
     */
    private String rsaPublicKey;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getRsaPublicKey() {
        return rsaPublicKey;
    }

    public void setRsaPublicKey(String rsaPublicKey) {
        this.rsaPublicKey = rsaPublicKey;
    }
}
