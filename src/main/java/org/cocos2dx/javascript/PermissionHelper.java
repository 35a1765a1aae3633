/*
 * Checks and requests runtime permissions through one shared instance taken from
 * PermissionHelperHolder. checkAndRequestPermission gathers the permissions not yet granted and
 * requests only those, leaving the result to the activity's permission callback.
 * getSdkRequiredPermission adds the phone-state and external-storage permissions to the caller's
 * list before running the same check. openPermissionDialog shows a dialog that hands its settings
 * button to OpenSettingsListener and its cancel button to SettingsCancelListener. It keeps the
 * dialog so that closePermissionDialog can dismiss it.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PermissionHelper {

    private static final String TAG = "PermissionHelper";
    /**
     * Holds the last dialog shown by openPermissionDialog and stays null until then.
     */
    private AlertDialog permissionDialog;

    public static PermissionHelper getInstance() {
        return PermissionHelperHolder.instance;
    }

    /**
     * Requests the denied permissions.
     *
     * @return true if all permissions are granted, false if a request was made
     */
    public boolean checkAndRequestPermission(Activity activity, int requestCode, String... permissions) {
        // Before Android 6.0 (API 23), permissions are granted at install time, so nothing is
        // requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        List<String> deniedPermission = PermissionHelper.getInstance().getDeniedPermission(activity, permissions);
        // getDeniedPermission always returns a new list, so the null test never fails; an empty
        // list means every permission is granted.
        if (deniedPermission != null && deniedPermission.size() > 0) {
            PermissionHelper.getInstance()
                    .requestPermission(activity, requestCode, deniedPermission.toArray(new String[deniedPermission.size()]));
            // false only means a request was sent. The answer arrives later through the activity's
            // onRequestPermissionsResult with the same requestCode.
            return false;
        }
        return true;
    }

    /**
     * @return true if any permission are denied
     */
    public boolean checkPermissionDenied(Activity context, String... permissions) {
        // Stops at the first permission not granted; an empty argument list returns false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public void closePermissionDialog() {
        // The reference is kept after dismissing, so a later call dismisses the same dialog again.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
    }

    /**
     * 请求授权
     *
     * @param requestCode 请求码
     * @param permissions 申请的权限
     */
    public void requestPermission(Activity activity, int requestCode, String... permissions) {
        Log.i(TAG, " check permission. need to request permission . request code :" + requestCode);
        // Returns at once; the user's choices come back to the activity under requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public List<String> getDeniedPermission(Activity activity, String... permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        // Keeps input order and duplicates; for example, (A, B, A) with only A denied gives (A,
        // A).
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * 获取 sdk 必须的权限中尚未授予的权限
     */
    public List<String> getSdkRequiredPermission(Activity activity, String... permissions) {
        Log.i("","getSdkRequiredPermission");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Collections.emptyList();
        }
        // The set drops duplicates between the fixed and the passed permissions, but the result
        // follows HashSet iteration order, not the order given.
        Set<String> sdkRequirePermissions = new HashSet<>();
        sdkRequirePermissions.add(Manifest.permission.READ_PHONE_STATE);
        sdkRequirePermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sdkRequirePermissions.addAll(Arrays.asList(permissions));
        return getDeniedPermission(activity, sdkRequirePermissions.toArray(new String[0]));

    }

    public void openPermissionDialog(Activity activity) {
        Log.i(TAG, "check permission. request permission result: false. open setting");
        // Each call replaces the stored dialog without dismissing an earlier one.
        permissionDialog = PermissionDialogHelper.show(activity, new OpenSettingsListener(this,activity), new SettingsCancelListener(this,activity));

    }
}
