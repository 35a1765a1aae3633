/*
 * Stand-in for the AppsFlyer attribution SDK (com.appsflyer): the conversion callback interface
 * that AppsFlyerLib answers once tracking starts.
 */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {

    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> conversionData);

    void onAttributionFailure(String errorMessage);
}
