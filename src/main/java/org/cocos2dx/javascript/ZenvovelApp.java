/*
 * Application class that hooks the mini-game SDK into process start. It notifies the SDK when the
 * base context attaches, then initializes the SDK and forwards onCreate to it.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;

import com.zenvovel.asdk.minigame.MiniGameSdk;

public class ZenvovelApp extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the SDK receives the context before it is
        // initialized.
        MiniGameSdk.onAttachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // app id and app key of the SDK backend
        MiniGameSdk.init(this, 0, "YOUR_APP_KEY");
        MiniGameSdk.onApplicationOnCreate(this);
    }
}
