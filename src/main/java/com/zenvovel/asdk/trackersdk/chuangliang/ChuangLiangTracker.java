/*
 * Bridges the host SDK's tracker callbacks to AdsTrackManager: most overrides forward the event to
 * the tracking library and then pass it on to DefaultTracker. Configuration flows through
 * setParam, which keeps the app key and channel id that onCreate later hands to setChannel and
 * init, so setParam must run before onCreate for those values to be set. Role, payment and ad
 * events become library calls, with payment amounts divided by 100 and positive amounts below one
 * unit raised to 1.
 */
package com.zenvovel.asdk.trackersdk.chuangliang;

import android.app.Activity;
import android.app.Application;

import com.zenvovel.asdk.core.common.MapWrapper;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.util.NumberUtil;
import com.zenvovel.asdk.trackersdk.framework.api.DefaultTracker;
import com.zenvovel.asdk.trackersdk.framework.entity.EventData;
import com.zenvovel.asdk.trackersdk.framework.entity.SdkPaySuccess;
import com.mobgi.tool.adtrack.AdsTrackManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChuangLiangTracker extends DefaultTracker {
    /**
     * Filled by setParam from the JSON and read in onCreate; they stay null if setParam is never
     * called or gets null, and optString gives an empty string for a missing key.
     */
    private String mgChannelId;
    private String appKey;

    @Override
    public void setParam(JSONObject param) {
        // A null param returns before super.setParam, so the base tracker never receives this
        // configuration either.
        if(param==null){
            LogUtils.e("setParam,param is null return");
            return;
        }
        appKey = param.optString("appKey");
        mgChannelId = param.optString("mgChannelId");
        LogUtils.d("setParam");
        super.setParam(param);
    }

    @Override
    public void onApplicationOnCreate(Application application) {
        super.onApplicationOnCreate(application);

        // The library's application hook runs after the base tracker has handled the application.
        AdsTrackManager.onApplicationOnCreate(application,null,null,null);
    }

    @Override
    public void onCreate(Activity activity) {
        /*cp渠道映射***/
        AdsTrackManager.getInstance().setChannel(mgChannelId,activity);
        // init runs after the channel mapping, with the app key that setParam stored.
        AdsTrackManager.getInstance().init(activity,appKey);
        LogUtils.d("onCreate,AdsTrackManager.init");
        super.onCreate(activity);
    }

    /*** 玩家登录游戏 */
    @Override
    public void onEnterGame(EventData eventData) {
        AdsTrackManager.getInstance().login("","mobile",true);
        LogUtils.d("onEnterGame,AdsTrackManager.login");
        super.onEnterGame(eventData);
    }

    /*** 玩家升级 */
    @Override
    public void onLevelUp(EventData eventData) {
        // Missing event or role data skips both the library event and super.onLevelUp.
        if(eventData==null || eventData.getRoleInfo()==null){
            LogUtils.d("eventData or RoleInfo is null,return");
            return;
        }
        // The role level arrives as a string in EventData and is parsed to an int for the level_up
        // extras.
        int roleLevel = NumberUtil.parseInteger(eventData.getRoleInfo().getRoleLevel());
        HashMap<String,Object> extras = new HashMap<>();
        extras.put("level",roleLevel);
        AdsTrackManager.getInstance().customEvent("level_up",extras);
        super.onLevelUp(eventData);
    }

    /*** 创建角色 */
    @Override
    public void onGameRegistration(EventData eventData) {
        // Same guard as onLevelUp: without role info no create_role event is sent and the base
        // tracker is not called.
        if(eventData==null || eventData.getRoleInfo()==null){
            LogUtils.d("eventData or RoleInfo is null,return");
            return;
        }
        HashMap<String,Object> extras = new HashMap<>();
        extras.put("id",eventData.getRoleInfo().getRoleId());
        AdsTrackManager.getInstance().customEvent("create_role",extras);
        super.onGameRegistration(eventData);
    }

    /** 支付成功sdk通知***/
    @Override
    public void onPaySuccessForSdk(List<SdkPaySuccess> eventData) {
        // Each item is reported inside its own try block, so an exception on one purchase does not
        // stop the rest of the list from being sent.
        for(SdkPaySuccess item : eventData){
            try {
                // The amount is divided by 100 and a positive result under 1 is raised to 1: 50
                // gives 0.5 then 1, 250 gives 2.5, and 0 stays 0.
                float dollars = item.getAmount()/100f;
                if(dollars<1 && item.getAmount()>0){
                    dollars = 1f;
                }
                AdsTrackManager.getInstance().purchase("",dollars,true);
                LogUtils.d("onPaySuccessForSdk,AdsTrackManager.purchase,playId:amount:"+ dollars);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onPaySuccessForSdk(eventData);
    }
    /*** 支付成功 */
    @Override
    public void onPaySuccess(EventData eventData) {
        try {
            // Same conversion as onPaySuccessForSdk, reading currency_amount from the event
            // params; any exception, including one from a null eventData, is caught so
            // super.onPaySuccess still runs.
            int amount = MapWrapper.getInt("currency_amount",eventData.getEventParams());
            float dollars = amount/100f;
            if(dollars<1 && amount>0){
                dollars = 1f;
            }
            AdsTrackManager.getInstance().purchase("",dollars,true);
            LogUtils.d("onPaySuccess,AdsTrackManager.purchase,playId:amount:"+ dollars);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPaySuccess(eventData);
    }

    /** 广告sdk事件上报 *** */
    @Override
    public void reportAdEvent(String type, Map<String, Object> data) {
        LogUtils.d(type);
        // Params are copied into a fresh map, so null or empty data still sends the event with
        // empty extras; this override does not call super.
        HashMap<String,Object> extras = new HashMap<>();
        if(data!=null && data.size()>0){
            extras.putAll(data);
        }
        AdsTrackManager.getInstance().customEvent(type,extras);
    }


    /** 激励视频播放完成 *** */
    @Override
    public void onRewardVideoAdWatchComplete(Map<String, Object> data) {
        // The firm id and ad format are mapped by AdParamHelper to the library's platform and
        // ad-type codes, then reported through adClickEvent when a rewarded video finishes.
        int platform = AdParamHelper.getClAdPlatform(MapWrapper.getInt("a_networkFirmId",data));
        int adType = AdParamHelper.getClAdType(MapWrapper.getStr("a_topOnAdFormat",data));
        AdsTrackManager.getInstance().adClickEvent(platform,adType);
        LogUtils.d("onAdWatchComplete,AdsTrackManager.adClickEvent,platform:"+platform+"，adType:"+adType);
        super.onRewardVideoAdWatchComplete(data);
    }

    @Override
    public void onResume(Activity activity) {
        // Lifecycle callbacks reach the library before the base tracker.
        AdsTrackManager.getInstance().onResume();
        super.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        AdsTrackManager.getInstance().onPause();
        super.onPause(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        AdsTrackManager.getInstance().onDestory();
        super.onDestroy(activity);
    }
    @Override
    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        AdsTrackManager.getInstance().onRequestPermissionsResult(context,requestCode,permissions,grantResults);
        super.onRequestPermissionsResult(context, requestCode, permissions, grantResults);
    }
}
