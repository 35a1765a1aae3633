/*
 * Stand-in for Glide (image loading library, served only as an AAR): the entry point. Each
 * activity has one RequestManager, so pausing it holds for every later request of that activity.
 */
package com.bumptech.glide;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public final class Glide {
    private static final Map<Activity, RequestManager> MANAGERS = new WeakHashMap<>();

    public static synchronized RequestManager with(Activity activity) {
        RequestManager manager = MANAGERS.get(activity);
        if (manager == null) {
            manager = new RequestManager(activity);
            MANAGERS.put(activity, manager);
        }
        return manager;
    }
}
