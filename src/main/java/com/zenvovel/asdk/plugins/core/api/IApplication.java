/*
 * Application startup callbacks, which PluginManager forwards to each registered plugin.
 */
package com.zenvovel.asdk.plugins.core.api;

import android.app.Application;
import android.content.Context;

public interface IApplication {
    void onApplicationOnCreate(Application application);
    void onAttachBaseContext(Context base);
}
