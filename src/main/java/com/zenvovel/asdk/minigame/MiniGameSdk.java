/*
 * Starts the SDK and relays Application and Activity lifecycle events to PluginManager.
 * onAttachBaseContext and onApplicationOnCreate take the Application's context and instance, and
 * openTestMode must run before init. init checks its arguments, loads the config JSON, appends a
 * built-in tracker entry carrying the app id, key and appInfo values, stores the same values as
 * app params, initializes the plugins with the updated config, and only then starts the core
 * helpers. The Activity methods pass their arguments straight to PluginManager, and onDestroy
 * clears the core cache first.
 */
package com.zenvovel.asdk.minigame;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.zenvovel.asdk.core.appconfig.AppConfigUtils;
import com.zenvovel.asdk.core.common.AppMsgHelper;
import com.zenvovel.asdk.core.common.AppParamsHelper;
import com.zenvovel.asdk.core.common.CoreCacheHelper;
import com.zenvovel.asdk.core.crash.CrashHandler;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.msa.MiitHelper;
import com.zenvovel.asdk.core.net.NetHelper;
import com.zenvovel.asdk.core.util.HandlerHelper;
import com.zenvovel.asdk.core.util.ResUtils;
import com.zenvovel.asdk.core.util.ToastHelper;
import com.zenvovel.asdk.plugins.core.PluginManager;
import com.bun.miitmdid.core.JLibrary;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class MiniGameSdk {

    public static void onAttachBaseContext(Context base) {
        // MultiDex has to be installed before classes from secondary dex files are loaded, so it
        // is the first step.
        MultiDex.install(base);
        try {
            // A failure in this library's setup is only printed, so the plugin manager still
            // receives the base context.
            JLibrary.InitEntry(base);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PluginManager.getInstance().onAttachBaseContext(base);
    }

    public static void onApplicationOnCreate(Application application) {
        // A WebView data directory suffix has to be set before any WebView is created in the
        // process, so this runs ahead of plugin startup.
        compatibleVebView(application);
        PluginManager.getInstance().onApplicationOnCreate(application);
    }

    /**
     * webview兼容处理
     */
    public static void compatibleVebView(final Application application) {
        //判断版本，大于等于28，解决webview多进程问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(application);
            //判断当前进程不是主进程；进程名未知时按主进程处理
            if (processName != null && !application.getPackageName().equals(processName)) {
                Log.e("ASDK", "is not main process,WebView.setDataDirectorySuffix");
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * 获取当前进程名
     *
     * @param context
     * @return 当前进程名，未找到时为null
     */
    private static String getProcessName(Context context) {

        String currentProcName = null;
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // When this list is null, the name stays null.
            List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
            if (processInfos != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                    // Matches this process by pid; with no match, null is returned and
                    // compatibleVebView treats the process as main.
                    if (processInfo.pid == android.os.Process.myPid()) {
                        currentProcName = processInfo.processName;
                        break;
                    }
                }
            }
        }
        return currentProcName;
    }

    /**
     * 设置LOG输出开关
     *
     * @param debug
     */
    public static void setLogDebug(boolean debug){
        LogUtils.setDebug(debug);
    }

    /**
     * 使用测试模式配置
     * 必须放到init方法调用之前
     */
    public static void openTestMode(){
        // Switches AppConfigUtils to a separate test config file and tells it not to decrypt that
        // file.
        AppConfigUtils.setAppConfigFileName("zenvovel_mini_game_test_mode_config.json");
        AppConfigUtils.setNeedDecrypt(false);
    }

    public static void init(Context context, int appId, String appKey) {
        // A null context or an empty appKey only logs and returns, so nothing after this, plugins
        // or core helpers, is set up; appId is not checked.
        if (context == null) {
            Log.e("ASDK", "context is null,Mini game init Failed");
            return;
        }
        if (TextUtils.isEmpty(appKey)) {
            Log.e("ASDK", "appKey is empty,Mini game init Failed");
            return;
        }
        initPlugin(context, appId, appKey);
    }

    private static void initPlugin(Context context, int appId, String appKey) {
        //获取配置信息
        JSONObject configInfo = AppConfigUtils.getMiniGameConfig(context);
        JSONObject appInfo = configInfo.optJSONObject("appInfo");
        // These defaults of -1, null and false stay when the config has no appInfo object or is
        // empty.
        int subAppId = -1;
        int channel = -1;
        int analyticChannel = -1;
        String subPackId = null;
        boolean debug = false;
        boolean logDebug = false;
        if (appInfo != null && configInfo.length() > 0) {
            // optInt returns 0 for a missing key, so once appInfo exists, a missing subAppId,
            // channel or analyticChannel becomes 0 rather than -1.
            subAppId = appInfo.optInt("subAppId");
            channel = appInfo.optInt("channel");
            analyticChannel = appInfo.optInt("analyticChannel");
            // The null fallback keeps subPackId null, not an empty string, when the key is absent.
            subPackId = appInfo.optString("subPackId", null);
            debug = appInfo.optBoolean("debug");
            logDebug = appInfo.optBoolean("logDebug", false);
            //初始化设置LOG开关
            LogUtils.setDebug(logDebug);
        }
        JSONArray trackerArray = configInfo.optJSONArray("trackerParams");
        // A missing trackerParams array is replaced with an empty one so the built-in tracker
        // entry can still be appended.
        if (trackerArray == null) {
            trackerArray = new JSONArray();
        }
        // The built-in tracker goes after any configured trackers and carries the same ids,
        // channels and flags as the app params below; needInitCore false and adEventSwitch true
        // are fixed.
        JSONObject zenvovelTrackerInfo = new JSONObject();
        try {
            zenvovelTrackerInfo.put("className", "com.zenvovel.asdk.trackersdk.zenvovel.ZenvovelDefaultTracker");
            zenvovelTrackerInfo.put("appId", appId);
            zenvovelTrackerInfo.put("appKey", appKey);
            zenvovelTrackerInfo.put("subAppId", subAppId);
            zenvovelTrackerInfo.put("channel", channel);
            zenvovelTrackerInfo.put("analyticChannel", analyticChannel);
            // JSONObject.put with a null value removes the key, so a missing subPackId leaves no
            // subPackId field in this entry.
            zenvovelTrackerInfo.put("subPackId", subPackId);
            zenvovelTrackerInfo.put("debug", debug);
            zenvovelTrackerInfo.put("logDebug", logDebug);
            zenvovelTrackerInfo.put("needInitCore", false);
            zenvovelTrackerInfo.put("adEventSwitch", true);
            trackerArray.put(zenvovelTrackerInfo);
            configInfo.put("trackerParams", trackerArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // App params are stored before PluginManager.init receives the config, which by then
        // includes the appended tracker entry.
        AppParamsHelper.getInstance().initAppParams(new AppParamsHelper.AppParamsCreator()
                .appId(appId)
                .appKey(appKey)
                .subAppId(subAppId)
                .channel(channel)
                .analyticChannel(analyticChannel)
                .subPackId(subPackId)
                .debug(debug)
                .logDebug(logDebug)
                .create());
        //初始化插件
        PluginManager.getInstance().init(configInfo);

        //初始化核心部分
        {
            LogUtils.i("initCore.");
            //初始化Handler
            HandlerHelper.getInstance().init();
            //崩溃日志处理
            CrashHandler.getInstance().init(context);
            CrashHandler.getInstance().uploadCrashLog();
            //初始化ResUtils工具类
            ResUtils.init(context);
            //初始化网络工具类
            NetHelper.getInstance().init(context,debug);
            //初始化消息通知
            AppMsgHelper.getInstance().init(context);

            //初始化Miit
            MiitHelper.getInstance().init(context);
            //初始化Toast
            ToastHelper.init(context);
        }

    }



    /**
     * Each lifecycle method below is a call from the Activity callback of the same name, passed on
     * to PluginManager with its arguments unchanged.
     */
    public static void onCreate(Activity activity) {
        PluginManager.getInstance().onCreate(activity);
    }

    public static void onStart(Activity activity) {
        PluginManager.getInstance().onStart(activity);
    }

    public static void onRestart(Activity activity) {
        PluginManager.getInstance().onRestart(activity);
    }

    public static void onResume(Activity activity) {
        PluginManager.getInstance().onResume(activity);
    }

    public static void onPause(Activity activity) {
        PluginManager.getInstance().onPause(activity);
    }

    public static void onStop(Activity activity) {
        PluginManager.getInstance().onStop(activity);
    }

    public static void onDestroy(Activity activity) {
        // The shared core cache is cleared each time an Activity reports onDestroy here, before
        // the plugins are told.
        CoreCacheHelper.getInstance().clear();
        PluginManager.getInstance().onDestroy(activity);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        PluginManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public static void onNewIntent(Intent intent) {
        PluginManager.getInstance().onNewIntent(intent);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PluginManager.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

}
