/*
 * Process-wide entry point of the tracking SDK: init stores the application context, optionally
 * runs initCore to configure the shared helpers from the params map, starts EventReporter, then
 * posts an init report whose reply supplies the report token. The token and the initialized flag
 * are set only inside reportInitListener, once a reply with a non-empty token parses, so
 * getReportHeader carries a null token until then. exit closes the reporter and clears initialized
 * but keeps the token. The activation flag is persisted through SpUtils and needs appContext, so
 * isActivated and setActivated only work after init.
 */
package com.zenvovel.asdk.track;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenvovel.asdk.core.common.AppMsgHelper;
import com.zenvovel.asdk.core.common.AppParamsHelper;
import com.zenvovel.asdk.core.common.MapWrapper;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.msa.MiitHelper;
import com.zenvovel.asdk.core.net.NetHelper;
import com.zenvovel.asdk.core.net.OkHttpUtil;
import com.zenvovel.asdk.core.sp.SpUtils;
import com.zenvovel.asdk.core.util.HandlerHelper;
import com.zenvovel.asdk.core.util.ToastHelper;
import com.zenvovel.asdk.track.common.JsonHelper;
import com.zenvovel.asdk.track.common.UrlHelper;
import com.zenvovel.asdk.track.entity.inner.ReportInit;
import com.zenvovel.asdk.track.entity.inner.ReportInitResult;
import com.zenvovel.asdk.track.tracker.EventReporter;
import com.bun.miitmdid.core.JLibrary;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ZenvovelTracker {
    /**
     * Defaults to true, so core setup runs unless params hold needInitCore=false; on the singleton
     * the value carries over to later init calls.
     */
    private boolean needInitCore = true;
    /**
     * Volatile because the HTTP listener sets it, and callers may read it from other threads.
     */
    private volatile boolean  initialized=false;
    private String token;
    private Context appContext;
    private ZenvovelTracker(){}
    /**
     * Holder idiom: the instance is built when TrackerHolder is first loaded, which the JVM does
     * once and thread-safely on the first call.
     */
    public static ZenvovelTracker getInstance(){
        return TrackerHolder.instance;
    }
    public void init(Context context, Map<String, Object> params){
        // Keeps the application context rather than the passed one, so the long-lived singleton
        // holds no shorter-lived context.
        appContext=context.getApplicationContext();
        if(params!=null&&params.get("needInitCore")!=null){
            try {
                // Unboxing cast: a non-Boolean value throws ClassCastException, which is caught,
                // leaving needInitCore at its previous value.
                needInitCore= (boolean) params.get("needInitCore");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if(needInitCore) {
            initCore(appContext, params);
        }
        EventReporter.instance().init(context);
        // Asynchronous post: initialization completes later in reportInitListener, so
        // isInitialized can still be false when init returns.
        reportInit(true);
        LogUtils.i("zenvovel tracker init."+context);
    }
    public void initCore(Context context, Map<String, Object> params){

        LogUtils.i("initCore.");
        try {
            JLibrary.InitEntry(context);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Each key is read from params through MapWrapper, and debug and logDebug default to false
        // when absent.
        AppParamsHelper.getInstance().initAppParams(new AppParamsHelper.AppParamsCreator()
                .appId(MapWrapper.getInt("appId",params))
                .appKey(MapWrapper.getStr("appKey",params))
                .subAppId(MapWrapper.getInt("subAppId",params))
                .channel(MapWrapper.getInt("channel",params))
                .analyticChannel(MapWrapper.getInt("analyticChannel",params))
                .subPackId(MapWrapper.getStr("subPackId",params))
                .debug(MapWrapper.getBoolean("debug",params,false))
                .logDebug(MapWrapper.getBoolean("logDebug",params,false))
                .create());
        HandlerHelper.getInstance().init();
        ToastHelper.init(context);
        NetHelper.getInstance().init(context,false);
        AppMsgHelper.getInstance().init(context);
        MiitHelper.getInstance().init(context);
        ToastHelper.init(context);
    }
    OkHttpUtil.HttpListener reportInitListener=new OkHttpUtil.HttpListener() {
        @Override
        public void onSuccess(JSONObject jsonObject) {
            if (jsonObject==null){
                Log.e("A.ZenvovelTracker", "jsonObject is null.");
                return;
            }
            try {
                ReportInitResult reportInitResult= JsonHelper.getGson().fromJson(jsonObject.toString(),ReportInitResult.class);
                // Only a non-empty token marks the tracker initialized; a null result or an empty
                // token leaves both token and initialized unchanged.
                if(reportInitResult!=null && !TextUtils.isEmpty(reportInitResult.getToken())) {
                    token=reportInitResult.getToken();
                    initialized=true;
                    Log.e("A.ZenvovelTracker","reportInit success");
                } else {
                    Log.e("A.ZenvovelTracker","reportInitResult is null,or token is empty.");
                }
            }catch (Exception e){
                Log.e("A.ZenvovelTracker","parse fail");
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            Log.e("A.ZenvovelTracker","reportInit fail,msg="+msg+",code="+code);
        }
    };
    /**
     * The body is built from AppParamsHelper, so those params must already be set, as initCore
     * does; both the sync and async paths report to the same listener.
     */
    public void reportInit(boolean isAsync){
        ReportInit reportInit = new ReportInit();
        reportInit.setApp_id(AppParamsHelper.getInstance().getAppId());
        reportInit.setSub_app_id(AppParamsHelper.getInstance().getSubAppId());
        reportInit.setApp_key(AppParamsHelper.getInstance().getAppKey());
        String json = JsonHelper.toJson(reportInit);
        if (isAsync) {
            OkHttpUtil.postJsonAsyncAes(UrlHelper.reportInit(), json, reportInitListener);
        } else {
            OkHttpUtil.postJsonSyncAes(UrlHelper.reportInit(), json, reportInitListener);
        }
    }
    public void setLogDebug(boolean isDebug){
        LogUtils.setDebug(isDebug);
    }
    public void exit(){
        LogUtils.e("zenvovel tracker exit.");
        EventReporter.instance().close();
        // token is kept, so getReportHeader still returns the last token after exit.
        initialized=false;
    }


    public Map<String,String> getReportHeader(){
        Map<String,String> headers= new HashMap<>();
        // HashMap accepts a null value, so before a successful init report the header is present
        // with a null value.
        headers.put("Report-Token",token);
        return headers;
    }

    private static class TrackerHolder{
        private static final ZenvovelTracker instance=new ZenvovelTracker();
    }

    public boolean isInitialized(){
        return initialized;
    }

    /**
     * Reads the flag stored through SpUtils under "zenvovel_tracker_activated". Returns false before
     * init has set appContext.
     */
    public boolean isActivated(){
        if(appContext==null){
            Log.e("A.ZenvovelTracker","isActivated,appContext is null return false");
            return false;
        }
        return (boolean) SpUtils.get(appContext,"zenvovel_tracker_activated",false);
    }

    /**
     * The shown class only ever writes true under this key; nothing here clears it.
     */
    public void setActivated(){
        if(appContext==null){
            Log.e("A.ZenvovelTracker","setActivated,appContext is null return ");
            return ;
        }
        SpUtils.put(appContext,"zenvovel_tracker_activated",true);
    }
}
