/*
 * Stand-in for androidx.core (served only as an AAR): the one ActivityCompat call the app makes,
 * handed on to the framework's own Activity call.
 */
package androidx.core.app;

import android.app.Activity;
import android.os.Build;

public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Runtime permissions exist from API 23; before that they are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
