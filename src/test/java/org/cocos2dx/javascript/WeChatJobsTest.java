package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.GridView;

import com.zenvovel.asdk.core.util.ResUtils;
import com.zenvovel.asdk.functionsdk.framework.FunctionPluginManager;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.AccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountListener;
import com.zenvovel.asdk.functionsdk.framework.function.share.ui.ShareDialog;
import com.zenvovel.backend.BackendSettings;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/** WeChat as the game's script drives it: bindweichat, wechatloginevent, sharepictowx. */
public class WeChatJobsTest extends AppTestBase {

    @Test
    public void bindAndLoginEventsBindThroughWeChatAndTellTheScript() {
        String openid = "o_" + UUID.randomUUID();
        // A new openid each run, so the first bind is for a user with no earlier bind; the
        // property is cleared in finally.
        System.setProperty("zenvovel.backend.wechatOpenid", openid);
        List<AccountInfo> heard = new CopyOnWriteArrayList<>();
        FunctionPluginManager.getInstance().setBindAccountListener("wechat_jobs_test", new BindAccountListener() {
            @Override
            public void onFail(int scene, int code, String msg) {
                // A failure callback throws AssertionError so a failed bind cannot pass unnoticed.
                throw new AssertionError("bind failed " + code + " " + msg);
            }

            @Override
            public void onSuccess(AccountInfo accountInfo) {
                heard.add(accountInfo);
            }
        });
        try {
            Host.launchApp();
            AppActivity.jsCallJava("bindweichat", "");
            await("first bind", () -> heard.size() == 1);
            AccountInfo first = heard.get(0);
            assertTrue(first.isFirstBind());
            assertEquals("game_bind_account", first.getState());
            // The script is told in one line of fields joined by "||": openid, nickname, avatar
            // and the bound user id.
            String line = "wechatlogintoserver||" + openid + "||" + BackendSettings.wechatNickname() + "||"
                    + BackendSettings.wechatAvatar() + "||" + first.getUserId();
            awaitOutput(line);
            // The login passed through WeChat's entry activity, which Host started and printed.
            assertTrue(output().contains("[system] start com.zenvovel.asdk.sharesdk.wechat.WXEntryActivity"));

            AppActivity.jsCallJava("wechatloginevent", "");
            await("second bind", () -> heard.size() == 2);
            assertFalse(heard.get(1).isFirstBind());
            assertEquals("wechat_sdk_demo_test", heard.get(1).getState());
            assertEquals(first.getUserId(), heard.get(1).getUserId());
            // Split with limit -1 keeps trailing empty pieces, so a line printed twice gives
            // exactly 3 pieces.
            await("script told twice", () -> output().split(java.util.regex.Pattern.quote(line), -1).length == 3);
            // the mini-game login is cached: the second bind reuses its token
            assertEquals(1, count("POST /api/minGameLogin -> 0"));
            assertEquals(2, count("POST /api/minGameSocialLogin -> 0"));
        } finally {
            System.clearProperty("zenvovel.backend.wechatOpenid");
            // Removed so this listener hears no binds from other tests.
            FunctionPluginManager.getInstance().removeBindAccountListener("wechat_jobs_test");
        }
    }

    @Test
    public void sharePicToWxSharesThePictureToTheTappedScene() throws Exception {
        File png = File.createTempFile("share", ".png");
        png.deleteOnExit();
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 4, 0xff8800);
        ImageIO.write(image, "png", png);

        Host.launchApp();
        AppActivity.jsCallJava("sharepictowx", png.getAbsolutePath());
        await("share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(ResUtils.getIdentifier("zenvovel_asdk_plugin_dialog_share_gv", "id"));
        // The share grid offers two scenes.
        assertEquals(2, grid.getAdapter().getCount());
        // Tapping position 0 passes child 0, position 0 and id 0.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The dialog closes as soon as a scene is tapped.
        assertFalse(dialog.isShowing());
        await("share sent", () -> sharesSent().contains("scene:0"));
        // No "thumb bytes:0" in the logged request means a non-empty thumbnail was sent.
        assertFalse(sharesSent().contains("thumb bytes:0"));
        awaitOutput("[system] start com.zenvovel.asdk.sharesdk.wechat.WXEntryActivity");
    }

    /**
     * Occurrences are pieces minus one: text found twice splits the output into 3 pieces, giving
     * 2.
     */
    private int count(String text) {
        return output().split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    /** Share requests the WeChat stand-in received, one per line. */
    static String sharesSent() {
        StringBuilder sb = new StringBuilder();
        // ShadowLog keeps Log calls by tag; only the share requests are kept, one per line.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WXAPIStandIn")) {
            if (item.msg.startsWith("sendReq share")) {
                sb.append(item.msg).append('\n');
            }
        }
        return sb.toString();
    }
}
