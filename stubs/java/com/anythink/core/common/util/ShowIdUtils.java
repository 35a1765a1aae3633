/*
 * Stand-in for the TopOn/AnyThink ad SDK: builds the id of one ad show.
 */
package com.anythink.core.common.util;

public class ShowIdUtils {

    public static String createShowId(String requestId, String unitId, long time) {
        return requestId + "_" + unitId + "_" + time;
    }
}
