/*
 * Runnable that passes the openid it was built with to AppActivity.app.saveOpenid.
 */
package org.cocos2dx.javascript;

final class SaveOpenidTask implements Runnable {
    final String openid;
    SaveOpenidTask(String openid) {this.openid = openid;}

    @Override
    public void run() {
        AppActivity.app.saveOpenid(openid);
    }
}
