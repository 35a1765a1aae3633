/*
 * Runnable that reports a playergetwxpay event to AppActivity.app, together with the pay info
 * string it was built with.
 */
package org.cocos2dx.javascript;

final class ReportWxPayTask implements Runnable {
    final String wxPayInfo;
    ReportWxPayTask(String wxPayInfo) {this.wxPayInfo = wxPayInfo;}

    @Override
    public void run() {
        AppActivity.app.reportCustomAFEvent("playergetwxpay", wxPayInfo);
    }
}
