/*
 * Stand-in for the TopOn/AnyThink ad SDK: keeps the last show of each ad source unit (in memory).
 */
package com.anythink.core.common.util;

import android.content.Context;

import com.anythink.core.common.entity.TrackingInfo;

import java.util.HashMap;
import java.util.Map;

public class ShowRecordUtils {
    private static final Map<String, String> LAST_SHOW_ID = new HashMap<>();

    public static synchronized void saveShowRecord(Context context, TrackingInfo trackingInfo) {
        LAST_SHOW_ID.put(trackingInfo.getUnitId(), trackingInfo.getShowId());
    }
}
