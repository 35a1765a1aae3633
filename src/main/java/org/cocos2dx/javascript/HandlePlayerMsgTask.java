/*
 * Runnable that carries one player message string and passes it to AppActivity.app.handlePlayerMsg
 * when run.
 */
package org.cocos2dx.javascript;

final class HandlePlayerMsgTask implements Runnable {
    final String playerMsg;
    HandlePlayerMsgTask(String playerMsg) {this.playerMsg = playerMsg;}

    @Override
    public void run() {
        AppActivity.app.handlePlayerMsg(playerMsg);
    }
}
