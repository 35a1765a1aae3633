/*
 * Result callback for the init request: a parsed InitResult on success, or a code and a message on
 * failure.
 */
package com.zenvovel.asdk.core.net.init;

/**
 * api/init 请求结果回调
 */
public interface InitCallback {
    void onSuccess(InitResult initResult);

    void onFail(int code, String msg);
}
