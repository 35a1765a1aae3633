/*
 * Runnable that passes the picture path it holds to AppActivity.app.sharePicToWX.
 */
package org.cocos2dx.javascript;

final class SharePicTask implements Runnable {
    final String picPath;
    SharePicTask(String picPath) {this.picPath = picPath;}

    @Override
    public void run() {
        AppActivity.app.sharePicToWX(picPath);
    }
}
