/*
 * Stand-in for the TopOn/AnyThink ad SDK: runs SDK work after the current call returns. The
 * stand-in runs it in order on the main looper (the real SDK uses worker threads), so results
 * stay in a fixed order.
 */
package com.anythink.core.common.util.task;

import android.os.Handler;
import android.os.Looper;

public class TaskRunner {
    private static final TaskRunner INSTANCE = new TaskRunner();

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
