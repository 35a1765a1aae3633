package com.zenvovel.asdk.track.common;

import java.util.UUID;

/**
 * 事件标志生成：每个事件一个不重复的 event_id
 */
public class IdGenerator {

    /**
     * A random UUID without dashes, e.g. "3f2b9c0e7d8a4b1c9e6f5a4d3c2b1a09".
     */
    public static String nextEventId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
