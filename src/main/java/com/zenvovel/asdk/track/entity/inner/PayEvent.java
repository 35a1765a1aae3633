/*
 * Payment event with type and name game_pay. Role data comes from RoleEvent, and mergePay copies
 * product, amounts, currency, order ids, channel and stage from a PayInfo into the g_-prefixed
 * fields.
 */
package com.zenvovel.asdk.track.entity.inner;

import com.zenvovel.asdk.track.entity.game.PayInfo;

/**
 * Description: 充值，申请与成功由 g_pay_stage 区分（1 申请，2 成功），金额单位为分
 */
public class PayEvent extends RoleEvent {
    /**
     * 商品id
     */
    private String g_product_id;
    /**
     * 商品名
     */
    private String g_product_name;
    /**
     * 原始商品单价
     */
    private Integer g_product_price;
    /**
     * 商品个数
     */
    private Integer g_product_num;
    /**
     * 支付金额
     */
    private Integer g_currency_amount;
    /**
     * 支付币种
     */
    private String g_currency_type;
    /**
     * CP订单号
     */
    private String g_cp_order_id;
    /**
     * Sdk订单号
     */
    private String g_sdk_order_id;
    /**
     * 渠道订单号
     */
    private String g_channel_order_id;
    /**
     * 支付渠道
     */
    private Integer g_pay_channel;
    /**
     * 支付阶段
     */
    private Integer g_pay_stage;

    public PayEvent() {
        super("game_pay", "game_pay");
    }

    /**
     * payInfo must be non-null; its role and custom parameters are not copied here.
     */
    public void mergePay(PayInfo payInfo) {
        this.g_product_id = payInfo.getProductId();
        this.g_product_name = payInfo.getProductName();
        this.g_product_price = payInfo.getProductPrice();
        this.g_product_num = payInfo.getProductNum();
        // Copied as given, in fen, with no conversion.
        this.g_currency_amount = payInfo.getCurrencyAmount();
        this.g_currency_type = payInfo.getCurrencyType();
        this.g_cp_order_id = payInfo.getCpOrderId();
        this.g_sdk_order_id = payInfo.getSdkOrderId();
        this.g_channel_order_id = payInfo.getChannelOrderId();
        this.g_pay_channel = payInfo.getPayChannel();
        // PayInfo's int stage is boxed here, so an unset stage arrives as 0 rather than null,
        // unlike the other numeric fields.
        this.g_pay_stage = payInfo.getPayStage();
    }
}
