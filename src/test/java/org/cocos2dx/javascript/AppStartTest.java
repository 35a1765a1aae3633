package org.cocos2dx.javascript;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppStartTest extends AppTestBase {
    @Test
    public void appStartGetsInitAndTrackerTokens() {
        Host.launchApp();
        awaitOutput("POST /api/init -> 0");
        awaitOutput("POST /tracker/report/init -> 0");
        assertTrue(output().contains("[system] start org.cocos2dx.javascript.AppActivity"));
    }
}
