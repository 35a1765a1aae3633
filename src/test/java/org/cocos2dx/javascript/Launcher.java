package org.cocos2dx.javascript;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs the app under Robolectric, its host here (see README). Each stdin line
 * is handed to the app by {@link LauncherSession}.
 */
public final class Launcher {
    public static void main(String[] args) {
        defaultProperty("robolectric.usePreinstrumentedJars", "false");
        defaultProperty("robolectric.logging", "stdout");
        Result result = JUnitCore.runClasses(LauncherSession.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.flush();
        // Robolectric leaves a non-daemon main thread; exec:java would wait for it forever.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static void defaultProperty(String key, String value) {
        if (System.getProperty(key) == null) {
            System.setProperty(key, value);
        }
    }
}
