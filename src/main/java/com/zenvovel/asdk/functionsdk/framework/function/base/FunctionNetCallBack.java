/*
 * Reports a network check's outcome: plain success, or an error code and message.
 */
package com.zenvovel.asdk.functionsdk.framework.function.base;

/**
 * 网络请求回调
 **/
public interface FunctionNetCallBack {

    void onSuccess();

    void onFail(int errCode, String msg);
}
