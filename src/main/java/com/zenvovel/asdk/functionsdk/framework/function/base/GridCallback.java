/*
 * Receives the tapped grid item, whose state has already been set.
 */
package com.zenvovel.asdk.functionsdk.framework.function.base;

/**
 * 点击GridItem时回调
 **/
public interface GridCallback {

    void onCallback(GridItem gridItem);
}
