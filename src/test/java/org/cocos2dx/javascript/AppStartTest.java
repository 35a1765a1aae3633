package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.zenvovel.asdk.core.common.AppParamsHelper;
import com.zenvovel.asdk.core.common.CoreCacheHelper;
import com.zenvovel.asdk.core.crash.CrashHandler;
import com.zenvovel.asdk.track.ZenvovelTracker;
import com.zenvovel.backend.BackendSettings;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Job 1: ZenvovelApp starts the SDK from the encrypted asset config and gets both tokens. */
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
}
