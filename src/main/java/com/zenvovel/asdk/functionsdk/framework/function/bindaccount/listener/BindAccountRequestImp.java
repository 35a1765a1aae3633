/*
 * Wraps another BindAccountRequestListener, logs each outcome and passes it on with the same
 * scene. A null success result is sent on as a failure instead.
 */
package com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.BindAccountResult;
import com.zenvovel.asdk.plugins.core.net.PluginCodeSet;

public class BindAccountRequestImp implements BindAccountRequestListener {


    /**
     * Set once in the constructor. Every callback ends in a call on this listener, so it receives
     * each outcome exactly once.
     */
    BindAccountRequestListener bindAccountRequestListener;

    public BindAccountRequestImp(BindAccountRequestListener bindAccountRequestListener) {
        this.bindAccountRequestListener = bindAccountRequestListener;
    }

    @Override
    public void onSuccess(int scene, BindAccountResult bindAccountResult) {
        // A null result reaches the wrapped listener as a failure.
        if (bindAccountResult == null) {
            LogUtils.e("bindAccountResult is null,return");
            bindAccountRequestListener.onFail(scene, PluginCodeSet.BindAccount.RESULT_NULL_ERROR, PluginCodeSet.BindAccount.MSG_RESULT_NULL);
        } else {
            LogUtils.e(bindAccountResult.toString());
            bindAccountRequestListener.onSuccess(scene, bindAccountResult);
        }
    }

    /**
     * Failures pass through unchanged, with the same scene, code and message. Only the log line is
     * added.
     */
    @Override
    public void onFail(int scene, int code, String msg) {
        LogUtils.e("errorCode:" + code + "msg:" + msg);
        bindAccountRequestListener.onFail(scene, code, msg);
    }
}
