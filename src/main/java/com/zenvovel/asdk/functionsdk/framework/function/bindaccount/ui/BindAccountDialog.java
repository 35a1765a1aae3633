/*
 * Choice dialog built on GridDialog, where the user picks how to bind an account. It adds only a
 * fixed title.
 */
package com.zenvovel.asdk.functionsdk.framework.function.bindaccount.ui;

import android.content.Context;

import com.zenvovel.asdk.functionsdk.framework.function.base.GridDialog;
import com.zenvovel.asdk.functionsdk.framework.function.base.GridItem;

import java.util.List;

public class BindAccountDialog extends GridDialog {


    /**
     * The caller supplies every grid entry; none are added here.
     */
    public BindAccountDialog(Context context, List<GridItem> list) {
        super(context, list);
    }

    /**
     * Hard-coded Chinese title, shown whatever the device locale.
     */
    @Override
    protected String getTitle() {
        return "请选择绑定方式";
    }

}
