/*
 * Stand-in for WeChat OpenSDK: an IWXAPI that plays an installed WeChat. sendReq answers the way
 * WeChat does, by starting the app's <package>.wxapi.WXEntryActivity with the answer in the
 * intent's extras (posted to the main thread, as the answer comes back later on a device): a
 * sign-in answer carries ERR_OK, a fresh random auth code and the request's state; a share answer
 * carries the request's transaction. handleIntent turns such an intent back into the response.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.security.SecureRandom;

/**
 * Plays WeChat without the user or the WeChat app, so every sign-in and share succeeds with
 * ERR_OK, and the random auth code is one WeChat's servers never issued.
 */
class WXAPIStandIn implements IWXAPI {

    private static final String TAG = "WXAPIStandIn";

    static final String EXTRA_TYPE = "wxapi_stand_in_type";
    static final String EXTRA_ERR_CODE = "wxapi_stand_in_err_code";
    static final String EXTRA_ERR_STR = "wxapi_stand_in_err_str";
    static final String EXTRA_TRANSACTION = "wxapi_stand_in_transaction";
    static final String EXTRA_CODE = "wxapi_stand_in_code";
    static final String EXTRA_STATE = "wxapi_stand_in_state";

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Context context;
    private String appId;

    WXAPIStandIn(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        Log.d(TAG, "registerApp:" + appId);
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        // Always true here, whether or not WeChat is on the device.
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        // Unlike the SDK, the request's fields are not checked; any non-null sign-in or share
        // request is answered.
        if (req == null || context == null) {
            return false;
        }
        String packageName = context.getPackageName();
        final Intent answer = new Intent();
        answer.setClassName(packageName, packageName + ".wxapi.WXEntryActivity");
        answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        answer.putExtra(EXTRA_TRANSACTION, req.transaction);
        answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
        if (req instanceof SendAuth.Req) {
            SendAuth.Req auth = (SendAuth.Req) req;
            String code = newAuthCode();
            Log.d(TAG, "sendReq auth, appId:" + appId + ", scope:" + auth.scope + ", state:" + auth.state + ", code:" + code);
            answer.putExtra(EXTRA_TYPE, SendAuth.COMMAND_TYPE);
            answer.putExtra(EXTRA_CODE, code);
            answer.putExtra(EXTRA_STATE, auth.state);
        } else if (req instanceof SendMessageToWX.Req) {
            SendMessageToWX.Req share = (SendMessageToWX.Req) req;
            Log.d(TAG, "sendReq share, scene:" + share.scene + ", transaction:" + share.transaction
                    + (share.message == null ? "" : ", title:" + share.message.title
                    + ", url:" + (share.message.mediaObject == null ? null : share.message.mediaObject.webpageUrl)
                    + ", thumb bytes:" + (share.message.thumbData == null ? 0 : share.message.thumbData.length)));
            answer.putExtra(EXTRA_TYPE, SendMessageToWX.COMMAND_TYPE);
        } else {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.startActivity(answer);
            }
        });
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)) {
            return false;
        }
        BaseResp resp;
        switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
            case SendAuth.COMMAND_TYPE:
                SendAuth.Resp authResp = new SendAuth.Resp();
                authResp.code = intent.getStringExtra(EXTRA_CODE);
                authResp.state = intent.getStringExtra(EXTRA_STATE);
                resp = authResp;
                break;
            case SendMessageToWX.COMMAND_TYPE:
                resp = new SendMessageToWX.Resp();
                break;
            // Requests from WeChat, which the SDK passes to onReq, are never recognised here.
            default:
                return false;
        }
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
        resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        handler.onResp(resp);
        return true;
    }

    /** A fresh one-time auth code for each sign-in request. */
    private static String newAuthCode() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
