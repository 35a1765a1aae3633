/*
 * Builds a set of tracker plugins from a JSON configuration and passes every SDK, game, payment,
 * ad and Android lifecycle callback on to each of them. setParams creates each configured class by
 * reflection and stores it in trackerMap, keyed by class name. Every other public method loops
 * over trackerMap.values() and forwards its arguments unchanged. The map is the only shared state,
 * so a callback made before setParams, or after a configuration in which no entry loaded, reaches
 * no tracker. Outside the two pay-success paths, an exception from one tracker ends the loop and
 * propagates to the caller, so later trackers miss that event.
 */
package com.zenvovel.asdk.trackersdk.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenvovel.asdk.core.common.CoreCacheHelper;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.plugins.core.PluginManager;
import com.zenvovel.asdk.plugins.core.api.IPluginManager;
import com.zenvovel.asdk.trackersdk.framework.api.DefaultTracker;
import com.zenvovel.asdk.trackersdk.framework.entity.EventData;
import com.zenvovel.asdk.trackersdk.framework.entity.SdkPaySuccess;
import com.zenvovel.asdk.trackersdk.framework.entity.SdkUserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发送事件插件管理类：按配置的className加载各个tracker并分发事件
 */

public class TrackerPluginManager implements IPluginManager {

    /**
     * Private, so getInstance() is the only way to obtain a manager.
     */
    private TrackerPluginManager() {
    }

    /**
     * The JVM runs this nested class's initializer, and so creates the single instance, only when
     * getInstance first touches it.
     */
    private static final class TrackerHolder {
        private static final TrackerPluginManager instance = new TrackerPluginManager();
    }

    public static TrackerPluginManager getInstance() {
        return TrackerHolder.instance;
    }

    /**
     * Keyed by the fully qualified class name from the configuration. HashMap gives no iteration
     * order, so trackers receive events in an unspecified order that can differ from the order of
     * the configuration array.
     */
    Map<String, DefaultTracker> trackerMap = new HashMap<>();

    @Override
    public void setParams(JSONArray params) {
        // A null array returns at once; an empty array simply runs the loop zero times.
        if (params == null || params.length() < 0) {
            return;
        }

        for (int i = 0; i < params.length(); i++) {
            DefaultTracker tracker = null;
            String className = null;
            try {
                // getJSONObject and getString throw JSONException when the element is not an
                // object or has no "className" key; the catch below logs it and skips only that
                // entry.
                JSONObject jsonObject = params.getJSONObject(i);
                className = jsonObject.getString("className");
                if (!TextUtils.isEmpty(className)) {
                    // Class.forName throws ClassNotFoundException when the class is not packaged
                    // in the app, and newInstance needs an accessible no-arg constructor. A class
                    // that is not a DefaultTracker fails the cast. All of these are caught below,
                    // so one bad entry does not stop the rest of the array.
                    Class cls = Class.forName(className);
                    tracker = (DefaultTracker) cls.newInstance();
                    // If setParam throws, the instance is dropped with the entry.
                    tracker.setParam(jsonObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
                tracker = null;
            }
            // Only entries with a non-empty className and a successful setup are stored.
            if (tracker != null && !TextUtils.isEmpty(className)) {
                // A repeated className replaces the earlier tracker. With two entries for the same
                // class, only the later one's configuration stays in effect, though setParam ran
                // on both instances.
                trackerMap.put(className, tracker);
            }
        }
    }

    @Override
    public void onApplicationOnCreate(Application application) {
        // No exception is caught here, so a tracker that throws keeps every tracker after it in
        // iteration order from being called.
        for (DefaultTracker value : trackerMap.values()) {
            value.onApplicationOnCreate(application);
        }
    }

    @Override
    public void onAttachBaseContext(Context base) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onAttachBaseContext(base);
        }
    }

    public void onSdkRegistration(SdkUserInfo sdkUserInfo) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onSdkRegistration(sdkUserInfo);
        }
    }

    public void onSdkLogin(SdkUserInfo sdkUserInfo) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onSdkLogin(sdkUserInfo);
        }
    }

    public void onGameRegistration(EventData eventData) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onGameRegistration(eventData);
        }
    }

    public void onLogoutSuccess(SdkUserInfo sdkUserInfo) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onLogoutSuccess(sdkUserInfo);
        }
    }

    public void onEnterGame(EventData eventData) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onEnterGame(eventData);
        }
    }

    public void onLevelUp(EventData eventData) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onLevelUp(eventData);
        }
    }

    public void onTutorialCompleted(EventData eventData) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onTutorialCompleted(eventData);
        }
    }

    public void onAchievementUnlock(EventData eventData) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onAchievementUnlock(eventData);
        }
    }

    public void onPayRequest(EventData eventData) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onPayRequest(eventData);
        }
    }

    public void onPaySuccess(EventData eventData) {
        // When PluginManager reports isZenvovelSdkFramework(), no tracker receives onPaySuccess.
        // Otherwise each tracker's exception is caught, so one failure does not block the others.
        if (!PluginManager.getInstance().isZenvovelSdkFramework()) {
            for (DefaultTracker value : trackerMap.values()) {
                try {
                    value.onPaySuccess(eventData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * This path is not gated by isZenvovelSdkFramework(). Exceptions are isolated per tracker, as in
     * onPaySuccess.
     */
    public void onPaySuccessForSdk(List<SdkPaySuccess> paySuccessList) {
        for (DefaultTracker value : trackerMap.values()) {
            try {
                value.onPaySuccessForSdk(paySuccessList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onResourceChange(EventData eventData) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onResourceChange(eventData);
        }
    }

    public void onEvent(EventData eventData) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onEvent(eventData);
        }
    }

    public void onExit() {
        for (DefaultTracker value : trackerMap.values()) {
            value.onExit();
        }
    }

    public void onAFEvent(String eventName, Map<String, Object> map) {
        // This global switch from CoreCacheHelper gates all trackers together. When it is off, the
        // event is logged and dropped before any tracker sees it, whatever each tracker's own
        // settings are.
        if (!CoreCacheHelper.getInstance().isAf_switch()) {
            LogUtils.d("afEventSwitch is false,return");
            return;
        }
        for (DefaultTracker value : trackerMap.values()) {
            value.onAFEvent(eventName, map);
        }
    }

    public void onAdEvent(String eventName, Map<String, Object> map) {
        // There is no manager-level gate here; each tracker's DefaultTracker.onAdEvent rejects an
        // empty event name and reports only when its own adEventSwitch is true.
        for (DefaultTracker value : trackerMap.values()) {
            value.onAdEvent(eventName, map);
        }
    }

    public void onRewardVideoAdShow(Map<String, Object> map) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onRewardVideoAdShow(map);
        }
    }

    public void onRewardVideoAdWatchComplete(Map<String, Object> map) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onRewardVideoAdWatchComplete(map);
        }
    }

    @Override
    public void onResume(Activity activity) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onResume(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onStop(activity);
        }
    }

    /**
     * The request code and result arrays pass through untouched, so every tracker sees every code,
     * including codes issued by other trackers or by the host.
     */
    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Activity activity) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onCreate(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onDestroy(activity);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onNewIntent(intent);
        }
    }

    @Override
    public void onPause(Activity activity) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onPause(activity);
        }
    }

    @Override
    public void onStart(Activity activity) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onStart(activity);
        }
    }

    @Override
    public void onRestart(Activity activity) {
        for (DefaultTracker value : trackerMap.values()) {
            value.onRestart(activity);
        }
    }
}
