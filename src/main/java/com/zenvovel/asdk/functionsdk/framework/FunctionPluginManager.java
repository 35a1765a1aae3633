/*
 * Loads function plugins listed in a JSON array and routes work to them. init creates each entry's
 * className by reflection as a DefaultFunction, passes it that entry and stores it by class name.
 * Feature calls go to one FunctionHelper, the player id goes to the FunctionCacheHelper singleton,
 * and each Application or Activity lifecycle callback is broadcast to every stored plugin. init or
 * setParams must run before any lifecycle callback, because channelMap stays null until then.
 */
package com.zenvovel.asdk.functionsdk.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.functionsdk.framework.api.DefaultFunction;
import com.zenvovel.asdk.functionsdk.framework.api.IFunction;
import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.FunctionHelper;
import com.zenvovel.asdk.functionsdk.framework.function.base.GridItem;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.AccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountListener;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareInfo;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareItem;
import com.zenvovel.asdk.plugins.core.api.IPluginManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @desc 功能插件管理类
 */

public class FunctionPluginManager implements IPluginManager{

    /**
     * Keyed by class name, so a repeated className replaces the earlier instance; because this is
     * a HashMap, plugins need not be notified in configuration order.
     */
    private Map<String, IFunction> channelMap;

    private FunctionHelper functionHelper=new FunctionHelper();

    private FunctionPluginManager() {
    }

    public static FunctionPluginManager getInstance() {
        return FunctionPluginManagerHolder.instance;
    }

    /**
     * Each call starts a fresh map and drops the plugins from an earlier init; a null array leaves
     * the map empty. An entry whose className is missing, fails to load or is not a
     * DefaultFunction throws inside the try and is skipped. Example: entries [A, broken, B] store
     * A and B, and A becomes the current download function.
     */
    public void init(JSONArray params) {
        channelMap = new HashMap<>();
        if (params != null && params.length() >= 0) {
            for (int i = 0; i < params.length(); i++) {
                DefaultFunction defaultChannel = null;
                String className = null;
                try {
                    JSONObject param = params.getJSONObject(i);
                    className = param.getString("className");
                    if (!TextUtils.isEmpty(className)) {
                        // Requires an accessible no-argument constructor.
                        defaultChannel = (DefaultFunction) Class.forName(className).newInstance();
                        defaultChannel.setParam(param);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Keeps a plugin whose setParam threw out of the map, even though it was
                    // already constructed.
                    defaultChannel = null;
                }
                // A plugin is stored only after it has been constructed and configured; the size
                // check below equals 1 only right after the first successful put.
                if (defaultChannel != null && !TextUtils.isEmpty(className)) {
                    channelMap.put(className, defaultChannel);
                    // The first plugin loaded opens the game box and withdraw pages.
                    if (channelMap.size() == 1) setCurDownloadFunction(defaultChannel);
                }
            }
        }
        LogUtils.d("init");

    }

    /**
     * Re-runs init, so a second call discards the plugins already loaded.
     */
    @Override
    public void setParams(JSONArray params) {
        this.init(params);
    }

    /**
     * state is the key also used by setBindAccountListener, removeBindAccountListener and
     * onBindAccountFail.
     */
    public void bindAccount(final Activity activity, int scene, String state) {
        functionHelper.bindAccount(activity,scene,state);
    }

    public void withdrawal(final Activity activity) {
        functionHelper.withdrawal(activity);
    }

    public void addBindAccountItem(GridItem bindAccountItem) {
        functionHelper.addBindAccountItem(bindAccountItem);
    }

    public void addShareItem(ShareItem shareItem) {
        functionHelper.addShareItem(shareItem);
    }

    public void setBindAccountListener(String state, BindAccountListener bindAccountListener) {
        functionHelper.putBindAccountListener(state, bindAccountListener);
    }

    public void removeBindAccountListener(String state) {
        functionHelper.removeBindAccountListener(state);
    }

    public void onBindAccountSuc(AccountInfo accountInfo) {
        functionHelper.onBindAccountSuc(accountInfo);
    }

    public void onBindAccountFail(String state, int scene, int code, String msg) {
        functionHelper.onBindAccountFail(state,scene,code,msg);
    }

    public void share(final Activity activity,ShareInfo shareInfo) {
        functionHelper.share(activity,shareInfo);
    }

    /**
     * init calls this for the first stored plugin; a later call replaces that choice.
     */
    public void setCurDownloadFunction(IFunction curDownloadFunction) {
        functionHelper.setCurDownloadFunction(curDownloadFunction);
    }

    /**
     * Goes to the cache, which also clears its login and game box data when the id is set.
     */
    public void setPlayerId(String playerId) {
        FunctionCacheHelper.getInstance().setPlayerId(playerId);
    }

    public void showGameBox(final Activity activity) {
        functionHelper.showGameBox(activity);
    }

    /**
     * This method and the other lifecycle methods throw NullPointerException if init has not run,
     * since channelMap is then null.
     */
    @Override
    public void onApplicationOnCreate(Application application) {
        for (IFunction function : channelMap.values()) {
            function.onApplicationOnCreate(application);
        }
    }

    @Override
    public void onAttachBaseContext(Context context) {
        for (IFunction function : channelMap.values()) {
            function.onAttachBaseContext(context);
        }
    }

    @Override
    public void onResume(Activity activity) {
        for (IFunction function : channelMap.values()) {
            function.onResume(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        for (IFunction function : channelMap.values()) {
            function.onStop(activity);
        }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (IFunction function : channelMap.values()) {
            function.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (IFunction function : channelMap.values()) {
            function.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Activity activity) {
        for (IFunction function : channelMap.values()) {
            function.onCreate(activity);
        }
    }

    /**
     * The cache and the helper are cleared before plugins get onDestroy, and the plugin map itself
     * is kept for later activities.
     */
    @Override
    public void onDestroy(Activity activity) {
        FunctionCacheHelper.getInstance().clear();
        functionHelper.clear();
        for (IFunction function : channelMap.values()) {
            function.onDestroy(activity);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        for (IFunction function : channelMap.values()) {
            function.onNewIntent(intent);
        }
    }

    @Override
    public void onPause(Activity activity) {
        for (IFunction function : channelMap.values()) {
            function.onPause(activity);
        }
    }

    @Override
    public void onStart(Activity activity) {
        for (IFunction function : channelMap.values()) {
            function.onStart(activity);
        }
    }

    @Override
    public void onRestart(Activity activity) {
        for (IFunction function : channelMap.values()) {
            function.onRestart(activity);
        }
    }

    /**
     * Holder idiom: the singleton is built on the first getInstance call.
     */
    private static final class FunctionPluginManagerHolder {
        private static final FunctionPluginManager instance = new FunctionPluginManager();
    }
}
