/*
 * Stand-in for androidx.core (served only as an AAR): the one ContextCompat call the app makes,
 * handed on to the framework's own Context call.
 */
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {

    /**
     * @return PackageManager.PERMISSION_GRANTED or PackageManager.PERMISSION_DENIED
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
