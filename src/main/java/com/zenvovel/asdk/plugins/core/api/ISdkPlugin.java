/*
 * Plugin variant configured with a single JSON object instead of an array.
 */
package com.zenvovel.asdk.plugins.core.api;

import org.json.JSONObject;

public interface ISdkPlugin extends IPlugin{
    void setParam(JSONObject params);
}
