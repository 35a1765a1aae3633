/*
 * Handles the cancel button of the permission dialog. It logs, dismisses the dialog and finishes
 * the activity, so declining to grant permissions closes that screen.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;

class SettingsCancelListener implements DialogInterface.OnClickListener {
    final PermissionHelper helper;
    final Activity activity;

    SettingsCancelListener(PermissionHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.i("PermissionHelper", "check permission. cancel open app detail setting");
        dialog.dismiss();
        this.activity.finish();
    }
}
