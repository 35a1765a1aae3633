/*
 * Static WeChat helpers shared by the plugin and the entry activity: the app id, the grid items,
 * web page sharing, auth requests and thumbnail encoding. init adds the menu items, and their
 * callbacks capture the given api, so a later tap runs share or bindAccount with it. share checks
 * the api, the installed app, the share info and the bitmap in that order, and stops with a toast
 * at the first that fails. It then builds a web page message with a 150x150 PNG thumbnail and
 * sends it to the scene mapped from ShareScene. bindAccount sends an auth request that carries the
 * item's state, which WXEntryActivity receives back in the response.
 */
package com.zenvovel.asdk.sharesdk.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.util.ResUtils;
import com.zenvovel.asdk.core.util.ToastHelper;
import com.zenvovel.asdk.functionsdk.framework.FunctionPluginManager;
import com.zenvovel.asdk.functionsdk.framework.common.BindAccountScene;
import com.zenvovel.asdk.functionsdk.framework.common.ShareScene;
import com.zenvovel.asdk.functionsdk.framework.function.base.GridCallback;
import com.zenvovel.asdk.functionsdk.framework.function.base.GridItem;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareInfo;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareItem;
import com.zenvovel.asdk.functionsdk.framework.function.share.listener.ShareCallback;
import com.zenvovel.asdk.plugins.core.net.PluginCodeSet;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * @des 微信
 */

public class WeChatHelper {


    /**
     * Static because WeChat creates WXEntryActivity itself, and the activity then needs the id
     * that WeChatFunction.setParam stored here.
     */
    private static String appId;

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        WeChatHelper.appId = appId;
    }

    /**
     * 初始化分享/登录项
     */
    public static void init(Context context, final IWXAPI api) {
        // Both share items use this one callback, so the target scene comes from the ShareInfo's
        // own getShareScene, not from the item that was tapped.
        ShareCallback shareCallback = new ShareCallback() {
            @Override
            public void onShare(ShareInfo shareInfo) {
                share(shareInfo, api);
            }
        };

        GridCallback bindAccountCallback = new GridCallback() {
            @Override
            public void onCallback(GridItem item) {
                bindAccount(item, api);
            }
        };

        // Every call to init adds two share items and one bind item again. Each icon is looked up
        // as a drawable by its resource name.
        FunctionPluginManager.getInstance().addShareItem(new ShareItem(ShareScene.WECHAT_SESSION, "微信",
                ResUtils.getIdentifier("zenvovel_asdk_plugin_channel_wechat_share_session", "drawable"), shareCallback));
        FunctionPluginManager.getInstance().addShareItem(new ShareItem(ShareScene.WECHAT_TIMELINE, "朋友圈",
                ResUtils.getIdentifier("zenvovel_asdk_plugin_channel_wechat_share_timeline", "drawable"), shareCallback));
        FunctionPluginManager.getInstance().addBindAccountItem(new GridItem(BindAccountScene.WECHAT, "微信",
                ResUtils.getIdentifier("zenvovel_asdk_plugin_channel_wechat_login", "drawable"), bindAccountCallback));
    }


    public static void share(ShareInfo shareInfo, IWXAPI api) {
        // Every failure path only shows a toast, and no request is sent.
        if (api == null) {
            ToastHelper.updateTextOnMainThread("微信API为空，分享失败", Toast.LENGTH_SHORT);
        } else if (!api.isWXAppInstalled()) {
            ToastHelper.updateTextOnMainThread("微信未安装，分享失败", Toast.LENGTH_SHORT);
        } else {
            if (shareInfo == null) {
                ToastHelper.updateTextOnMainThread("分享内容为空，分享失败", Toast.LENGTH_SHORT);
            } else {
                LogUtils.d("shareInfo:" + shareInfo.toString());
                WXWebpageObject webPage = new WXWebpageObject();
                //网址链接
                webPage.webpageUrl = shareInfo.getUrl();
                LogUtils.e("webpageUrl" + webPage.webpageUrl);
                //构造消息
                WXMediaMessage msg = new WXMediaMessage(webPage);
                msg.title = shareInfo.getTitle();
                msg.description = shareInfo.getDescription();
                msg.messageExt = shareInfo.getMsgExt();

                //设置缩略图
                Bitmap bmp = shareInfo.getBitmap();
                // The message has been built by this point, but nothing has been sent yet.
                if (bmp == null) {
                    ToastHelper.updateTextOnMainThread("分享图片为空，分享失败", Toast.LENGTH_SHORT);
                    return;
                }
                // The thumbnail is stretched to 150x150 whatever its aspect ratio. Only the scaled
                // copy is recycled below.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                // true recycles the scaled copy once it has been encoded. The caller's bitmap is
                // left as it is.
                msg.thumbData = bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The timestamp makes each transaction id different, and WeChat returns it in
                // resp.transaction, which WXEntryActivity logs.
                req.transaction = "webPage" + System.currentTimeMillis();
                req.message = msg;
                req.scene = getScene(shareInfo.getShareScene());
                api.sendReq(req);
            }
        }
    }

    public static void bindAccount(GridItem item, IWXAPI api) {
        if (!api.isWXAppInstalled()) {
            // When WeChat is missing, the failure goes straight to the manager with the item's own
            // state and scene, and no auth request is sent.
            FunctionPluginManager.getInstance().onBindAccountFail(item.getState(), item.getScene(), PluginCodeSet.BindAccount.WECHAT_NOT_INSTALL_ERROR, PluginCodeSet.BindAccount.WECHAT_NOT_INSTALL_ERROR_MSG);
            LogUtils.e("微信未安装，绑定账号失败");
            return;
        }
        LogUtils.d(item.toString());
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks for access to the user's profile, not just for a silent
        // sign-in.
        req.scope = "snsapi_userinfo";
        // WeChat returns this value as SendAuth.Resp.state, which is how the binding result is
        // tied back to this item.
        req.state = item.getState();
        api.sendReq(req);
    }


    private static int getScene(int shareScene) {
        // Only the two WeChat scenes are mapped, and any other value is returned as -1.
        int result = -1;
        switch (shareScene) {
            case ShareScene.WECHAT_SESSION://微信
                result = SendMessageToWX.Req.WXSceneSession;
                break;
            case ShareScene.WECHAT_TIMELINE://朋友圈
                result = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }
        return result;
    }


    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // For the lossless PNG format the quality value of 100 is ignored. The size of the data
        // depends only on the 150x150 pixels.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens after compress has written every byte to output, so the array
            // returned below is not affected.
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, and the catch is there only because
            // close declares IOException.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
