/*
 * Stand-in for WeChat OpenSDK: base of the answers WeChat sends back to the app's
 * WXEntryActivity, rebuilt by IWXAPI.handleIntent. getType() tells the kind of answer
 * (SendAuth.COMMAND_TYPE = 1 for sign-in, SendMessageToWX.COMMAND_TYPE = 2 for share).
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
    }
}
