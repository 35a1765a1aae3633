/*
 * Shows a modal dialog that cannot be dismissed with back or an outside touch and asks the user to
 * grant permissions in the app's settings.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class PermissionDialogHelper {

    public static AlertDialog show(Context context,
                   DialogInterface.OnClickListener settingsListener,
                   DialogInterface.OnClickListener cancelListener) {
        // The positive button carries the cancel label and listener, and the negative button
        // carries the manual-grant label and settingsListener.
        return new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("提示")
                .setMessage("应用正常运行需要获取相应权限,请到\"应用详情 - 权限\" 中授权")
                .setCancelable(false)
                .setPositiveButton("取消", cancelListener)
                .setNegativeButton("去手动授权", settingsListener)
                .show();
    }


}
