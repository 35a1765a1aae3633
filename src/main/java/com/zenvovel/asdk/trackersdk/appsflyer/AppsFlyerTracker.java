/*
 * Sends game and SDK tracker callbacks to AppsFlyer as in-app events. Each callback is renamed to
 * an AppsFlyer event name such as af_login, af_purchase or af_level_achieved, and its value map is
 * built from EventData params, role info or pay records. setParam must run before
 * onApplicationOnCreate, because init reads afDevKey. onApplicationOnCreate also stores the
 * application context that every trackEvent call here passes. Tracking starts from the MSA
 * callback, after any non-empty OAID has been handed to AppsFlyer, and most overrides call the
 * matching super method after reporting.
 */
package com.zenvovel.asdk.trackersdk.appsflyer;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.zenvovel.asdk.core.common.AppMsgHelper;
import com.zenvovel.asdk.core.common.AppParamsHelper;
import com.zenvovel.asdk.core.common.MapWrapper;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.msa.MiitHelper;
import com.zenvovel.asdk.core.msa.MsaCallback;
import com.zenvovel.asdk.core.msa.MsaIds;
import com.zenvovel.asdk.trackersdk.framework.api.DefaultTracker;
import com.zenvovel.asdk.trackersdk.framework.entity.EventData;
import com.zenvovel.asdk.trackersdk.framework.entity.SdkPaySuccess;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AppsFlyerTracker extends DefaultTracker {

    /**
     * Filled from the afDevKey JSON key. optString yields an empty string when the key is absent,
     * and the value is passed unchecked to AppsFlyer init.
     */
    private String afDevKey;//AppsFlyer dev key
    /**
     * Set in onApplicationOnCreate and passed to every trackEvent call in this class, so it is
     * null for any event reported before that callback.
     */
    private Context appContext;

    @Override
    public void setParam(JSONObject param) {
        // With a null param, afDevKey stays unset and super.setParam is skipped entirely.
        if(param==null){
            LogUtils.e("setParam,param is null");
            return;
        }
        this.afDevKey=param.optString("afDevKey");
        // adEventSwitch is inherited from DefaultTracker; this tracker sets it true whenever a
        // non-null param arrives.
        this.adEventSwitch=true;
        LogUtils.d("setParam");
        super.setParam(param);
    }

    @Override
    public void onApplicationOnCreate(Application application) {
        LogUtils.d("onApplicationOnCreate");
        super.onApplicationOnCreate(application);
        // The application context, not the Application itself, is kept for the AppsFlyer calls
        // below.
        this.appContext=application.getApplicationContext();
        // The listener only logs attribution results; nothing from conversion data is stored or
        // used elsewhere here.
        final AppsFlyerConversionListener conversionDataListener =
                new AppsFlyerConversionListener() {

                    @Override
                    public void onConversionDataSuccess(Map<String, Object> conversionData) {
                        for (String attrName : conversionData.keySet()) {
                            LogUtils.d("attribute: " + attrName + " = " + conversionData.get(attrName));
                        }
                    }

                    @Override
                    public void onConversionDataFail(String errorMessage) {
                        LogUtils.d("error getting conversion data: " + errorMessage);
                    }

                    @Override
                    public void onAppOpenAttribution(Map<String, String> conversionData) {
                        for (String attrName : conversionData.keySet()) {
                            LogUtils.d("attribute: " + attrName + " = " + conversionData.get(attrName));
                        }
                    }

                    @Override
                    public void onAttributionFailure(String errorMessage) {
                        LogUtils.d("error onAttributionFailure : " + errorMessage);
                    }
                };
        // Debug logging and the customer user id (the install id) are configured before init, so
        // they are in place when AppsFlyer starts.
        AppsFlyerLib.getInstance().setDebugLog(AppParamsHelper.getInstance().isLogDebug());
        AppsFlyerLib.getInstance().setCustomerUserId(AppMsgHelper.getInstance().getInstallId());
        AppsFlyerLib.getInstance().init(afDevKey, conversionDataListener, appContext);
        // startTracking is deferred to this callback, so AppsFlyer begins tracking only once the
        // MSA lookup answers. An empty OAID is logged, but tracking still starts.
        MiitHelper.getInstance().registerMsaCallback(new MsaCallback() {
            @Override
            public void onSupport(MsaIds msaIds) {
                final String oaid=msaIds.getOaid();
                if(!TextUtils.isEmpty(oaid)){
                    LogUtils.d("set AppsFlyer oaid:"+oaid);
                    AppsFlyerLib.getInstance().setOaidData(oaid);
                }else{
                    LogUtils.e("set AppsFlyer oaid fail,oaid is empty");
                }
                AppsFlyerLib.getInstance().startTracking(appContext);
            }
        });
        LogUtils.d("AppsFlyerLib init");
    }

    @Override
    public void onEvent(EventData eventData) {
        if(eventData==null){
            LogUtils.e("eventData is null,return");
            return;
        }
        // A fresh map is always built, so a null or empty params map still sends an empty map
        // instead of null.
        Map<String, Object> eventValue = new HashMap<String, Object>();
        if(eventData.getEventParams()!=null&&eventData.getEventParams().size()>0){
            eventValue.putAll(eventData.getEventParams());
        }
        // The event type string is used directly as the AppsFlyer event name.
        AppsFlyerLib.getInstance().trackEvent(appContext,eventData.getEventType(), eventValue);
        LogUtils.d(eventData.getEventType()+printMap(eventValue));
        super.onEvent(eventData);
    }

    @Override
    public void onAFEvent(String eventName, Map<String, Object> userDefinedParams) {
        AppsFlyerLib.getInstance().trackEvent(appContext,eventName, userDefinedParams);
        LogUtils.d("af_complete_registration"+printMap(userDefinedParams));
        super.onAFEvent(eventName, userDefinedParams);
    }

    @Override
    public void onRewardVideoAdShow(Map<String, Object> map) {
        // A reward-video show is reported as af_ad_view and a completed watch as af_ad_click, both
        // without values.
        AppsFlyerLib.getInstance().trackEvent(appContext,"af_ad_view", null);
        LogUtils.d("af_ad_view");
        super.onRewardVideoAdShow(map);
    }

    @Override
    public void onRewardVideoAdWatchComplete(Map<String, Object> map) {
        AppsFlyerLib.getInstance().trackEvent(appContext,"af_ad_click", null);
        LogUtils.d("af_ad_click");
        super.onRewardVideoAdWatchComplete(map);
    }

    @Override
    public void onEnterGame(EventData eventData) {
        AppsFlyerLib.getInstance().trackEvent(appContext,"af_login", null);
        LogUtils.d("af_login");
        super.onEnterGame(eventData);
    }

    @Override
    public  void onGameRegistration(EventData eventData) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // Registration is always tagged with the fixed method game_register.
        eventValue.put("af_registration_method", "game_register");
        AppsFlyerLib.getInstance().trackEvent(appContext,"af_complete_registration", eventValue);
        LogUtils.d("af_complete_registration"+printMap(eventValue));
        super.onGameRegistration(eventData);
    }

    @Override
    public void onPaySuccessForSdk(List<SdkPaySuccess> payList) {
        // Each pay record is sent as its own af_purchase event. An exception in one record is
        // caught and printed, so the later records and super still run.
        for(SdkPaySuccess sdkPaySuccess:payList){
            try {
                int originalAmount=sdkPaySuccess.getAmount();
                int originalPrice=sdkPaySuccess.getProduct_price();
                // Integer amounts are divided by 100, and any positive result below 1 is raised to
                // 1. For example, 1999 becomes 19.99, 50 becomes 0.5 and then 1, 0 stays 0, and
                // -50 stays -0.5 because the raise needs a positive original.
                double af_revenue=originalAmount/100.0;
                double af_price=originalPrice/100.0;
                if(af_revenue<1&&originalAmount>0){
                    af_revenue=1;
                }
                if(af_price<1&&originalPrice>0){
                    af_price=1;
                }
                Map<String, Object> eventValue = new HashMap<String, Object>();
                eventValue.put("af_revenue",af_revenue);
                eventValue.put("af_price",af_price);
                // Currency, quantity, product id and name are copied as-is from the pay record
                // without conversion.
                eventValue.put("af_currency",sdkPaySuccess.getCurrency_code());
                eventValue.put("af_quantity",sdkPaySuccess.getNumber());
                eventValue.put("af_content_id",sdkPaySuccess.getProduct_id());
                eventValue.put("af_content",sdkPaySuccess.getProduct_name());
                AppsFlyerLib.getInstance().trackEvent(appContext,"af_purchase",eventValue);
                LogUtils.d("onPaySuccessForSdk:"+"af_purchase success "+printMap(eventValue));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onPaySuccessForSdk(payList);
    }

    @Override
    public  void onPaySuccess(EventData eventData) {
        try {
            // A null eventData throws inside this try and is only printed, and super.onPaySuccess
            // is still called afterwards.
            int originalAmount= MapWrapper.getInt("currency_amount",eventData.getEventParams());
            int originalPrice=MapWrapper.getInt("product_price",eventData.getEventParams());
            // This uses the same divide-by-100 and raise-to-1 rule as onPaySuccessForSdk, applied
            // to the currency_amount and product_price params.
            double af_revenue=originalAmount/100.0;
            double af_price=originalPrice/100.0;
            if(af_revenue<1&&originalAmount>0){
                af_revenue=1;
            }
            if(af_price<1&&originalPrice>0){
                af_price=1;
            }
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("af_revenue",af_revenue);
            eventValue.put("af_price",af_price);
            // The remaining values are taken raw from the params map; a missing key puts null into
            // the sent map.
            eventValue.put("af_currency",eventData.getEventParams().get("currency_type"));
            eventValue.put("af_quantity",eventData.getEventParams().get("product_num"));
            eventValue.put("af_content_id",eventData.getEventParams().get("product_id"));
            eventValue.put("af_content",eventData.getEventParams().get("product_name"));
            AppsFlyerLib.getInstance().trackEvent(appContext,"af_purchase",eventValue);
            LogUtils.d("onPaySuccess:"+"af_purchase success "+printMap(eventValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPaySuccess(eventData);
    }

    @Override
    public void onLevelUp(EventData eventData) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // Without role info, af_level_achieved is still sent, with an empty value map.
        if(eventData.getRoleInfo()!=null){
            eventValue.put("af_level", eventData.getRoleInfo().getRoleLevel());
        }
        AppsFlyerLib.getInstance().trackEvent(appContext,"af_level_achieved", eventValue);
        LogUtils.d("af_level_achieved"+printMap(eventValue));
        super.onLevelUp(eventData);
    }

    @Override
    public void onTutorialCompleted(EventData eventData) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // af_success is always true. af_tutorial_id is the completedId param, or null when that
        // key is absent.
        eventValue.put("af_success", true);
        if(eventData.getEventParams()!=null){
            eventValue.put("af_tutorial_id", eventData.getEventParams().get("completedId"));
        }
        AppsFlyerLib.getInstance().trackEvent(appContext, "af_tutorial_completion",eventValue);
        LogUtils.d("af_tutorial_completion"+printMap(eventValue));
        super.onTutorialCompleted(eventData);
    }

    @Override
    public void onAchievementUnlock(EventData eventData) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        if(eventData.getEventParams()!=null){
            // The unlockId param is sent as af_description; a null params map sends an empty map.
            eventValue.put("af_description", eventData.getEventParams().get("unlockId"));
        }
        AppsFlyerLib.getInstance().trackEvent(appContext, "af_achievement_unlocked",eventValue);
        LogUtils.d("af_achievement_unlocked"+printMap(eventValue));
        super.onAchievementUnlock(eventData);
    }

    @Override
    public void reportAdEvent(String eventName,Map<String, Object> userDefinedParams) {
        // Name and params are sent exactly as given, and unlike the other overrides this one does
        // not call super.
        LogUtils.d(eventName+printMap(userDefinedParams));
        AppsFlyerLib.getInstance().trackEvent(appContext,eventName, userDefinedParams);
    }

    /**
     * Formats a map as {k:v,k2:v2} for debug logs. The trailing comma is removed, and a null or
     * empty map gives an empty string. For example, a map holding af_level 5 prints {af_level:5},
     * and entries follow the map's own iteration order.
     */
    private String printMap(Map<String, Object> userDefinedParams){
        if(userDefinedParams!=null&&userDefinedParams.size()>0){
            StringBuffer res = new StringBuffer("{");
            for (String key : userDefinedParams.keySet() ) {
                res.append(key).append(":").append(userDefinedParams.get(key)).append(",");
            }
            res.deleteCharAt(res.length()-1);
            res.append("}");
            return res.toString();
        }else{
            return "";
        }
    }

}
