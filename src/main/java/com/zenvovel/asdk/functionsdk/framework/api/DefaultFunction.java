package com.zenvovel.asdk.functionsdk.framework.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.base.GridItem;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareInfo;

import org.json.JSONObject;

/**
 * Base class for function plugins loaded by FunctionPluginManager. Lifecycle callbacks, share and
 * bindAccount are no-ops, so subclasses override only what their channel does. The game box and
 * withdraw pages are opened here from the URLs cached in FunctionCacheHelper.
 */
public abstract class DefaultFunction implements IFunction {

    /**
     * This is required by the reflective newInstance() call in FunctionPluginManager.init.
     */
    public DefaultFunction() {

    }

    /**
     * On a null params object this only logs, so subclasses calling super still do their own work.
     */
    @Override
    public void setParam(JSONObject params) {
        if (params == null) {
            LogUtils.e("setParam,param is null return");
        }
    }

    /**
     * 打开游戏盒子页面，地址由游戏盒子请求缓存
     */
    @Override
    public void showGameBox(Activity activity) {
        openPage(activity, FunctionCacheHelper.getInstance().getGameBoxUrl());
    }

    /**
     * 打开提现页面，地址由小游戏配置请求缓存
     */
    @Override
    public void showWithdrawal(Activity activity) {
        openPage(activity, FunctionCacheHelper.getInstance().getWithdrawUrl());
    }

    private void openPage(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            LogUtils.e("activity or url is empty,return");
            return;
        }
        LogUtils.d("openPage:" + url);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindAccount(GridItem item) {

    }

    @Override
    public void share(ShareInfo shareInfo) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onApplicationOnCreate(Application application) {

    }

    @Override
    public void onAttachBaseContext(Context base) {

    }
}
