/*
 * Loads the app configuration from a JSON file in the APK assets. getJson reads the named asset
 * into one string. Each public reader then decrypts that string with PackageToolAesHelper when
 * needDecrypt is set, and either maps it into AppConfigInfo or returns it as a JSONObject. The
 * file name and the decrypt switch are shared static state, so their setters must be called before
 * a read to affect it. Parse failures are logged and give a null result.
 */
package com.zenvovel.asdk.core.appconfig;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.zenvovel.asdk.core.encrypt.aes.PackageToolAesHelper;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Descrip：应用配置文件管理
 */
public class AppConfigUtils {

    /**
     * Default asset name; setAppConfigFileName replaces it for every later read.
     */
    private static String appConfigFileName = "zenvovel_sdk_app_config.json";
    /**
     * Defaults to true, so the asset is treated as encrypted unless setNeedDecrypt(false) is
     * called first.
     */
    private static boolean needDecrypt = true;

    private static final String TAG = "AppConfigUtils";

    public static AppConfigInfo getAppConfig(Context context){
        String json = getJson(appConfigFileName, context);
        String deJson = "";
        if(needDecrypt){
            deJson = PackageToolAesHelper.getInstance().decrypt(json);
        }else {
            deJson = json;
        }
        AppConfigInfo appConfigInfo = new AppConfigInfo();
        try {
            JSONObject jsonCfg = new JSONObject(deJson);

            // If the appInfo object is missing, optJSONObject returns null and toString throws;
            // the catch below then makes the whole result null.
            String appInfoJsonStr = jsonCfg.optJSONObject("appInfo").toString();
            // Gson keeps AppInfo's field initializers for keys absent from the JSON; for example,
            // analyticChannel stays -1 when the key is missing.
            AppInfo appInfo = new Gson().fromJson(appInfoJsonStr, AppInfo.class);
            appConfigInfo.setAppInfo(appInfo);
            appConfigInfo.setChannelParams(jsonCfg.optJSONObject("channelParams"));
            appConfigInfo.setTrackerParams(jsonCfg.optJSONArray("trackerParams"));
            appConfigInfo.setAdParams(jsonCfg.optJSONArray("adParams"));
            appConfigInfo.setFunctionParams(jsonCfg.optJSONArray("functionParams"));
        }catch (Exception e){
            Log.d("A.Framework",TAG + "#getAppConfig:解析json配置文件失败" + e.getMessage());
            e.printStackTrace();
            appConfigInfo = null;
        }

        return appConfigInfo;
    }

    /**
     * Returns the whole decoded document as a JSONObject, or null when the text is not valid JSON.
     */
    public static JSONObject getMiniGameConfig(Context context){
        String json = getJson(appConfigFileName, context);
        String deJson = "";
        if(needDecrypt){
            deJson = PackageToolAesHelper.getInstance().decrypt(json);
        }else {
            deJson = json;
        }
        JSONObject miniGameConfig = null;
        try {
            miniGameConfig = new JSONObject(deJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return miniGameConfig;
    }

    /**
     * 获取配置文件内容
     */
    public static String getJson(String fileName, Context context) {

        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        BufferedReader br = null;
        try {
            // InputStreamReader without a charset uses the platform default, which is UTF-8 on
            // Android.
            br = new BufferedReader(new InputStreamReader(am.open(fileName)));
            String next = "";
            // readLine strips line terminators, so lines are joined with no separator. For
            // example, "{", "\"a\":1", "}" become "{\"a\":1}", which is still valid JSON.
            while (null != (next = br.readLine())) {
                sb.append(next);
            }
        } catch (IOException e) {
            Log.d("A.Framework",TAG + "#getJson:" + e.getMessage());
            e.printStackTrace();
        } finally {
            // br stays null when opening the asset failed, in which case there is nothing to
            // close.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    public static void setAppConfigFileName(String appConfigFileName) {
        AppConfigUtils.appConfigFileName = appConfigFileName;
    }

    public static void setNeedDecrypt(boolean needDecrypt) {
        AppConfigUtils.needDecrypt = needDecrypt;
    }
}
