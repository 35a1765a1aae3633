/*
 * Stand-in for the Cocos engine (cocos2d-x Android library): the activity the game runs in.
 * There is no GL renderer here, so work meant for the GL thread runs on the main looper.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Queues the runnable behind the work already posted to the main looper.
     */
    public void runOnGLThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
