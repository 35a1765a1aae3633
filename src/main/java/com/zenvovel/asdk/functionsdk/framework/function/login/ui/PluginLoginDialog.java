/*
 * Grid dialog that offers login choices; it passes the caller's items straight to GridDialog and
 * supplies only a fixed title asking the player to choose a login method.
 */
package com.zenvovel.asdk.functionsdk.framework.function.login.ui;

import android.content.Context;

import com.zenvovel.asdk.functionsdk.framework.function.base.GridDialog;
import com.zenvovel.asdk.functionsdk.framework.function.base.GridItem;

import java.util.List;

/**
 * 玩家登录弹窗
 */
public class PluginLoginDialog extends GridDialog {
    public PluginLoginDialog(Context context, List<GridItem> data) {
        super(context, data);
    }

    @Override
    protected String getTitle() {
        return "请选择登录方式";


    }

}
