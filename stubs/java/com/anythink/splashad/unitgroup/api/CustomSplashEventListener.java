/*
 * Stand-in for the TopOn/AnyThink ad SDK: how a splash adapter reports its shown ad.
 */
package com.anythink.splashad.unitgroup.api;

public interface CustomSplashEventListener {
    void onSplashAdShow();

    void onSplashAdClicked();

    void onSplashAdDismiss();
}
