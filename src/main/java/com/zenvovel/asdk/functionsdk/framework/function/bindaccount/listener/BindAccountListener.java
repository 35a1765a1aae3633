/*
 * Callback for a bind-account outcome: a failure carries a scene, a code and a message, and a
 * success carries the account info.
 */
package com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener;

import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.AccountInfo;

public interface BindAccountListener {
    void onFail(int scene, int code, String msg);

    void onSuccess(AccountInfo accountInfo);
}
