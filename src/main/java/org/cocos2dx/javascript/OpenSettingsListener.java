/*
 * Click handler for the permission dialog that closes it and sends the user to this app's page in
 * system settings. It keeps the PermissionHelper and the activity it was given at construction.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

/**
 * Choosing to grant by hand closes the dialog and opens this app's details page in the system
 * settings.
 */
class OpenSettingsListener implements DialogInterface.OnClickListener {
    final PermissionHelper helper;
    final Activity activity;

    OpenSettingsListener(PermissionHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.i("PermissionHelper", "check permission. open app detail setting");
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The details screen needs a package: URI to know which app to show, so the URI is built
        // from this activity's own package name.
        intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
        this.activity.startActivity(intent);
    }
}
