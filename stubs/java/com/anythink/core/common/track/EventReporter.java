/*
 * Stand-in for the TopOn/AnyThink ad SDK: the SDK's own ad event reporting (impression 4, click
 * 6, ...). There is no TopOn server here, so each event is written to the log.
 */
package com.anythink.core.common.track;

import android.content.Context;
import android.util.Log;

import com.anythink.core.common.entity.TrackingInfo;

public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance(Context context) {
        return INSTANCE;
    }

    public void report(int eventType, TrackingInfo trackingInfo) {
        reportWithTime(eventType, trackingInfo, System.currentTimeMillis());
    }

    public void reportWithTime(int eventType, TrackingInfo trackingInfo, long time) {
        Log.i("anythink", "event " + eventType + " at " + time + ": " + trackingInfo);
    }
}
