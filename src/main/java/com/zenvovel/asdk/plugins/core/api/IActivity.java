/*
 * Activity lifecycle and result callbacks that a plugin receives. PluginManager forwards each one
 * to every registered manager with the arguments it was given, unchanged.
 */
package com.zenvovel.asdk.plugins.core.api;

import android.app.Activity;
import android.content.Intent;

public interface IActivity {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onCreate(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Intent intent);

    void onPause(Activity activity);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);
}
