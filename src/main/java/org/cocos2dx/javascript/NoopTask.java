/*
 * Runnable whose run does nothing, usable wherever a task is required.
 */
package org.cocos2dx.javascript;

final class NoopTask implements Runnable {
    @Override
    public void run() {

    }
}
