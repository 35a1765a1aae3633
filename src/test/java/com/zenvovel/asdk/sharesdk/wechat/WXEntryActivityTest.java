/*
 * Launches WXEntryActivity with intents shaped as WeChat sign-in answers. It checks that a refused
 * sign-in and a reused auth code both end in the bind listener's onFail, and that the activity
 * finishes each time. The listener is registered under STATE, which every answer carries, and the
 * @After method removes it so it does not hear later tests.
 */
package com.zenvovel.asdk.sharesdk.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvovel.asdk.functionsdk.framework.FunctionPluginManager;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.AccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountListener;
import com.zenvovel.backend.BackendServer;

import org.cocos2dx.javascript.AppTestBase;
import org.cocos2dx.javascript.Host;
import org.junit.After;
import org.junit.Test;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** WeChat's answers that must not bind: a refused sign-in and a reused auth code. */
public class WXEntryActivityTest extends AppTestBase {
    /**
     * The state that links each answer to the listener registered under it.
     */
    private static final String STATE = "wx_entry_test";
    private final List<String> heard = new CopyOnWriteArrayList<>();

    @After
    public void removeListener() {
        FunctionPluginManager.getInstance().removeBindAccountListener(STATE);
    }

    @Test
    public void refusedAuthAndReusedCodeEndInTheListenersFailure() {
        Host.launchApp();
        FunctionPluginManager.getInstance().setBindAccountListener(STATE, new BindAccountListener() {
            @Override
            public void onFail(int scene, int code, String msg) {
                heard.add("fail " + scene + " " + code);
            }

            @Override
            public void onSuccess(AccountInfo accountInfo) {
                heard.add("ok " + accountInfo.getState() + " " + accountInfo.getOpenid());
            }
        });

        // the user refuses the sign-in in WeChat (ERR_AUTH_DENIED): failure, no bind request
        WXEntryActivity refused = answer(-4, null);
        // A refusal is reported before the launch returns: scene 1 and WeChat's error code -4.
        assertEquals("[fail 1 -4]", heard.toString());
        assertTrue(refused.isFinishing());
        // Pending work gets a chance to run, so the missing social-login line means no bind
        // request was sent.
        Host.pump(200);
        assertFalse(output().contains("/api/minGameSocialLogin"));

        // the same auth code twice: the backend binds once and refuses the second
        String code = "code_" + UUID.randomUUID();
        WXEntryActivity first = answer(0, code);
        await("first bind", () -> heard.size() == 2);
        // The success carries the STATE the answer was sent with.
        assertTrue(heard.get(1).startsWith("ok " + STATE + " "));
        assertTrue(first.isFinishing());
        WXEntryActivity second = answer(0, code);
        await("second bind", () -> heard.size() == 3);
        // The second use of the same code is refused with the backend's CODE_BAD_AUTH_CODE.
        assertEquals("fail 1 " + BackendServer.CODE_BAD_AUTH_CODE, heard.get(2));
        assertTrue(second.isFinishing());
    }

    /** WeChat's sign-in answer reaching the app's WXEntryActivity, in the WeChat stand-in's intent form. */
    private WXEntryActivity answer(int errCode, String code) {
        // Targets the .wxapi.WXEntryActivity of the app's own package. The extras carry the
        // answer's type, error code, auth code and state, plus an error string only when errCode
        // is non-zero.
        String pkg = org.robolectric.RuntimeEnvironment.getApplication().getPackageName();
        return (WXEntryActivity) Host.launch(new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity")
                .putExtra("wxapi_stand_in_type", SendAuth.COMMAND_TYPE)
                .putExtra("wxapi_stand_in_err_code", errCode)
                .putExtra("wxapi_stand_in_err_str", errCode == 0 ? null : "auth denied")
                .putExtra("wxapi_stand_in_code", code)
                .putExtra("wxapi_stand_in_state", STATE));
    }
}
