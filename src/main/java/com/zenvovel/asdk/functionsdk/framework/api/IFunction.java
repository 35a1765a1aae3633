/*
 * Contract each function plugin adds on top of the ISdkPlugin callbacks: showing the game box and
 * withdrawal pages, binding an account for a grid item, and sharing.
 */
package com.zenvovel.asdk.functionsdk.framework.api;

import android.app.Activity;

import com.zenvovel.asdk.functionsdk.framework.function.base.GridItem;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareInfo;
import com.zenvovel.asdk.plugins.core.api.ISdkPlugin;

public interface IFunction extends ISdkPlugin {

    void showGameBox(Activity activity);

    void showWithdrawal(Activity activity);

    void bindAccount(GridItem item);

    void share(ShareInfo shareInfo);
}
