package org.cocos2dx.javascript;

import static org.junit.Assert.assertTrue;

import com.zenvovel.asdk.core.net.OkHttpUtil;
import com.zenvovel.backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests: the backend stand-in runs before ZenvovelApp starts (as in the start
 * command), and what the app prints (script lines, stand-in calls) is recorded per test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    // Installed before the first test's application starts and emptied after each test, so each
    // test sees what its own app start printed too.
    private static ByteArrayOutputStream recorded;

    @BeforeClass
    public static void startBackend() {
        if (recorded == null) {
            recorded = new ByteArrayOutputStream();
            System.setOut(new PrintStream(new Tee(System.out, recorded), true, StandardCharsets.UTF_8));
        }
        BackendServer.start();
    }

    protected static BackendServer backend() {
        return BackendServer.start();
    }

    @After
    public void endTest() {
        Host.finishAll();
        synchronized (recorded) {
            recorded.reset();
        }
    }

    /** Everything printed since the test began. */
    protected String output() {
        synchronized (recorded) {
            return recorded.toString(StandardCharsets.UTF_8);
        }
    }

    /** Events of the type that the tracker stand-in accepted after the first mark ones. */
    protected static List<Map<String, Object>> eventsSince(int mark, String type) {
        List<Map<String, Object>> all = backend().events();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : all.subList(mark, all.size())) {
            if (type.equals(e.get("event_type"))) {
                out.add(e);
            }
        }
        return out;
    }

    /** Pumps the app until the condition holds; fails with what after ten seconds. */
    protected static void await(String what, BooleanSupplier condition) {
        assertTrue("timed out waiting for " + what, Host.await(10_000, condition));
    }

    /**
     * Pumps the app until no request of the SDK is in flight, so every answer so far (the app
     * start's init answer too) has reached its listener.
     */
    protected static void awaitNetworkIdle() {
        Dispatcher dispatcher;
        try {
            Field client = OkHttpUtil.class.getDeclaredField("client");
            client.setAccessible(true);
            dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        await("requests in flight", () -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
    }

    /** Pumps the app until the text has been printed. */
    protected void awaitOutput(String text) {
        await("output " + text, () -> output().contains(text));
    }

    private static final class Tee extends OutputStream {
        private final PrintStream console;
        private final ByteArrayOutputStream copy;

        Tee(PrintStream console, ByteArrayOutputStream copy) {
            this.console = console;
            this.copy = copy;
        }

        @Override
        public void write(int c) {
            console.write(c);
            synchronized (copy) {
                copy.write(c);
            }
        }

        @Override
        public void write(byte[] buf, int off, int len) {
            console.write(buf, off, len);
            synchronized (copy) {
                copy.write(buf, off, len);
            }
        }
    }
}
