/*
 * Parameter keys for business events, plus lists that group the keys belonging to each kind of
 * event. Order and payment keys use snake_case while the others use camelCase, so each key must be
 * used exactly as written.
 */
package com.zenvovel.asdk.trackersdk.framework.common;

import java.util.Arrays;
import java.util.List;

/**
 * 业务事件参数key
 */
public class AEventParamKey {
    //CP订单号
    public static final String CP_ORDER_ID = "cp_order_id";
    //完成id
    public static final String COMPLETED_ID = "completedId";
    //完成子id
    public static final String COMPLETED_SUB_ID = "completedSubId";
    //解锁类型
    public static final String UNLOCK_TYPE = "unlockType";
    //解锁id
    public static final String UNLOCK_ID = "unlockId";
    //消耗
    public static final String COSTS = "costs";
    //增加
    public static final String GAINS = "gains";
    //操作类型
    public static final String OP_TYPE = "opType";
    //自定义操作类型
    public static final String OP_DEFINED = "opDefined";
    //商品id
    public static final String PRODUCT_ID = "product_id";
    //商品名
    public static final String PRODUCT_NAME = "product_name";
    //原始商品单价
    public static final String PRODUCT_PRICE = "product_price";
    //商品个数
    public static final String PRODUCT_NUM = "product_num";
    //支付金额
    public static final String CURRENCY_AMOUNT = "currency_amount";
    //支付币种
    public static final String CURRENCY_TYPE = "currency_type";
    //支付渠道
    public static final String PAY_CHANNEL = "pay_channel";
    //Sdk订单号
    public static final String SDK_ORDER_ID = "sdk_order_id";
    //渠道订单号
    public static final String CHANNEL_ORDER_ID = "channel_order_id";
    /**
     * Built with Arrays.asList, so each list is fixed-size: add or remove throws
     * UnsupportedOperationException, while set can still replace an element in place.
     */
    public static final List<String> COMPLETED_LIST = Arrays.asList(new String[]{COMPLETED_ID, COMPLETED_SUB_ID});
    public static final List<String> UNLOCK_LIST = Arrays.asList(new String[]{UNLOCK_TYPE, UNLOCK_ID});
    public static final List<String> CHANGE_LIST = Arrays.asList(new String[]{COSTS, GAINS, OP_TYPE, OP_DEFINED});
    /**
     * Groups all ten payment keys: the product fields, the amount and currency, the CP, SDK and
     * channel order numbers, and the pay channel.
     */
    public static final List<String> PAY_LIST = Arrays.asList(new String[]{PRODUCT_ID,
            PRODUCT_NAME, PRODUCT_PRICE, PRODUCT_NUM, CURRENCY_AMOUNT, CURRENCY_TYPE, CP_ORDER_ID,
            SDK_ORDER_ID, CHANNEL_ORDER_ID, PAY_CHANNEL});
}
