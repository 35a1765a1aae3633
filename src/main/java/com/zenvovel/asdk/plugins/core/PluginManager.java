/*
 * Fans Android application and activity lifecycle calls out to up to three plugin managers:
 * tracker, ad and function. The host first hands over a JSON config through init.
 * onApplicationOnCreate then reads the trackerParams, adParams and functionParams arrays,
 * configures and registers a manager for each non-empty one, and forwards the create call. Unless
 * the framework flag is set, it also starts the core network init. Every other lifecycle method
 * loops over the registered managers and passes its arguments on unchanged; the registry, config
 * and flag live in one process-wide instance.
 */
package com.zenvovel.asdk.plugins.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenvovel.asdk.adsdk.framework.AdPluginManager;
import com.zenvovel.asdk.core.common.CoreCacheHelper;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.net.CoreNetControl;
import com.zenvovel.asdk.core.net.init.InitCallback;
import com.zenvovel.asdk.core.net.init.InitResult;
import com.zenvovel.asdk.functionsdk.framework.FunctionPluginManager;
import com.zenvovel.asdk.plugins.core.api.IPlugin;
import com.zenvovel.asdk.plugins.core.api.IPluginManager;
import com.zenvovel.asdk.trackersdk.framework.TrackerPluginManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluginManager {
    /**
     * Keyed by fixed names, so registering again replaces an entry instead of duplicating it, and
     * entries are never removed. HashMap has no defined iteration order, so the order in which the
     * managers receive each callback is unspecified.
     */
    private Map<String, IPluginManager> pluginMap = new HashMap<>();
    /**
     * When true, onApplicationOnCreate skips CoreNetControl.init, so it must be set before that
     * call to have any effect.
     */
    private boolean zenvovelSdkFramework = false;

    private JSONObject pluginParams;

    private PluginManager() {

    }

    /**
     * Holder idiom: the instance is built the first time getInstance touches this class, and JVM
     * class initialisation makes that creation happen once.
     */
    private static final class PluginManagerHolder {
        private static final PluginManager instance = new PluginManager();
    }

    public static PluginManager getInstance() {
        return PluginManagerHolder.instance;
    }

    /**
     * Only stores the object and parses nothing, so it must run before onApplicationOnCreate for
     * any plugin to be registered.
     */
    public void init(JSONObject pluginParams){
        this.pluginParams=pluginParams;
    }

    private void registerPluginMap(){
        LogUtils.d("registerPluginMap");
        // A null or empty config leaves the map as it was.
        if(pluginParams == null ||pluginParams.length()<=0){
            Log.e("PluginManager","pluginParams is null or length<=0,no plugin to init");
            return;
        }
        // optJSONArray yields null for a missing or non-array key, and the checks below also skip
        // empty arrays, so a manager is registered only when its array has an entry; for example
        // {"adParams":[]} registers nothing.
        JSONArray trackerParams=pluginParams.optJSONArray("trackerParams");
        JSONArray adParams=pluginParams.optJSONArray("adParams");
        JSONArray functionParams=pluginParams.optJSONArray("functionParams");

        if(trackerParams!=null && trackerParams.length()>0) {
            // setParams runs before the create loop, so each manager holds its config by the time
            // it receives onApplicationOnCreate.
            TrackerPluginManager.getInstance().setParams(trackerParams);
            pluginMap.put("TrackerPluginManager", TrackerPluginManager.getInstance());
        }

        if(adParams!=null && adParams.length()>0) {
            AdPluginManager.getInstance().setParams(adParams);
            pluginMap.put("AdPluginManager", AdPluginManager.getInstance());
        }

        if(functionParams!=null && functionParams.length()>0) {
            FunctionPluginManager.getInstance().setParams(functionParams);
            pluginMap.put("FunctionPluginManager", FunctionPluginManager.getInstance());
        }
    }

    /**
     * The map is filled only inside onApplicationOnCreate, so a call that arrives here before it
     * finds an empty map and reaches no plugin.
     */
    public void onAttachBaseContext(Context base) {
        for (IPlugin plugin : pluginMap.values()) {
            plugin.onAttachBaseContext(base);
        }
    }

    public void onApplicationOnCreate(Application application) {
        registerPluginMap();

        for (IPlugin plugin : pluginMap.values()) {
            plugin.onApplicationOnCreate(application);
        }

        if (!zenvovelSdkFramework) {
            // Both outcomes are handled only inside this callback: a null result or a failure is
            // logged, and nothing reports it to the caller of onApplicationOnCreate.
            CoreNetControl.init(new InitCallback() {
                @Override
                public void onSuccess(InitResult initResult) {
                    if (initResult == null) {
                        LogUtils.e("initResult is null,ret");
                    } else {
                        //存储平台公共信息
                        CoreCacheHelper.getInstance().setInitSuc(initResult);
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    LogUtils.e("plugin request api init fail,code:" + code + "msg:" + msg);
                }
            });
        }

    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (IPlugin plugin : pluginMap.values()) {
            plugin.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onCreate(Activity activity) {
        for (IPlugin plugin : pluginMap.values()) {
            plugin.onCreate(activity);
        }
    }

    public void onDestroy(Activity activity) {
        for (IPlugin plugin : pluginMap.values()) {
            plugin.onDestroy(activity);
        }
    }

    public void onNewIntent(Intent intent) {
        for (IPlugin plugin : pluginMap.values()) {
            plugin.onNewIntent(intent);
        }
    }

    public void onPause(Activity activity) {
        for (IPlugin plugin : pluginMap.values()) {
            plugin.onPause(activity);
        }
    }

    public void onStart(Activity activity) {
        for (IPlugin plugin : pluginMap.values()) {
            plugin.onStart(activity);
        }
    }

    public void onRestart(Activity activity) {
        for (IPlugin plugin : pluginMap.values()) {
            plugin.onRestart(activity);
        }
    }

    public void onResume(Activity activity) {
        for (IPlugin plugin : pluginMap.values()) {
            plugin.onResume(activity);
        }
    }

    public void onStop(Activity activity) {
        for (IPlugin plugin : pluginMap.values()) {
            plugin.onStop(activity);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (IPlugin plugin : pluginMap.values()) {
            plugin.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

    public void setZenvovelSdkFramework(boolean zenvovelSdkFramework) {
        this.zenvovelSdkFramework = zenvovelSdkFramework;
    }

    public boolean isZenvovelSdkFramework() {
        return zenvovelSdkFramework;
    }
}
