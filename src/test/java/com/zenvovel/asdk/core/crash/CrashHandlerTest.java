/*
 * Checks that CrashHandler, as the default uncaught-exception handler, stores a crashed thread's
 * exception in table 2 and passes it on to the handler it replaced. It also checks that uploading
 * sends the stored crash and deletes it only once the backend accepts it. crash() uses reflection
 * to put a recording handler behind CrashHandler and restores the old chain afterwards. stored()
 * reads back whatever is still queued.
 */
package com.zenvovel.asdk.core.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.TextUtils;

import com.zenvovel.asdk.minigame.MiniGameSdk;
import com.zenvovel.asdk.track.db.DbOperaHelper;
import com.zenvovel.asdk.track.db.DbUtil;

import org.cocos2dx.javascript.AppTestBase;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** Uncaught exceptions are stored in the Crash table and sent to api/exception. */
public class CrashHandlerTest extends AppTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    private String stored() {
        // Reads up to 30 rows with STATUS_SEND_FAIL from table 2 as one JSON string. When there is
        // nothing to read, QueryData is null and the method returns "".
        DbUtil.QueryData data = DbUtil.getInstance(app, 2).queryDataFromWithLimit(DbOperaHelper.STATUS_SEND_FAIL, 30);
        return data == null ? "" : data.m_jsonStr;
    }

    /** Crashes a thread while a recorder is the handler CrashHandler hands on to; returns what it got. */
    private List<Throwable> crash(String message) throws Exception {
        // The app must already have installed CrashHandler; otherwise the thread's exception would
        // never reach it.
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        // defaultHandler is private, so reflection reads the handler CrashHandler currently
        // forwards to, so that it can be put back afterwards.
        Field previousField = CrashHandler.class.getDeclaredField("defaultHandler");
        previousField.setAccessible(true);
        Thread.UncaughtExceptionHandler previous = (Thread.UncaughtExceptionHandler) previousField.get(CrashHandler.getInstance());
        List<Throwable> handedOn = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        try {
            // Calling init after installing the recorder is what makes the recorder the handler
            // CrashHandler hands on to, with CrashHandler default again.
            CrashHandler.getInstance().init(app);
            Thread thread = new Thread(() -> {
                throw new IllegalStateException(message);
            });
            thread.start();
            // join returns after the thread has died, which is after the uncaught-exception
            // handling on that thread has finished, so the recorder list is complete.
            thread.join();
        } finally {
            // Restores the old default and then calls init again, so CrashHandler is default once
            // more and forwards to the old handler instead of the recorder.
            Thread.setDefaultUncaughtExceptionHandler(previous);
            CrashHandler.getInstance().init(app);
        }
        return handedOn;
    }

    @Test
    public void uncaughtExceptionIsStoredHandedOnAndSentAtInit() throws Exception {
        // A random message tells this crash apart from rows left by other tests.
        String message = "crash-" + UUID.randomUUID();
        List<Throwable> handedOn = crash(message);
        assertEquals(1, handedOn.size());
        assertEquals(message, handedOn.get(0).getMessage());
        assertTrue(stored().contains(message));

        // The SDK's init uploads what is stored and deletes it once the backend accepted it.
        MiniGameSdk.init(app, 0, "YOUR_APP_KEY");
        // The upload runs asynchronously, so the test waits until the backend lists a crash
        // carrying this message.
        await("crash accepted", () -> backend().crashes().stream().anyMatch(c -> String.valueOf(c.get("message")).contains(message)));
        Map<String, Object> sent = backend().crashes().stream()
                .filter(c -> String.valueOf(c.get("message")).contains(message)).findFirst().get();
        assertTrue(String.valueOf(sent.get("stack")).contains("IllegalStateException"));
        assertTrue(!TextUtils.isEmpty((String) sent.get("time")));
        // Deletion follows acceptance asynchronously, so it is awaited too.
        await("crash deleted", () -> !stored().contains(message));
    }

    @Test
    public void refusedUploadKeepsTheCrash() throws Exception {
        String message = "kept-" + UUID.randomUUID();
        crash(message);
        String key = "zenvovel.backend.appKey";
        String before = System.getProperty(key);
        // With a different expected app key the backend refuses the upload with code 1001.
        System.setProperty(key, "ANOTHER_APP_KEY");
        try {
            CrashHandler.getInstance().uploadCrashLog();
            // The refusal is only visible as a log line under tag A.CommonLib, so the test waits
            // for that line.
            await("upload refused", () -> ShadowLog.getLogsForTag("A.CommonLib").stream()
                    .anyMatch(l -> l.msg.startsWith("uploadCrashLog->server->fail,code:1001")));
        } finally {
            // setProperty cannot take null, so an unset property is cleared rather than set back.
            if (before == null) {
                System.clearProperty(key);
            } else {
                System.setProperty(key, before);
            }
        }
        assertTrue(stored().contains(message));
        assertTrue(backend().crashes().stream().noneMatch(c -> String.valueOf(c.get("message")).contains(message)));
    }
}
