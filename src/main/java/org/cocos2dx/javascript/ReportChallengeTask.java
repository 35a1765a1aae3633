/*
 * Runnable that reports the fixed touchpersonalchallenge event through AppActivity.app.
 */
package org.cocos2dx.javascript;

final class ReportChallengeTask implements Runnable {
    @Override
    public void run() {
        AppActivity.app.reportCustomAFEvent("touchpersonalchallenge");
    }
}
