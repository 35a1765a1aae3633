/*
 * Runs the SDK's startup request. It first waits until MiitHelper has published device ids, then
 * posts a JSON-serialised InitInfo with RSA auth parameters from NetHelper to the init URL, and
 * turns the JSON reply into an InitResult. Both success and failure are reported through the given
 * InitCallback.
 */
package com.zenvovel.asdk.core.net;

import android.text.TextUtils;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.msa.MiitHelper;
import com.zenvovel.asdk.core.msa.MsaCallback;
import com.zenvovel.asdk.core.msa.MsaIds;
import com.zenvovel.asdk.core.net.init.InitCallback;
import com.zenvovel.asdk.core.net.init.InitInfo;
import com.zenvovel.asdk.core.net.init.InitResult;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CoreNetControl {
    /**
     * 初始化
     */
    public static void init(final InitCallback initCallback){
        // A null or empty oaid takes this branch. If MiitHelper already holds ids, even empty
        // ones, registerMsaCallback calls back at once; otherwise the request waits until ids are
        // published.
        if (TextUtils.isEmpty(MiitHelper.getInstance().getOaid())) {
            //注册获取oaid回调
            MiitHelper.getInstance().registerMsaCallback(new MsaCallback() {
                @Override
                public void onSupport(MsaIds msaIds) {
                    String oaid = msaIds.getOaid();
                    if (!TextUtils.isEmpty(oaid)) {
                        LogUtils.d("CoreNetControl init:oaid:" + oaid);
                    } else {
                        LogUtils.e("CoreNetControl init,oaid is empty");
                    }
                    // The request goes out whether or not an oaid was obtained; the log only
                    // records which case happened.
                    initRequest(initCallback);
                }
            });
        } else {
            initRequest(initCallback);
        }

    }

    private static void initRequest(final InitCallback initCallback) {
        InitInfo initInfo = new InitInfo();
        // A new InitInfo is serialised on each call, and getInitUrl resolves the cached or lazily
        // derived framework base URL at this point.
        OkHttpUtil.postJsonAsyncRsaAuth(NetHelper.getInstance().getInitUrl(),
                new Gson().toJson(initInfo), NetHelper.getInstance().getRsaAuthParam(), new RsaAuthHttpListener() {


                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        InitResult initResult;
                        try {
                            // Any parse failure is reported to the caller as code 1 instead of
                            // being thrown. The caller's onSuccess runs outside the try.
                            initResult = new Gson().fromJson(jsonObject.toString(), InitResult.class);
                            LogUtils.d("request api init success ");
                        } catch (Exception e) {
                            e.printStackTrace();
                            initCallback.onFail(1, "初始化数据解析失败");
                            return;
                        }
                        initCallback.onSuccess(initResult);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("init->server->fail,code:" + code + ",msg:" + msg);
                        // Transport and server errors pass the listener's code and message through
                        // unchanged.
                        initCallback.onFail(code, msg);
                    }
                });
    }
}
