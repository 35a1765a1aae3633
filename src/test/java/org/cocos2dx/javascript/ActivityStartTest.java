/*
 * Covers what starting `AppActivity` triggers. The first test reads the OAID stored in shared
 * preferences and follows it into `MiitHelper`, the serialised `InitInfo` and the backend's
 * activation and start events. It then waits for preloaded TopOn ads, checks the WeChat
 * registrations (including after a refresh broadcast), finds the hidden native-ad overlay, and
 * shows that a second start adds a start event but no activation. The second test answers the
 * launch's permission request, first as denied and then as granted, and checks the settings dialog
 * and the device-id read.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zenvovel.asdk.core.msa.MiitHelper;
import com.zenvovel.asdk.core.net.init.InitInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/** Activity start and device identity. */
public class ActivityStartTest extends AppTestBase {
    /**
     * Sending this broadcast action makes the app register with WeChat again.
     */
    private static final String WX_REFRESH = "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP";

    /**
     * Counts Robolectric log entries under the tag whose message starts with the given prefix.
     */
    private static long logs(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(start)).count();
    }

    /**
     * Counts backend events that carry both this OAID and this name, which separates them from
     * events of other devices or names.
     */
    private static long events(String oaid, String name) {
        return backend().events().stream()
                .filter(e -> oaid.equals(e.get("device_oaid")) && name.equals(e.get("event_name"))).count();
    }

    @Test
    public void activityStartTracksActivationOnceAndPreparesAdsWeChatAndOverlay() {
        Application app = RuntimeEnvironment.getApplication();
        // The OAID the MSA stand-in keeps for this device reaches MiitHelper and the init request.
        String oaid = app.getSharedPreferences("msa_stand_in_ids", 0).getString("oaid", null);
        assertNotNull(oaid);
        assertEquals(oaid, MiitHelper.getInstance().getOaid());
        assertTrue(new Gson().toJson(new InitInfo()).contains("\"device_oaid\":\"" + oaid + "\""));

        Activity activity = Host.launchApp();
        // The launch sends exactly one activation and one start for this device.
        await("activation and start with the device's OAID",
                () -> events(oaid, "activation") == 1 && events(oaid, "start") == 1);
        // TopOn helpers made in onCreate have loaded their placements.
        await("TopOn preload", () -> logs("A.CommonLib", "onInterstitialAdLoaded") == 1 && logs("A.CommonLib", "onBannerLoaded") == 1);
        // The activity and the WeChat function plugin both register with WeChat, and again on WeChat's refresh.
        assertEquals(2, logs("WXAPIStandIn", "registerApp:YOUR_WECHAT_APP_ID"));
        app.sendBroadcast(new Intent(WX_REFRESH));
        // The refresh repeats both registrations, so the count goes from 2 to 4.
        await("re-registered", () -> logs("WXAPIStandIn", "registerApp:YOUR_WECHAT_APP_ID") == 4);

        // The native ad overlay: hidden, holding the loaded ad.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The overlay is recognised by its shape: a child of the content view that is an invisible
        // ViewGroup holding exactly one view.
        await("overlay holds an ad", () -> {
            for (int i = 0; i < content.getChildCount(); i++) {
                View child = content.getChildAt(i);
                if (child.getVisibility() == View.INVISIBLE && child instanceof ViewGroup && ((ViewGroup) child).getChildCount() == 1) {
                    return true;
                }
            }
            return false;
        });

        // Another start of the activity tracks start again but never activation.
        Host.launchApp();
        await("second start", () -> events(oaid, "start") == 2);
        // The pause gives a late second activation time to arrive, so the assertion below would
        // catch it.
        Host.pump(300);
        assertEquals(1, events(oaid, "activation"));
    }

    @Test
    public void refusedPermissionShowsDialogAndGrantedPhoneStateReachesDeviceIds() {
        Activity activity = Host.launchApp();
        // Lets the launch finish and make its permission request before the last request is read.
        Host.pump(200);
        // An event the activity does not know does nothing.
        int mark = output().length();
        AppActivity.jsCallJava("nosuchevent", "x");
        Host.pump(300);
        assertFalse(output().substring(mark).contains("[script]"));
        assertFalse(output().substring(mark).contains("[system]"));

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(android.Manifest.permission.READ_PHONE_STATE));
        // A new int array is all zeros, which equals `PERMISSION_GRANTED`, so a denial has to be
        // filled in explicitly.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        Host.pump(100);
        // The denial must have opened an `AlertDialog`.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // "grant by hand" closes it and opens the app's settings page.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitOutput("[system] open android.settings.APPLICATION_DETAILS_SETTINGS package:" + activity.getPackageName());
        assertFalse(dialog.isShowing());

        // Granted later: READ_PHONE_STATE makes AppMsgHelper read the device ids; no dialog this time.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // The all-zero array reports every permission as granted.
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        Host.pump(100);
        // Exactly one device-id log shows the ids were read once, on this grant only.
        assertEquals(1, logs("A.CommonLib", "deviceId:"));
        // The latest dialog is still the closed one from before, so the grant opened no new
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog() == dialog && !dialog.isShowing());
    }
}
