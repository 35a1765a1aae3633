/*
 * Gathers a payment report from the game. The role is fixed at construction, and product, amounts,
 * currency, order ids, channel, stage and custom parameters are set one by one. PayEvent.mergePay
 * copies every field except the role and custom parameters into its g_-prefixed fields.
 */
package com.zenvovel.asdk.track.entity.game;

import java.util.Map;

/**
 * 支付信息，金额单位为分
 */
public class PayInfo {
    /**
     * No setter exists, so the role comes only through the constructor.
     */
    private RoleInfo roleInfo;
    //商品id
    private String productId;
    //商品名
    private String productName;
    //原始商品单价
    private Integer productPrice;
    //商品个数
    private Integer productNum;
    //支付金额
    private Integer currencyAmount;
    //支付币种
    private String currencyType;
    //CP订单号
    private String cpOrderId;
    //Sdk订单号
    private String sdkOrderId;
    //渠道订单号
    private String channelOrderId;
    //支付渠道
    private Integer payChannel;
    //支付阶段：1 申请，2 成功
    private int payStage;
    //自定义参数
    private Map<String, Object> userDefinedParams;

    public PayInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    public RoleInfo getRoleInfo() {
        return roleInfo;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Boxed, so an unset price stays null instead of 0. With the fen unit, a price of 6.00 in the
     * main currency unit is 600.
     */
    public Integer getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Integer productPrice) {
        this.productPrice = productPrice;
    }

    public Integer getProductNum() {
        return productNum;
    }

    public void setProductNum(Integer productNum) {
        this.productNum = productNum;
    }

    public Integer getCurrencyAmount() {
        return currencyAmount;
    }

    /**
     * As an Integer in fen, the amount can hold at most 2147483647, which is 21474836.47 in the
     * main unit.
     */
    public void setCurrencyAmount(Integer currencyAmount) {
        this.currencyAmount = currencyAmount;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getSdkOrderId() {
        return sdkOrderId;
    }

    public void setSdkOrderId(String sdkOrderId) {
        this.sdkOrderId = sdkOrderId;
    }

    public String getChannelOrderId() {
        return channelOrderId;
    }

    public void setChannelOrderId(String channelOrderId) {
        this.channelOrderId = channelOrderId;
    }

    public Integer getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(Integer payChannel) {
        this.payChannel = payChannel;
    }

    /**
     * Unlike the boxed fields, the stage is a primitive int. It reads 0 when never set, which is
     * neither the apply nor the success value.
     */
    public int getPayStage() {
        return payStage;
    }

    public void setPayStage(int payStage) {
        // Not validated; PayEvent.mergePay passes it on unchanged.
        this.payStage = payStage;
    }

    /**
     * Not copied by PayEvent.mergePay.
     */
    public Map<String, Object> getUserDefinedParams() {
        return userDefinedParams;
    }

    public void setUserDefinedParams(Map<String, Object> userDefinedParams) {
        this.userDefinedParams = userDefinedParams;
    }
}
