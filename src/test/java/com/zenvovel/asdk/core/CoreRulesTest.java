/*
 * Checks the core rules under Robolectric. The shipped config decrypts, and a one-character change
 * to its ciphertext yields null. AES survives a round trip, and OkHttpUtil reports success and
 * each kind of failure to its listener. CoreNetControl.init fails with the backend's auth code
 * when the app key is wrong. Both SQLite tables exist whichever opens the database first, and the
 * install id is stable. Where a test changes shared settings (config file name, decrypt flag, app
 * params), a finally block puts them back so later tests read the shipped values again.
 */
package com.zenvovel.asdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvovel.asdk.core.appconfig.AppConfigInfo;
import com.zenvovel.asdk.core.appconfig.AppConfigUtils;
import com.zenvovel.asdk.core.common.AppParamsHelper;
import com.zenvovel.asdk.core.common.InstallationUtils;
import com.zenvovel.asdk.core.encrypt.aes.PackageToolAesHelper;
import com.zenvovel.asdk.core.net.CoreNetControl;
import com.zenvovel.asdk.core.net.NetHelper;
import com.zenvovel.asdk.core.net.OkHttpUtil;
import com.zenvovel.asdk.core.net.init.InitCallback;
import com.zenvovel.asdk.core.net.init.InitResult;
import com.zenvovel.asdk.core.sp.SpUtils;
import com.zenvovel.asdk.minigame.MiniGameSdk;
import com.zenvovel.asdk.track.db.DbOperaHelper;
import com.zenvovel.asdk.track.db.DbUtil;
import com.zenvovel.backend.BackendServer;

import org.cocos2dx.javascript.AppTestBase;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** The rules the core jobs rest on: config, AES, the response envelope, auth, storage. */
public class CoreRulesTest extends AppTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void shippedConfigDecryptsAndATamperedOneDoesNot() throws Exception {
        // getAppConfig reads and decrypts zenvovel_sdk_app_config.json. The asserts pin the
        // decrypted contents: sub app id 1, two tracker entries, and the class names of the first
        // ad and first function entries.
        AppConfigInfo config = AppConfigUtils.getAppConfig(app);
        assertEquals(1, config.getAppInfo().getSubAppId());
        assertEquals(2, config.getTrackerParams().length());
        assertEquals("com.zenvovel.asdk.adsdk.topon.TopOnAd", config.getAdParams().getJSONObject(0).getString("className"));
        assertEquals("com.zenvovel.asdk.sharesdk.wechat.WeChatFunction", config.getFunctionParams().getJSONObject(0).getString("className"));

        // One changed ciphertext character fails the MAC check: no plaintext.
        String shipped = AppConfigUtils.getJson("zenvovel_sdk_app_config.json", app);
        // The shipped file is Base64 of a JSON box, so it is decoded and parsed to reach the
        // "value" field that holds the ciphertext.
        JsonObject box = JsonParser.parseString(new String(Base64.getDecoder().decode(shipped), StandardCharsets.UTF_8)).getAsJsonObject();
        String value = box.get("value").getAsString();
        // The first character becomes B if it was A, and A otherwise, so it always differs from
        // the original. The box is then re-encoded the same way the file was before decrypting.
        box.addProperty("value", (value.charAt(0) == 'A' ? "B" : "A") + value.substring(1));
        assertNull(PackageToolAesHelper.getInstance()
                .decrypt(Base64.getEncoder().encodeToString(box.toString().getBytes(StandardCharsets.UTF_8))));

        // Both settings changed below are restored in finally, because later tests read the
        // shipped encrypted config through the same AppConfigUtils.
        try {
            // A file that is not in the encrypted form gives no config; test mode reads it as plain JSON.
            AppConfigUtils.setAppConfigFileName("zenvovel_mini_game_test_mode_config.json");
            // The test-mode file is not in the encrypted box form, so getAppConfig gives null for
            // it.
            assertNull(AppConfigUtils.getAppConfig(app));
            MiniGameSdk.openTestMode();
            assertEquals(1, AppConfigUtils.getMiniGameConfig(app).getJSONObject("appInfo").getInt("subAppId"));
        } finally {
            AppConfigUtils.setAppConfigFileName("zenvovel_sdk_app_config.json");
            AppConfigUtils.setNeedDecrypt(true);
        }
    }

    /** Returns "0 data" or "code msg" as the listener heard it. */
    private static String postAes(String url, String json) {
        // The AtomicReference only carries the value out of the anonymous listener. The caller's
        // asserts rely on postJsonSyncAes calling the listener before it returns; otherwise
        // heard.get() would be null.
        AtomicReference<String> heard = new AtomicReference<>();
        OkHttpUtil.postJsonSyncAes(url, json, new OkHttpUtil.HttpListener() {
            @Override
            public void onSuccess(JSONObject data) {
                heard.set("0 " + data);
            }

            @Override
            public void onFailure(int code, String msg) {
                heard.set(code + " " + msg);
            }
        });
        return heard.get();
    }

    @Test
    public void answersReachTheListenersAndAWrongAppKeyIsRefused() {
        String plain = "{\"app_id\":0,\"sub_app_id\":1,\"app_key\":\"YOUR_APP_KEY\"}";
        PackageToolAesHelper aes = PackageToolAesHelper.getInstance();
        // Encrypting and then decrypting must return the exact plaintext.
        assertEquals(plain, aes.decrypt(aes.encrypt(plain)));
        // The backend decrypts the AES body and answers inside the envelope.
        String reportInit = NetHelper.getInstance().getTrackerBaseUrl() + "report/init";
        // postAes runs twice: the first call only builds the failure message, so a failing assert
        // shows what was heard. The matched result must be code 0 with a body of exactly one
        // non-empty token field.
        assertTrue(postAes(reportInit, plain), postAes(reportInit, plain).matches("0 \\{\"token\":\".+\"}"));
        // A non-zero code, an HTTP error and an unreachable server all reach onFailure.
        assertEquals(BackendServer.CODE_AUTH_FAIL + " unknown app id or app key", postAes(reportInit, plain.replace("YOUR_APP_KEY", "WRONG")));
        // An unknown path gets an HTTP 404, which reaches onFailure with the status as its code.
        assertTrue(postAes(NetHelper.getInstance().getFrameworkBaseUrl() + "api/nosuchpath", "{}").startsWith("404 "));
        // Nothing listens on port 1 of loopback, so the request fails before any answer and the
        // listener hears -1.
        assertTrue(postAes("http://127.0.0.1:1/api/init", "{}").startsWith("-1 "));

        // The app's own init with a wrong app key fails with the backend's code.
        AppParamsHelper params = AppParamsHelper.getInstance();
        // The real app key is saved first so the finally block can put it back.
        String appKey = params.getAppKey();
        // initAppParams takes a whole creator, so creator(params) copies every current value and
        // only the app key is replaced.
        params.initAppParams(creator(params).appKey("WRONG_APP_KEY"));
        AtomicReference<String> result = new AtomicReference<>();
        try {
            CoreNetControl.init(new InitCallback() {
                @Override
                public void onSuccess(InitResult initResult) {
                    result.set("success");
                }

                @Override
                public void onFail(int code, String msg) {
                    result.set(code + " " + msg);
                }
            });
            // CoreNetControl.init answers asynchronously, so the test waits until either callback
            // has stored a string.
            await("init answer", () -> result.get() != null);
        } finally {
            // The original key goes back even if the wait fails; otherwise later tests would init
            // with WRONG_APP_KEY.
            params.initAppParams(creator(params).appKey(appKey));
        }
        assertEquals(BackendServer.CODE_AUTH_FAIL + " unknown app id or app key", result.get());
    }

    /**
     * Copies all eight current values of AppParamsHelper into a new creator, so a caller can
     * change just one of them before initAppParams.
     */
    private static AppParamsHelper.AppParamsCreator creator(AppParamsHelper p) {
        return new AppParamsHelper.AppParamsCreator().appId(p.getAppId()).appKey(p.getAppKey()).subAppId(p.getSubAppId())
                .channel(p.getChannel()).analyticChannel(p.getAnalyticChannel()).subPackId(p.getSubPackId())
                .debug(p.isDebug()).logDebug(p.isLogDebug());
    }

    @Test
    public void bothTablesExistWhicheverOpensTheDatabaseFirstAndTheInstallIdStays() {
        // first runs 1 then 2, and the inner loop visits first then 3 - first. The runs therefore
        // open the database through table 1 then 2, and then through table 2 then 1.
        for (int first = 1; first <= 2; first++) {
            // Deleting the file makes each run create the database afresh through whichever DbUtil
            // instance saves first.
            app.deleteDatabase("zenvovel.db");
            for (int what : new int[]{first, 3 - first}) {
                long row = DbOperaHelper.save(app, "test", Collections.singletonMap("what", what),
                        DbOperaHelper.STATUS_SEND_FAIL, DbUtil.getInstance(app, what));
                // The assert treats -1 as a failed insert, such as into a table the first opener
                // did not create.
                assertNotEquals("table " + what + " after " + first, -1, row);
                // Each table holds exactly the one row just saved, because the file was deleted at
                // the start of this run.
                assertEquals(1, DbUtil.getInstance(app, what).queryDataFromWithLimit(DbOperaHelper.STATUS_SEND_FAIL, 30).m_idList.size());
            }
        }

        // The install id must be two digit groups joined by a dash. It must stay the same on a
        // second call and equal the value stored under install_id.
        String installId = InstallationUtils.getInstallId(app);
        assertTrue(installId.matches("\\d+-\\d+"));
        assertEquals(installId, InstallationUtils.getInstallId(app));
        assertEquals(installId, SpUtils.get(app, "install_id", ""));
    }
}
