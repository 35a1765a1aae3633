package com.zenvovel.asdk.core.net;

import org.json.JSONObject;

/**
 * rsa认证请求的回调。Called on OkHttp's thread: onSuccess with the "data" object of the answer,
 * onFailure with the answer's code (non-zero), the HTTP status, or -1 for a network/parse failure.
 */
public interface RsaAuthHttpListener {
    void onSuccess(JSONObject jsonObject);

    void onFailure(int code, String msg);
}
