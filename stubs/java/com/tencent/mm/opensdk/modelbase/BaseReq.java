/*
 * Stand-in for WeChat OpenSDK: base of the requests an app sends to WeChat through IWXAPI.sendReq.
 * Only what the project uses: the transaction that WeChat echoes back in the answer.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}
