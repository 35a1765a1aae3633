/*
 * Launches the app and sends script calls through AppActivity.jsCallJava one after another,
 * checking where each ends up: AppsFlyer and Mobgi lines in the output, events recorded by the
 * backend, the clipboard, the cached player id and the stored openid. A random run tag makes every
 * sent value unique, and mark holds the backend's event count from before launch so only this
 * run's events are counted.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.zenvovel.asdk.core.common.CoreCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The script's tracking events, sent through AppActivity.jsCallJava as the engine does.
 */
public class ScriptEventsTest extends AppTestBase {
    /**
     * Eight characters of a random UUID, appended to values so they cannot match an earlier run's.
     */
    private final String run = UUID.randomUUID().toString().substring(0, 8);
    private int mark;

    private List<Map<String, Object>> sent(String type) {
        return eventsSince(mark, type);
    }

    @Test
    public void scriptTrackingEventsReachTheirResults() {
        // Taken before launch, so sent() counts only events produced by this test.
        mark = backend().events().size();
        Host.launchApp();
        awaitNetworkIdle();
        // The AppsFlyer lines awaited below need this cached switch to be on once launch's network
        // calls have finished.
        assertTrue(CoreCacheHelper.getInstance().isAf_switch());

        // The script word and the AppsFlyer event name are spelled differently; the awaited line
        // checks the mapping from one to the other.
        AppActivity.jsCallJava("touchpersonalchanllenge", "");
        AppActivity.jsCallJava("getwxpayplayer", "6.5-" + run);
        awaitOutput("[AppsFlyer] trackEvent touchpersonalchallenge {}");
        awaitOutput("[AppsFlyer] trackEvent playergetwxpay {playergetwxpay=6.5-" + run + "}");

        AppActivity.jsCallJava("playerlevelup", "15");
        awaitOutput("[Mobgi] customEvent level_up {level=15}");
        awaitOutput("[AppsFlyer] trackEvent af_level_achieved {af_level=15}");
        AppActivity.jsCallJava("gametutorialeventlog", "step-" + run);
        // The id is checked apart from the braces because the event's map may hold other
        // parameters in any order.
        assertTrue(output().contains("[AppsFlyer] trackEvent af_tutorial_completion {")
                && output().contains("af_tutorial_id=step-" + run));
        AppActivity.jsCallJava("entermainscene", "");
        awaitOutput("[Mobgi] login userId= type=mobile success=true");
        awaitOutput("[AppsFlyer] trackEvent af_login {}");
        await("level, tutorial and entrance events", () -> sent("game_level_up").size() == 1
                && sent("game_tutorial_completed").size() == 1 && sent("game_entrance").size() == 1);
        // The level is sent as the string "15" and read back from the backend as the Long 15.
        assertEquals(15L, sent("game_level_up").get(0).get("g_role_level"));
        Map<String, Object> tutorial = sent("game_tutorial_completed").get(0);
        assertEquals("step-" + run, tutorial.get("g_comp_id"));
        // The tutorial id must be stored under g_comp_id only, not also under completedId.
        assertFalse(tutorial.containsKey("completedId"));

        AppActivity.jsCallJava("savetexttocopy", "invite-" + run);
        // The clipboard write is checked only after the main looper has run for a while.
        Host.pump(100);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-" + run, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        AppActivity.jsCallJava("playerinfo", "player-" + run);
        Host.pump(100);
        assertEquals("player-" + run, FunctionCacheHelper.getInstance().getPlayerId());

        // The openid is kept as the user that reward videos are granted for.
        AppActivity.jsCallJava("sendopenidtojava", "oid-" + run);
        Host.pump(100);
        assertEquals("oid-" + run, AppActivity.app.user_openId);
    }
}
