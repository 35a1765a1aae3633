/*
 * Base class for trackers that makes every ITracker callback a no-op, so a subclass overrides only
 * the events it reports. The one callback with behaviour is onAdEvent, which filters on the event
 * name and on adEventSwitch before handing off to the abstract reportAdEvent. Every subclass must
 * implement reportAdEvent. TrackerPluginManager creates subclasses by reflection and calls
 * setParam on each before dispatching any event.
 */
package com.zenvovel.asdk.trackersdk.framework.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.trackersdk.framework.entity.EventData;
import com.zenvovel.asdk.trackersdk.framework.entity.SdkPaySuccess;
import com.zenvovel.asdk.trackersdk.framework.entity.SdkUserInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class DefaultTracker implements ITracker {
    /**
     * Off by default, so onAdEvent discards every ad event until a subclass sets it to true, for
     * example in its setParam override.
     */
    protected boolean adEventSwitch = false;

    @Override
    public void setParam(JSONObject params) {
        // This only logs and does not stop anything, so a subclass that calls super still needs
        // its own null check before reading params.
        if (params == null) {
            LogUtils.e("setParam,param is null return");
        }
    }

    /**
     * Subclasses need an accessible no-argument constructor because TrackerPluginManager creates
     * them with Class.newInstance.
     */
    public DefaultTracker() {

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

    @Override
    public void onSdkRegistration(SdkUserInfo sdkUserInfo) {

    }

    @Override
    public void onSdkLogin(SdkUserInfo sdkUserInfo) {

    }

    @Override
    public void onGameRegistration(EventData eventData) {

    }

    @Override
    public void onLogoutSuccess(SdkUserInfo sdkUserInfo) {

    }

    @Override
    public void onEnterGame(EventData eventData) {

    }

    @Override
    public void onLevelUp(EventData eventData) {
    }

    @Override
    public void onTutorialCompleted(EventData eventData) {

    }

    @Override
    public void onAchievementUnlock(EventData eventData) {

    }

    @Override
    public void onPayRequest(EventData eventData) {

    }

    @Override
    public void onPaySuccess(EventData eventData) {

    }

    /**
     * Not declared in ITracker, so it is reachable only through a DefaultTracker reference, which
     * is the type TrackerPluginManager holds.
     */
    public void onPaySuccessForSdk(List<SdkPaySuccess> paySuccessList) {

    }

    @Override
    public void onResourceChange(EventData eventData) {

    }

    @Override
    public void onEvent(EventData eventData) {

    }

    @Override
    public void onExit() {

    }

    @Override
    public void onAFEvent(String eventName, Map<String, Object> map) {

    }

    @Override
    public void onAdEvent(String eventName, Map<String, Object> map) {
        // A null or empty name is logged and dropped before the switch is checked, so
        // reportAdEvent never receives an empty eventName.
        if (TextUtils.isEmpty(eventName)) {
            LogUtils.e("eventType is empty,return");
            return;
        }
        if (adEventSwitch) {
            reportAdEvent(eventName, map);
        }
    }

    /**
     * 如果adEventSwitch=true
     * 重写此方法，上报adEvent
     *
     * @param eventName
     * @param map
     */
    public abstract void reportAdEvent(String eventName, Map<String, Object> map);

    @Override
    public void onRewardVideoAdShow(Map<String, Object> map) {
    }

    @Override
    public void onRewardVideoAdWatchComplete(Map<String, Object> map) {
    }
}
