/*
 * Passes tracker lifecycle and game callbacks on to the platform's ZenvovelTracker and
 * GameTracker. setParam stores platform ids and keys from JSON, and onApplicationOnCreate must
 * come after it because it packs those fields into the init map. Game events are converted by
 * TrackerInfoUtils into GameTracker's types, and the SDK uid saved there at login is cleared on
 * exit before ZenvovelTracker shuts down. GameTracker.onStart is issued on activity create, on
 * restart and when READ_PHONE_STATE is granted. Only setParam, onCreate and
 * onRequestPermissionsResult call their super methods.
 */
package com.zenvovel.asdk.trackersdk.zenvovel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.plugins.core.PluginManager;
import com.zenvovel.asdk.track.ZenvovelTracker;
import com.zenvovel.asdk.track.entity.game.UserDefinedEvent;
import com.zenvovel.asdk.track.tracker.GameTracker;
import com.zenvovel.asdk.trackersdk.framework.api.DefaultTracker;
import com.zenvovel.asdk.trackersdk.framework.entity.EventData;
import com.zenvovel.asdk.trackersdk.framework.entity.SdkUserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Maps tracker callbacks onto ZenvovelTracker and GameTracker.
 */
public class ZenvovelDefaultTracker extends DefaultTracker {

    private final String TAG="ZenvovelDefaultTracker";

    private int appId;//平台APPID
    private int subAppId;//平台子APPID
    private int channel;//平台渠道号
    private int analyticChannel;//平台数据分析号
    private String subPackId;//子包
    private String appKey;//工具包AppKey
    private boolean needInitCore;//是否需要初始化平台SDK

    @Override
    public void setParam(JSONObject param) {
        // A null param leaves every field at its default and skips super.setParam.
        if(param==null){
            LogUtils.d("param is null,return");
            return;
        }
        // optInt returns 0 for any missing id or channel key.
        this.appId=param.optInt("appId");
        this.subAppId=param.optInt("subAppId");
        this.channel=param.optInt("channel");
        this.analyticChannel=param.optInt("analyticChannel");
        this.subPackId=param.optString("subPackId");
        this.appKey=param.optString("appKey");
        // needInitCore defaults to true when the key is missing.
        this.needInitCore=param.optBoolean("needInitCore",true);
        // This sets DefaultTracker's inherited adEventSwitch to true whenever a non-null param
        // arrives.
        this.adEventSwitch=true;
        LogUtils.d("setParam");
        super.setParam(param);
    }

    @Override
    public void onApplicationOnCreate(Application application) {
        // An empty appKey is only logged; init still goes ahead with it.
        if(TextUtils.isEmpty(appKey)){
            Log.e(TAG,"warning,appKey is empty");
        }
        // The keys match the JSON keys read in setParam, so this map carries the same values on to
        // ZenvovelTracker.init.
        Map<String,Object> initParams=new HashMap<>();
        initParams.put("appId",appId);
        initParams.put("subAppId",subAppId);
        initParams.put("channel",channel);
        initParams.put("analyticChannel",analyticChannel);
        initParams.put("subPackId",subPackId);
        initParams.put("appKey",appKey);
        initParams.put("needInitCore",needInitCore);
        ZenvovelTracker.getInstance().init(application,initParams);
        LogUtils.d("onApplicationOnCreate,ZenvovelTracker.init");
    }

    @Override
    public void onCreate(Activity activity) {
        // On first create, onActive comes before onStart, whereas onRestart issues only onStart.
        GameTracker.onActive();
        GameTracker.onStart();
        LogUtils.d("onCreate,GameTracker.onActive&onStart");
        super.onCreate(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        GameTracker.onStart();
        LogUtils.d("onRestart,GameTracker.onStart");
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.d("onRequestPermissionsResult");
        try {
            // The loop stops at the first granted READ_PHONE_STATE entry. The surrounding try also
            // catches a grantResults array shorter than permissions.
            for (int i = 0; i < permissions.length; i++) {
                if(Manifest.permission.READ_PHONE_STATE.equals(permissions[i])){
                    if(grantResults[i] ==PackageManager.PERMISSION_GRANTED){
                        GameTracker.onStart();
                        LogUtils.d("Manifest.permission.READ_PHONE_STATE is granted,GameTracker.onStart");
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onRequestPermissionsResult(activity,requestCode,permissions,grantResults);
    }

    @Override
    public void onSdkRegistration(SdkUserInfo sdkUserInfo) {
        GameTracker.onSdkRegistration(TrackerInfoUtils.getSdkInfo(sdkUserInfo));
        LogUtils.d("onSdkRegistration");
    }

    @Override
    public void onSdkLogin(SdkUserInfo sdkUserInfo) {
        // The uid is stored before the login report and stays until onExit clears it.
        TrackerInfoUtils.setSdkUid(sdkUserInfo.getUid());
        GameTracker.onSdkLogin(TrackerInfoUtils.getSdkInfo(sdkUserInfo));
        LogUtils.d("onSdkLogin");
    }

    @Override
    public void onGameRegistration(EventData eventData) {
        GameTracker.onGameRegistration(TrackerInfoUtils.getRoleInfo(eventData));
        LogUtils.d("onGameRegistration");
    }

    @Override
    public void onEnterGame(EventData eventData) {
        GameTracker.onEnterGame(TrackerInfoUtils.getRoleInfo(eventData));
        LogUtils.d("onEnterGame");
    }

    @Override
    public void onLevelUp(EventData eventData) {
        GameTracker.onLevelUp(TrackerInfoUtils.getRoleInfo(eventData));
        LogUtils.d("onLevelUp");
    }

    @Override
    public void onTutorialCompleted(EventData eventData) {
        GameTracker.onTutorialCompleted(TrackerInfoUtils.getTutorialCompleted(eventData));
        LogUtils.d("onTutorialCompleted");
    }

    @Override
    public void onAchievementUnlock(EventData eventData) {
        GameTracker.onAchievementUnlock(TrackerInfoUtils.getAchievementUnlocked(eventData));
        LogUtils.d("onAchievementUnlock");
    }

    @Override
    public void onPayRequest(EventData eventData) {
        // Pay requests are reported only outside the Zenvovel SDK framework. Pay success is always
        // reported.
        if(!PluginManager.getInstance().isZenvovelSdkFramework()){
            GameTracker.onPayRequest(TrackerInfoUtils.getPayInfo(eventData));
            LogUtils.d("onPayRequest");
        }
    }

    @Override
    public void onPaySuccess(EventData eventData) {
        GameTracker.onPaySuccess(TrackerInfoUtils.getPayInfo(eventData));
        LogUtils.d("onPaySuccess");
    }

    @Override
    public void onResourceChange(EventData eventData) {
        GameTracker.onResourceChange(TrackerInfoUtils.getItemChangeParam(eventData));
        LogUtils.d("onResourceChange");
    }

    @Override
    public void onEvent(EventData eventData) {
        GameTracker.onEvent(TrackerInfoUtils.getUserDefinedEvent(eventData));
        LogUtils.d("onEvent");
    }

    @Override
    public void reportAdEvent(String eventName,Map<String, Object> map) {
        LogUtils.d(eventName);
        // The event name fills both constructor arguments, and the given map becomes the
        // user-defined params as-is.
        UserDefinedEvent userDefinedEvent=new UserDefinedEvent(eventName,eventName);
        userDefinedEvent.setUserDefinedParams(map);
        GameTracker.onEvent(userDefinedEvent);
    }

    @Override
    public void onExit() {
        // The stored uid is cleared before ZenvovelTracker exits, so no later report carries the
        // old login.
        TrackerInfoUtils.setSdkUid(null);
        ZenvovelTracker.getInstance().exit();
        LogUtils.d("onExit");
    }
}
