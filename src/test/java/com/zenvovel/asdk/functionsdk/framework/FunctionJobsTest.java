/*
 * Drives share, the game box, withdrawal and account binding through MiniGameFunction as a game
 * would, against the test backend. Each is judged by output lines, toasts, dialogs and the share
 * requests logged under WXAPIStandIn. System properties switch backend behaviour per test
 * (featuresOn, boxUrl, authMaxAgeMillis), and the @After method clears them so each test starts
 * from the defaults. The box and withdrawal run config and then login, the box also gameBoxesV2,
 * before a VIEW intent opens the page. Login and the box URL are cached per player.
 */
package com.zenvovel.asdk.functionsdk.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.GridView;

import com.zenvovel.asdk.core.common.CoreCacheHelper;
import com.zenvovel.asdk.core.util.ResUtils;
import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.base.FunctionNetCallBack;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.AccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountListener;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.ui.BindAccountDialog;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareInfo;
import com.zenvovel.asdk.functionsdk.framework.function.share.ui.ShareDialog;
import com.zenvovel.asdk.functionsdk.framework.function.withdraw.WithdrawalHelper;
import com.zenvovel.asdk.minigame.MiniGameFunction;
import com.zenvovel.backend.BackendSettings;

import org.cocos2dx.javascript.AppTestBase;
import org.cocos2dx.javascript.Host;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/** Share, game box, withdrawal and binding through MiniGameFunction, as a game calls them. */
public class FunctionJobsTest extends AppTestBase {
    /**
     * The toast text shown by every switched-off feature.
     */
    private static final String OFF = "功能未开放，敬请期待";

    @After
    public void restoreBackend() {
        // Clears every property a test here may set; clearing an unset key does nothing.
        System.clearProperty("zenvovel.backend.featuresOn");
        System.clearProperty("zenvovel.backend.boxUrl");
        System.clearProperty("zenvovel.backend.authMaxAgeMillis");
    }

    @Test
    public void shareOpensDialogForSceneZeroAndSendsOtherScenesStraightToWeChat() {
        Activity main = Host.launchApp();
        // Scene 0 makes share show the picker dialog instead of sending at once.
        ShareInfo info = shareInfo("dialog", 0);
        MiniGameFunction.share(main, info);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        GridView grid = dialog.findViewById(ResUtils.getIdentifier("zenvovel_asdk_plugin_dialog_share_gv", "id"));
        // The grid has two items. Clicking position 1 picks the one the share log records as
        // scene:1.
        assertEquals(2, grid.getAdapter().getCount());
        // The click closes the dialog before the request is sent.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertFalse(dialog.isShowing());
        // the tapped item is Moments; the game's own ShareInfo keeps scene 0 and its bitmap
        await("share sent", () -> shares().contains("scene:1, transaction:webPage"));
        // The request carries the info's title and URL and a thumbnail built from its bitmap.
        assertTrue(shares().contains("title:dialog, url:https://example.com/dialog, thumb bytes:"));
        assertEquals(0, info.getShareScene());
        assertFalse(info.getBitmap().isRecycled());
        // The share ends with WXEntryActivity being started, which shows as a [system] line in
        // output.
        awaitOutput("[system] start com.zenvovel.asdk.sharesdk.wechat.WXEntryActivity");

        MiniGameFunction.share(main, shareInfo("session", 1));
        MiniGameFunction.share(main, shareInfo("moments", 2));
        // Scenes 1 and 2 open no dialog, so the latest dialog is still the first one.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        await("direct shares", () -> shares().contains("scene:0") && shares().contains("title:moments"));
        // The regex also fixes the order: game scene 1 is logged as scene:0 before game scene 2 as
        // scene:1, each on its own line.
        assertTrue(shares().matches("(?s).*scene:0, [^\n]*title:session.*scene:1, [^\n]*title:moments.*"));

        // a share with no picture fails with a toast and sends nothing
        MiniGameFunction.share(main, new ShareInfo("https://example.com/nopicture", "nopicture", "", "ext", null, 1));
        awaitToast(1, "分享图片为空，分享失败");
        assertFalse(shares().contains("title:nopicture"));
    }

    @Test
    public void gameBoxRunsConfigLoginAndUrlThenOpensTheBox() {
        Activity main = Host.launchApp();
        // The box opens as a VIEW intent on the backend's box URL only after the whole chain, so
        // awaiting it means every step has run.
        MiniGameFunction.showRecommendationList(main);
        awaitOutput("[system] open android.intent.action.VIEW " + BackendSettings.boxUrl());
        // The (?s) regex checks that the three POSTs happened in this order and each answered 0.
        assertTrue(output().matches("(?s).*POST /api/minGameConfig -> 0.*POST /api/minGameLogin -> 0.*POST /api/gameBoxesV2 -> 0.*"));
        // The latest dialog, shown while the chain ran, is closed by the time the box opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withdrawalRunsConfigAndLoginThenOpensTheWithdrawPage() {
        Activity main = Host.launchApp();
        MiniGameFunction.withdrawal(main);
        // Same chain as the box but without gameBoxesV2; the withdraw URL comes from
        // BackendSettings.
        awaitOutput("[system] open android.intent.action.VIEW " + BackendSettings.withdrawUrl());
        assertTrue(output().matches("(?s).*POST /api/minGameConfig -> 0.*POST /api/minGameLogin -> 0.*"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void switchedOffFeaturesToastInsteadOfOpening() {
        // Set before launch, so every config answer in this test reports the features as off.
        System.setProperty("zenvovel.backend.featuresOn", "false");
        Activity main = Host.launchApp();
        MiniGameFunction.showRecommendationList(main);
        awaitToast(1, OFF);
        MiniGameFunction.withdrawal(main);
        // awaitToast counts every toast in the test, so the withdrawal's toast is number 2.
        awaitToast(2, OFF);
        // Neither the box URL request nor any page open ran.
        assertFalse(output().contains("/api/gameBoxesV2"));
        assertFalse(output().contains("[system] open"));

        // a switched-off withdrawal is told apart from a failed config fetch (-1257)
        List<Integer> codes = new CopyOnWriteArrayList<>();
        FunctionNetCallBack callBack = new FunctionNetCallBack() {
            @Override
            public void onSuccess() {
                codes.add(0);
            }

            @Override
            public void onFail(int errCode, String msg) {
                codes.add(errCode);
            }
        };
        // Clearing the function cache makes the first showWithdrawal fetch config. The second one
        // answers from the cache with the same -1258 at once, which is why it is not awaited.
        FunctionCacheHelper.getInstance().clear();
        WithdrawalHelper.showWithdrawal(callBack);
        await("config answer", () -> codes.size() == 1);
        WithdrawalHelper.showWithdrawal(callBack);
        assertEquals("[-1258, -1258]", codes.toString());
    }

    @Test
    public void gameBoxUrlIsCachedPerPlayerAndFailuresToastTheirStep() {
        Activity main = Host.launchApp();
        MiniGameFunction.showRecommendationList(main);
        String open = "[system] open android.intent.action.VIEW " + BackendSettings.boxUrl();
        awaitOutput(open);
        MiniGameFunction.showRecommendationList(main);
        // The second open needs no new request: each endpoint still appears once in output.
        await("second open", () -> count(open) == 2);
        assertEquals(1, count("/api/minGameConfig"));
        assertEquals(1, count("/api/minGameLogin"));
        assertEquals(1, count("/api/gameBoxesV2"));

        // a new player logs in again and gets its own box URL; the config is kept
        MiniGameFunction.setPlayerId("player_" + UUID.randomUUID());
        MiniGameFunction.showRecommendationList(main);
        await("third open", () -> count(open) == 3);
        assertEquals(1, count("/api/minGameConfig"));
        // Only answers with code 0 are counted, because the refused login for an empty id below
        // must not count.
        assertEquals(2, count("/api/minGameLogin -> 0"));
        assertEquals(2, count("/api/gameBoxesV2 -> 0"));

        // the backend refuses a player with no id
        MiniGameFunction.setPlayerId("");
        MiniGameFunction.showRecommendationList(main);
        // The backend's refusal for an empty id surfaces as the first toast of this part.
        awaitToast(1, "用户ID获取失败");
        // an empty box URL fails and is not cached
        MiniGameFunction.setPlayerId("player_" + UUID.randomUUID());
        // An empty boxUrl makes gameBoxesV2 answer with an empty URL.
        System.setProperty("zenvovel.backend.boxUrl", "");
        MiniGameFunction.showRecommendationList(main);
        awaitToast(2, "URL为空");
        System.clearProperty("zenvovel.backend.boxUrl");
        // With the property cleared the same player now opens the box, so the empty URL was not
        // cached. That player's login was, so successful logins reach 3, not 4.
        MiniGameFunction.showRecommendationList(main);
        await("fourth open", () -> count(open) == 4);
        assertEquals(3, count("/api/minGameLogin -> 0"));
    }

    @Test
    public void refusedInitEndsEachChainWithItsCodeAndALaterCallStartsFromInit() {
        // the backend refuses every framework request, api/init included
        Activity main = Host.launchApp();
        // Launch traffic is allowed to finish first, so the setting below affects only the calls
        // that follow.
        awaitNetworkIdle();
        System.setProperty("zenvovel.backend.authMaxAgeMillis", "-1");
        // as after the SDK's onDestroy: the next call starts from init
        CoreCacheHelper.getInstance().clear();
        MiniGameFunction.showRecommendationList(main);
        // Both chains stop at the refused init and show the same toast, as the 1st and the 2nd
        // toast.
        awaitToast(1, "初始化加载失败");
        MiniGameFunction.withdrawal(main);
        awaitToast(2, "初始化加载失败");
        List<String> heard = new CopyOnWriteArrayList<>();
        MiniGameFunction.setBindAccountListener(new BindAccountListener() {
            @Override
            public void onFail(int scene, int code, String msg) {
                heard.add("fail " + scene + " " + code);
            }

            @Override
            public void onSuccess(AccountInfo accountInfo) {
                heard.add("ok");
            }
        });
        // Binding also needs init; the refusal reaches the listener as scene 1 with code 1001, and
        // no social-login request is made.
        MiniGameFunction.bindAccount(main, 1);
        await("bind", () -> !heard.isEmpty());
        assertEquals("[fail 1 1001]", heard.toString());
        assertFalse(output().contains("/api/minGameSocialLogin"));

        // With the property cleared, withdrawal succeeds, and the log shows it started again from
        // api/init before config and login.
        System.clearProperty("zenvovel.backend.authMaxAgeMillis");
        MiniGameFunction.withdrawal(main);
        awaitOutput("[system] open android.intent.action.VIEW " + BackendSettings.withdrawUrl());
        assertTrue(output().matches("(?s).*POST /api/init -> 0.*POST /api/minGameConfig -> 0.*POST /api/minGameLogin -> 0.*"));
    }

    @Test
    public void bindingFailsWith1103ForASceneWithoutChannelAndBindsFromTheDialog() {
        Activity main = Host.launchApp();
        List<String> heard = new CopyOnWriteArrayList<>();
        MiniGameFunction.setBindAccountListener(new BindAccountListener() {
            @Override
            public void onFail(int scene, int code, String msg) {
                heard.add("fail " + scene + " " + code + " " + msg);
            }

            @Override
            public void onSuccess(AccountInfo accountInfo) {
                heard.add("ok " + accountInfo.getState() + " " + accountInfo.getScene() + " " + accountInfo.getOpenid());
            }
        });
        // Scene 2 has no channel, so the listener hears -1103 before bindAccount returns. No wait
        // is needed and no request is made.
        MiniGameFunction.bindAccount(main, 2);
        assertEquals("[fail 2 -1103 绑定账号失败，无绑定渠道]", heard.toString());
        assertFalse(output().contains("/api/minGameSocialLogin"));

        // scene 0 lets the player pick WeChat from the dialog; the bind carries the game's state
        MiniGameFunction.bindAccount(main, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BindAccountDialog && dialog.isShowing());
        GridView grid = dialog.findViewById(ResUtils.getIdentifier("zenvovel_asdk_plugin_dialog_bind_login_gv", "id"));
        // A single channel is configured, so the grid has one item and the click on position 0
        // picks it.
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertFalse(dialog.isShowing());
        await("bind", () -> heard.size() == 2);
        assertEquals("ok game_bind_account 1 " + BackendSettings.wechatOpenid(), heard.get(1));
    }

    /**
     * Builds a ShareInfo whose URL and title both come from title, with a fresh 120 x 90 ARGB
     * bitmap each time.
     */
    private static ShareInfo shareInfo(String title, int scene) {
        return new ShareInfo("https://example.com/" + title, title, "Come and play", "ext",
                Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888), scene);
    }

    /** Share requests the WeChat stand-in received, one per line. */
    private static String shares() {
        // Collects only the lines starting with "sendReq share", so tests can match substrings and
        // the order of requests.
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WXAPIStandIn")) {
            if (item.msg.startsWith("sendReq share")) {
                sb.append(item.msg).append('\n');
            }
        }
        return sb.toString();
    }

    /**
     * Waits until at least count toasts have been shown and then checks the latest text. count
     * must be the toast's position, or an earlier toast could pass the wait.
     */
    private static void awaitToast(int count, String text) {
        await("toast " + text, () -> ShadowToast.shownToastCount() >= count);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private int count(String text) {
        // A limit of -1 keeps trailing empty pieces, so n occurrences always give n + 1 pieces,
        // even at the end of the output. For example, "a X b X" split on X gives 3 pieces, a count
        // of 2. Pattern.quote makes text literal.
        return output().split(Pattern.quote(text), -1).length - 1;
    }
}
