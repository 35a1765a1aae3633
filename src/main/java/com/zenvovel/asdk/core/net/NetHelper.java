/*
 * Holds shared network settings as a lazily created singleton: the application context, a debug
 * flag and an oversea flag decide the Accept header and the framework and tracker base URLs. Each
 * getter works its value out on first use and caches it, so the flags must be set before the first
 * call, while the base-URL setters replace the cached value directly. It also builds the
 * User-Agent header and the RSA auth parameters for requests.
 */
package com.zenvovel.asdk.core.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.zenvovel.asdk.core.common.AppParamsHelper;
import com.zenvovel.asdk.core.encrypt.rsa.RsaAuthParam;
import com.zenvovel.asdk.core.jni.ZenvovelJniUtil;

public class NetHelper {
    private Context appContext;
    /**
     * Only the two-argument init sets this; the one-argument init keeps the previous value, false
     * by default.
     */
    private boolean debug;

    private String frameworkBaseUrl;
    private String trackerBaseUrl;
    private String accept;

    private String userAgent;

    //海外
    private boolean oversea = false;

    private static final String HEADER_ACCEPT_VALUE_PRS = "application/prs.sdkstage.v1+json";
    private static final String HEADER_ACCEPT_VALUE_VND = "application/vnd.sdkstage.v1+json";

    private NetHelper() {

    }

    private static class NetHelperHolder {
        private static final NetHelper instance = new NetHelper();
    }

    public static NetHelper getInstance() {
        return NetHelperHolder.instance;
    }

    /**
     * 初始化
     *
     * @param context
     * @param debug   环境,true为测试环境，false为正式环境
     */
    public void init(Context context, boolean debug) {
        if (context != null) {
            appContext = context.getApplicationContext();
            this.debug = debug;
        }
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public void setOversea(boolean oversea) {
        this.oversea = oversea;
    }

    /**
     * 获取header中accept
     *
     * @return
     */
    public String getAccept() {
        // The value is cached after the first call, so a later init with a different debug flag
        // does not change the header.
        if (TextUtils.isEmpty(accept)) {
            accept = debug ? HEADER_ACCEPT_VALUE_PRS : HEADER_ACCEPT_VALUE_VND;
        }
        return accept;
    }

    /**
     * 获取UserAgent，非可打印ASCII字符转义为\\uXXXX
     *
     * @return
     */
    public String getUserAgent() {
        if (TextUtils.isEmpty(userAgent)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    userAgent = WebSettings.getDefaultUserAgent(appContext);
                } catch (Exception e) {
                    userAgent = System.getProperty("http.agent");
                }
            } else {
                userAgent = System.getProperty("http.agent");
            }
            // An empty result is returned without caching, so the next call tries again.
            if (TextUtils.isEmpty(userAgent)) return "";
            StringBuffer sb = new StringBuffer();
            int length = userAgent.length();
            for (int i = 0; i < length; i++) {
                char c = userAgent.charAt(i);
                if (c <= '\u001f' || c >= '\u007f') {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            userAgent = sb.toString();
        }
        return userAgent;
    }

    /**
     * 获取框架的baseUrl
     *
     * @return baseUrl
     */
    public String getFrameworkBaseUrl() {
        // Debug takes precedence over oversea, and a null or empty value passed to
        // setFrameworkBaseUrl makes the next call derive the URL again.
        if (TextUtils.isEmpty(frameworkBaseUrl)) {
            frameworkBaseUrl = debug ? ZenvovelJniUtil.getFrameworkDebugBaseUrl() :
                    (oversea ? ZenvovelJniUtil.getOverseaFrameworkBaseUrl() : ZenvovelJniUtil.getFrameworkBaseUrl());
        }
        return frameworkBaseUrl;
    }

    /**
     * 获取tracker的baseUrl
     *
     * @return baseUrl
     */
    public String getTrackerBaseUrl() {
        if (TextUtils.isEmpty(trackerBaseUrl)) {
            trackerBaseUrl = debug ? ZenvovelJniUtil.getTrackerDebugBaseUrl() :
                    oversea ? ZenvovelJniUtil.getOverseaTrackerBaseUrl() : ZenvovelJniUtil.getTrackerBaseUrl();
        }
        return trackerBaseUrl;
    }

    public void setFrameworkBaseUrl(String frameworkBaseUrl) {
        this.frameworkBaseUrl = frameworkBaseUrl;
    }

    public void setTrackerBaseUrl(String trackerBaseUrl) {
        this.trackerBaseUrl = trackerBaseUrl;
    }

    /**
     * 获取init的地址
     *
     * @return
     */
    public String getInitUrl() {
        // This is plain concatenation, so the base URL must end with a slash for the path to join
        // correctly.
        return getFrameworkBaseUrl() + "api/init";
    }

    /**
     * 获取上报异常地址
     *
     * @return
     */
    public String getExceptionUrl() {
        return getFrameworkBaseUrl() + "api/exception";
    }

    /**
     * rsa认证必须的参数
     *
     * @return
     */
    public RsaAuthParam getRsaAuthParam() {
        // A new object is built on each call, and the app id becomes a string by concatenation
        // with an empty string.
        RsaAuthParam rsaAuthParam = new RsaAuthParam();
        rsaAuthParam.setAppId(AppParamsHelper.getInstance().getAppId() + "");
        rsaAuthParam.setAppKey(AppParamsHelper.getInstance().getAppKey());
        rsaAuthParam.setRsaPublicKey(ZenvovelJniUtil.getRsaPublicKey());
        return rsaAuthParam;
    }
}
