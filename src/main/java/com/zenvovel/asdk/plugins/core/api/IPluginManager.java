/*
 * Plugin that PluginManager configures with a JSON array before application create.
 */
package com.zenvovel.asdk.plugins.core.api;

import org.json.JSONArray;

public interface IPluginManager extends IPlugin {
   void setParams(JSONArray params);
}
