/*
 * Looks up resource ids by name in the host app's own package, using an application Context stored
 * by init; until init has received a non-null Context, getIdentifier logs and returns 0.
 */
package com.zenvovel.asdk.core.util;

import android.content.Context;

import com.zenvovel.asdk.core.log.LogUtils;

/**
 * 按名称获取应用包内的资源id
 */
public class ResUtils {

    private static Context appContext;

    public static void init(Context context) {
        if (context != null) {
            // Only the application Context is kept, so no Activity is held in this static field.
            appContext = context.getApplicationContext();
        }
    }

    /**
     * @param name 资源名称，例如 "zenvovel_sdk_dialog_style"
     * @param type 资源类型，例如 "style"、"layout"、"id"、"drawable"
     * @return 资源id，未初始化或找不到时为0
     */
    public static int getIdentifier(String name, String type) {
        if (appContext == null) {
            LogUtils.e("ResUtils is not initialized,name:" + name);
            return 0;
        }
        // The app's package name is used, so only resources built into the host app are found; an
        // unknown name gives 0.
        return appContext.getResources().getIdentifier(name, type, appContext.getPackageName());
    }
}
