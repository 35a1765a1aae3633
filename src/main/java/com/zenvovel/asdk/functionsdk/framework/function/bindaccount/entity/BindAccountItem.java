package com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity;

import com.zenvovel.asdk.functionsdk.framework.function.base.GridItem;

/**
 * 弹出绑定账号弹窗时，GridView中的列表项
 **/
public class BindAccountItem extends GridItem {
}
