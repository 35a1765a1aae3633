/*
 * Stand-in for the TopOn/AnyThink ad SDK: keeps the time of the last show per placement and per
 * ad source unit (what show pacing is checked against; the stand-in sets no pacing).
 */
package com.anythink.core.capping;

import java.util.HashMap;
import java.util.Map;

public class PacingManager {
    private static final PacingManager INSTANCE = new PacingManager();
    private final Map<String, Long> lastShowTimes = new HashMap<>();

    public static PacingManager getInstance() {
        return INSTANCE;
    }

    public synchronized void recordPlacementShow(String placementId) {
        lastShowTimes.put(placementId, System.currentTimeMillis());
    }

    public synchronized void recordUnitShow(String placementId, String unitId) {
        lastShowTimes.put(placementId + "/" + unitId, System.currentTimeMillis());
    }
}
