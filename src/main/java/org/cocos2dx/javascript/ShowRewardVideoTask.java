/*
 * Runnable that asks AppActivity.app to show a rewarded video.
 */
package org.cocos2dx.javascript;

final class ShowRewardVideoTask implements Runnable {
    @Override
    public void run() {
        AppActivity.app.showRewardVideo();
    }
}
