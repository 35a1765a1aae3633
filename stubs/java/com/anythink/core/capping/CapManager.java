/*
 * Stand-in for the TopOn/AnyThink ad SDK: counts shows per placement and ad source unit (the
 * numbers a show cap is checked against; the stand-in sets no caps).
 */
package com.anythink.core.capping;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CapManager {
    private static final CapManager INSTANCE = new CapManager();
    private final Map<String, Integer> showCounts = new HashMap<>();

    public static CapManager getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void recordShow(int format, String placementId, String unitId) {
        String key = format + "/" + placementId + "/" + unitId;
        Integer count = showCounts.get(key);
        showCounts.put(key, count == null ? 1 : count + 1);
    }
}
