/*
 * Receives the results that the WeChat app sends back, and turns sign-in results into account
 * binding. onCreate and onNewIntent pass each incoming intent to the WeChat API, which then calls
 * onReq or onResp. A successful auth response has its authorization code sent through
 * BindAccountHelper while a loading dialog shows, and the outcome is reported to
 * FunctionPluginManager on the UI thread before the page closes. Failed auth, share and other
 * responses close the page at once. The app id is read from WeChatHelper's static field, so
 * WeChatFunction.setParam must have run before WeChat opens this activity.
 */
package com.zenvovel.asdk.sharesdk.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenvovel.asdk.core.dialog.LoadingDialog;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.functionsdk.framework.FunctionPluginManager;
import com.zenvovel.asdk.functionsdk.framework.common.BindAccountScene;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.BindAccountHelper;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.AccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.BindAccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.BindAccountResult;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountRequestListener;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @des 微信
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * resp.getType() is compared with these: 1 marks an auth response, which handleAuth casts to
     * SendAuth.Resp, and 2 marks a share response.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    /**
     * Created in onCreate and reused by onNewIntent for later intents delivered to the same
     * instance.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false third argument turns off the signature check, unlike the true that
        // WeChatFunction passes.
        api = WXAPIFactory.createWXAPI(this, WeChatHelper.getAppId(), false);
        try {
            Intent intent = getIntent();
            // An intent WeChat's API does not recognise calls back nothing, so the page closes.
            if (!api.handleIntent(intent, this)) {
                finish();
            }
        } catch (Exception e) {
            // A failure while parsing the intent also closes the page, so an unusable intent does
            // not leave it open.
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() on the newest delivery, and unlike onCreate the handleIntent
        // result is not used to close the page.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * 微信请求的回调方法
     */
    @Override
    public void onReq(BaseReq baseReq) {
        // Requests started from WeChat are not acted on, and the page just closes.
        finish();
    }

    /**
     * 通过resp的返回值判断成功/失败
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp == null) {
            LogUtils.e("resp is null,return");
            return;
        }
        //错误码
        LogUtils.e("resp.errCode:" + resp.errCode + "resp.errStr:" + resp.errStr);
        LogUtils.e("resp.getType:" + resp.getType() + "resp.transaction:" + resp.transaction);

        // Only auth responses return early, because the page must stay open until the bind request
        // answers. Share and unknown types reach the finish below.
        switch (resp.getType()) {
            case RETURN_MSG_TYPE_LOGIN:
                // 绑定流程自行结束页面
                handleAuth(resp);
                return;
            case RETURN_MSG_TYPE_SHARE:
                finish();
                break;
            default:
                break;
        }

        finish();
    }

    /**
     * 微信登录验证
     */
    private void handleAuth(BaseResp baseResp) {
        // The cast holds because onResp only routes type 1 responses here.
        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
        LogUtils.e("resp.state" + resp.state + ",resp.errCode" + resp.errCode);
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {//成功
            bindAccount(resp);
        } else {
            // Any errCode other than ERR_OK, such as a cancel or a denial, closes the page first.
            // The failure is then reported with resp.state, which is the state
            // WeChatHelper.bindAccount put on the request, so the receiver can match it to its
            // bind attempt.
            finish();
            FunctionPluginManager.getInstance().onBindAccountFail(resp.state, BindAccountScene.WECHAT, resp.errCode, resp.errStr);
        }
    }

    private void bindAccount(SendAuth.Resp resp) {
        // The same dialog is passed to both callbacks, and each of them dismisses it.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // resp.code is the authorization code from WeChat. The server exchanges it, and the result
        // arrives in one of the listener methods below.
        BindAccountInfo bindAccountInfo = new BindAccountInfo(resp.code, BindAccountScene.WECHAT);
        BindAccountHelper.bindAccount(bindAccountInfo, new BindAccountRequestListener() {
            @Override
            public void onSuccess(int scene, BindAccountResult result) {
                // Joins the state from the original auth request with the user fields that the
                // server returned.
                AccountInfo accountInfo = new AccountInfo.Builder()
                        .reqState(resp.state)
                        .scene(scene)
                        .userId(result.getUser_id())
                        .openid(result.getOpenid())
                        .nickname(result.getNickname())
                        .avatar(result.getAvatar())
                        .socialUser(result.getSocial_user())
                        .firstBind(result.isIs_first_bind())
                        .build();
                bindAccountSuc(loadingDialog, accountInfo);
            }

            @Override
            public void onFail(int scene, int code, String msg) {
                bindAccountFail(loadingDialog, resp.state, scene, code, msg);
            }
        });
    }

    //主线程哈
    private void bindAccountSuc(LoadingDialog loadingDialog, AccountInfo accountInfo) {
        // Dismissing the dialog and finishing the activity touch the UI, so they run on the UI
        // thread whatever thread the listener was called on. The order is: report, dismiss,
        // finish.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(accountInfo.toString());
                FunctionPluginManager.getInstance().onBindAccountSuc(accountInfo);
                loadingDialog.dismiss();
                finish();
            }
        });
    }

    //主线程哈
    private void bindAccountFail(LoadingDialog loadingDialog, String state, int scene, int code, String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Carries the scene, code and message from the server failure, plus the original
                // request state.
                FunctionPluginManager.getInstance().onBindAccountFail(state, scene, code, msg);
                loadingDialog.dismiss();
                finish();
            }
        });
    }
}
