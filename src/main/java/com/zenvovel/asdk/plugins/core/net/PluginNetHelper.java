/*
 * Four static request helpers for the mini-game features. Each one serialises a request object to
 * JSON and posts it with NetHelper's RSA auth parameters. It then turns the JSON reply into a
 * typed result or a PluginCodeSet error and hands that to the caller's listener. A null body or a
 * parse problem is reported through onFail with that feature's codes, while a transport failure
 * passes its own code and message through. Three replies are mapped with Gson and bindAccount
 * reads its fields by hand; no state is kept between calls apart from the shared Gson and the
 * endpoint URLs.
 */
package com.zenvovel.asdk.plugins.core.net;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.net.NetHelper;
import com.zenvovel.asdk.core.net.OkHttpUtil;
import com.zenvovel.asdk.core.net.RsaAuthHttpListener;
import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.BindAccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.BindAccountResult;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountRequestListener;
import com.zenvovel.asdk.functionsdk.framework.function.config.entity.BaseConfigInfo;
import com.zenvovel.asdk.functionsdk.framework.function.config.entity.BaseConfigResult;
import com.zenvovel.asdk.functionsdk.framework.function.config.listener.BaseConfigListener;
import com.zenvovel.asdk.functionsdk.framework.function.gamebox.entity.GameBoxInfoHelper;
import com.zenvovel.asdk.functionsdk.framework.function.gamebox.entity.GameBoxResult;
import com.zenvovel.asdk.functionsdk.framework.function.gamebox.listener.GameBoxRequestListener;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.entity.MiniGameLoginInfo;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.entity.MiniGameLoginResult;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.listener.MiniGameLoginListener;
import com.google.gson.Gson;

import org.json.JSONObject;

public class PluginNetHelper {
    /**
     * Built once and reused both to serialise request bodies and to parse replies.
     */
    private static final Gson gson = new Gson();

    /**
     * Evaluated once when this class is first loaded, so NetHelper must already hold the framework
     * base URL by then, and a later change is not seen. The base is joined to the path with no
     * separator added, so it needs a trailing slash.
     */
    private static final String URL_GAME_BOXES = NetHelper.getInstance().getFrameworkBaseUrl()+"api/gameBoxesV2";
    private static final String URL_MIN_GAME_LOGIN = NetHelper.getInstance().getFrameworkBaseUrl()+"api/minGameLogin";
    private static final String URL_BIND_ACCOUNT = NetHelper.getInstance().getFrameworkBaseUrl()+"api/minGameSocialLogin";
    private static final String URL_MIN_GAME_CONFIG = NetHelper.getInstance().getFrameworkBaseUrl()+"api/minGameConfig";

    /**
     * 小游戏用户ID获取
     */
    public static void minGameLogin(MiniGameLoginListener miniGameLoginListener) {
        // Serialised through Gson as the request body; the method takes no input from the caller
        // besides the listener.
        MiniGameLoginInfo miniGameLoginInfo = new MiniGameLoginInfo();

        RsaAuthHttpListener rsaAuthHttpListener = new RsaAuthHttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // An empty reply is reported with the BindAccount null-result code (-1102), the
                // same group that bindAccount uses.
                if (jsonObject == null) {
                    LogUtils.e("jsonObject is null.");
                    miniGameLoginListener.onFail(PluginCodeSet.BindAccount.RESULT_NULL_ERROR,  PluginCodeSet.BindAccount.MSG_RESULT_NULL);
                    return;
                }
                try {
                    // Gson reads strings, not org.json objects, so the body is round-tripped
                    // through toString. A null result and any exception both become
                    // ZENVOVEL_PARSE_ERROR. The try also covers the listener call, so an exception
                    // thrown inside onSuccess is reported through onFail as well.
                    MiniGameLoginResult miniGameLoginResult = gson.fromJson(jsonObject.toString(), MiniGameLoginResult.class);
                    if (miniGameLoginResult == null) {
                        LogUtils.e("miniGameLoginResult is null,return");
                        miniGameLoginListener.onFail(PluginCodeSet.BindAccount.ZENVOVEL_PARSE_ERROR, PluginCodeSet.BindAccount.MSG_PARSE_ERROR);
                        return;
                    }
                    LogUtils.d("minGameLogin success");
                    miniGameLoginListener.onSuccess(miniGameLoginResult);
                } catch (Exception e) {
                    e.printStackTrace();
                    miniGameLoginListener.onFail(PluginCodeSet.BindAccount.ZENVOVEL_PARSE_ERROR, PluginCodeSet.BindAccount.MSG_PARSE_ERROR);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport or server failures pass their own code and message straight through,
                // so callers can see codes outside PluginCodeSet.
                LogUtils.e("minGameLogin fail,msg=" + msg + ",code=" + code);
                miniGameLoginListener.onFail(code, msg);

            }
        };

        // Nothing follows this call, so the outcome reaches the caller only through the listener
        // above.
        OkHttpUtil.postJsonAsyncRsaAuth(URL_MIN_GAME_LOGIN, gson.toJson(miniGameLoginInfo),
                NetHelper.getInstance().getRsaAuthParam(), rsaAuthHttpListener);
    }

    /**
     * 获取游戏推荐区
     */
    public static void getGameBox(GameBoxRequestListener gameBoxListener) {
        RsaAuthHttpListener gameBoxListListener = new RsaAuthHttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Same flow as minGameLogin, but with GameBox codes: a null body gives -1052, and
                // a null or unparsable result gives -1051.
                if (jsonObject == null) {
                    LogUtils.e("jsonObject is null.");
                    gameBoxListener.onFail(PluginCodeSet.GameBox.RESULT_NULL_ERROR,  PluginCodeSet.GameBox.MSG_RESULT_NULL);
                    return;
                }
                try {
                    GameBoxResult gameBoxResult = gson.fromJson(jsonObject.toString(), GameBoxResult.class);
                    if (gameBoxResult == null) {
                        LogUtils.e("recommendListResult is null,return");
                        gameBoxListener.onFail(PluginCodeSet.GameBox.ZENVOVEL_PARSE_ERROR, PluginCodeSet.GameBox.MSG_PARSE_ERROR);
                        return;
                    }
                    LogUtils.d("getGameBox success");
                    // Inside the try, so an exception thrown by the caller's onSuccess is also
                    // reported as a -1051 parse error.
                    gameBoxListener.onSuccess(gameBoxResult);
                } catch (Exception e) {
                    e.printStackTrace();
                    gameBoxListener.onFail(PluginCodeSet.GameBox.ZENVOVEL_PARSE_ERROR, PluginCodeSet.GameBox.MSG_PARSE_ERROR);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.e("getGameBox fail,msg=" + msg + ",code=" + code);
                gameBoxListener.onFail(code, msg);
            }
        };

        // The request body is whatever GameBoxInfoHelper.getGameBoxInfo() returns at call time.
        OkHttpUtil.postJsonAsyncRsaAuth(URL_GAME_BOXES, gson.toJson(GameBoxInfoHelper.getGameBoxInfo()),
                NetHelper.getInstance().getRsaAuthParam(), gameBoxListListener);
    }

    /**
     *账号绑定
     */
    public static void bindAccount(BindAccountInfo bindAccountInfo, BindAccountRequestListener bindAccountRequestListener) {
        // Every callback passes bindAccountInfo.getSocial_channel() first, so the listener learns
        // which channel each reply belongs to.
        RsaAuthHttpListener rsaAuthHttpListener = new RsaAuthHttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject == null) {
                    LogUtils.e("jsonObject is null.");
                    bindAccountRequestListener.onFail(bindAccountInfo.getSocial_channel(), PluginCodeSet.BindAccount.RESULT_NULL_ERROR,  PluginCodeSet.BindAccount.MSG_RESULT_NULL);
                    return;
                }
                try {
                    // Reads six fields by name with org.json getters, which throw when a key is
                    // missing or cannot be converted. For example, a reply without "avatar", or
                    // with "social_user" that is not an object, lands in the catch and reports
                    // -1101.
                    BindAccountResult bindAccountResult = new BindAccountResult.Builder().user_id(jsonObject.getString("user_id")).openid(jsonObject.getString("openid")).nickname(jsonObject.getString("nickname")).avatar(jsonObject.getString("avatar")).social_user(jsonObject.getJSONObject("social_user")).is_first_bind(jsonObject.getBoolean("is_first_bind")).build();
                    LogUtils.d("bindAccount success");
                    bindAccountRequestListener.onSuccess(bindAccountInfo.getSocial_channel(), bindAccountResult);
                } catch (Exception e) {
                    e.printStackTrace();
                    bindAccountRequestListener.onFail(bindAccountInfo.getSocial_channel(), PluginCodeSet.BindAccount.ZENVOVEL_PARSE_ERROR, PluginCodeSet.BindAccount.MSG_PARSE_ERROR);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.e("bindAccount fail,msg=" + msg + ",code=" + code);
                bindAccountRequestListener.onFail(bindAccountInfo.getSocial_channel(), code, msg);
            }
        };
        // Stamps the cached token onto the caller's object before the next line serialises it, so
        // the posted body carries the token, and the caller's bindAccountInfo still holds it
        // afterwards.
        bindAccountInfo.setToken(FunctionCacheHelper.getInstance().getToken());
        OkHttpUtil.postJsonAsyncRsaAuth(URL_BIND_ACCOUNT, gson.toJson(bindAccountInfo),
                NetHelper.getInstance().getRsaAuthParam(), rsaAuthHttpListener);
    }

    /**
     * 小游戏配置获取
     */
    public static void getMiniGameConfig(BaseConfigListener baseConfigListener) {
        RsaAuthHttpListener rsaAuthHttpListener = new RsaAuthHttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Uses the MiniGameConfig band: -1202 for a null body, and -1201 for a null or
                // unparsable result.
                if (jsonObject == null) {
                    LogUtils.e("jsonObject is null.");
                    baseConfigListener.onFail(PluginCodeSet.MiniGameConfig.RESULT_NULL_ERROR,  PluginCodeSet.MiniGameConfig.MSG_RESULT_NULL);
                    return;
                }
                try {
                    BaseConfigResult baseConfigResult = gson.fromJson(jsonObject.toString(), BaseConfigResult.class);
                    if (baseConfigResult == null) {
                        LogUtils.e("miniGameConfigResult is null,return");
                        baseConfigListener.onFail(PluginCodeSet.MiniGameConfig.ZENVOVEL_PARSE_ERROR, PluginCodeSet.MiniGameConfig.MSG_PARSE_ERROR);
                        return;
                    }
                    LogUtils.d("getMiniGameConfig success");
                    baseConfigListener.onSuccess(baseConfigResult);
                } catch (Exception e) {
                    e.printStackTrace();
                    baseConfigListener.onFail(PluginCodeSet.MiniGameConfig.ZENVOVEL_PARSE_ERROR, PluginCodeSet.MiniGameConfig.MSG_PARSE_ERROR);
                }
            }
            @Override
            public void onFailure(int code, String msg) {
                LogUtils.e("getGameBox fail,msg=" + msg + ",code=" + code);
                baseConfigListener.onFail(code, msg);
            }
        };

        // The body is a new BaseConfigInfo on every call, so nothing from the caller is sent.
        OkHttpUtil.postJsonAsyncRsaAuth(URL_MIN_GAME_CONFIG, gson.toJson(new BaseConfigInfo()),
                NetHelper.getInstance().getRsaAuthParam(), rsaAuthHttpListener);
    }
}
