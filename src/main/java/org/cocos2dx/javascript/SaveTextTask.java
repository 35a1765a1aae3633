/*
 * Runnable that passes its text to AppActivity.app.saveTextAndCopy when run.
 */
package org.cocos2dx.javascript;

final class SaveTextTask implements Runnable {
    final String text;
    SaveTextTask(String text) {this.text = text;}

    @Override
    public void run() {
        AppActivity.app.saveTextAndCopy(text);
    }
}
