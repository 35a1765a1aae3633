package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.text.TextUtils;

import com.zenvovel.asdk.core.common.AppParamsHelper;
import com.zenvovel.asdk.core.common.CoreCacheHelper;
import com.zenvovel.asdk.core.crash.CrashHandler;
import com.zenvovel.asdk.core.util.HandlerHelper;
import com.zenvovel.asdk.minigame.MiniGameSdk;
import com.zenvovel.asdk.track.ZenvovelTracker;
import com.zenvovel.backend.BackendSettings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** ZenvovelApp starts the SDK from the encrypted asset config and gets both tokens. */
public class AppStartTest extends AppTestBase {
    @Test
    public void appStartRegistersPluginsAndKeepsInitAndTrackerTokens() {
        // ZenvovelApp.onCreate ran before the test; both token requests answer asynchronously.
        awaitOutput("POST /api/init -> 0");
        awaitOutput("POST /tracker/report/init -> 0");
        await("init result cached", () -> CoreCacheHelper.getInstance().isInitSuc());
        await("tracker initialised", () -> ZenvovelTracker.getInstance().isInitialized());

        CoreCacheHelper cache = CoreCacheHelper.getInstance();
        assertFalse(TextUtils.isEmpty(cache.getInit_token()));
        assertEquals(BackendSettings.terms(), cache.getTerms());
        assertEquals(BackendSettings.afSwitch(), cache.isAf_switch());
        assertFalse(TextUtils.isEmpty(ZenvovelTracker.getInstance().getReportHeader().get("Report-Token")));

        // App id/key from ZenvovelApp, the rest from the decrypted config's appInfo.
        AppParamsHelper params = AppParamsHelper.getInstance();
        assertEquals(0, params.getAppId());
        assertEquals("YOUR_APP_KEY", params.getAppKey());
        assertEquals(1, params.getSubAppId());
        assertEquals("1", params.getSubPackId());

        // The tracker and ad plugins the config names are registered and set up.
        assertTrue(output().contains("[AppsFlyer] init devKey=YOUR_AF_DEV_KEY"));
        assertTrue(output().contains("[Mobgi] onApplicationOnCreate"));
        assertTrue(ShadowLog.getLogsForTag("anythink").stream().anyMatch(l -> l.msg.startsWith("init: appId=a_topon_app_id")));
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void startGivesAWorkerHandlerAndAProcessMissingFromTheListCountsAsMain() throws Exception {
        // the SDK's worker handler runs what is posted to it
        CountDownLatch ran = new CountDownLatch(1);
        HandlerHelper.getInstance().getThreadHandler().post(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));

        // no running process entry for this pid, or no list at all: WebView's data directory is left as it is
        Application app = RuntimeEnvironment.getApplication();
        ShadowActivityManager processes = shadowOf(app.getSystemService(ActivityManager.class));
        processes.setProcesses(Collections.singletonList(new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":other", android.os.Process.myPid() + 1, null)));
        MiniGameSdk.compatibleVebView(app);
        processes.setProcesses(Collections.emptyList());
        MiniGameSdk.compatibleVebView(app);
    }
}
