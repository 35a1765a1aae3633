/*
 * A read-only record of a successful payment: amount, currency, quantity and product details, with
 * amount and unit price as ints. It has no setters and no constructor arguments, so a new instance
 * reads 0 for the ints and null for the strings.
 */
package com.zenvovel.asdk.trackersdk.framework.entity;

/**
 * SDK 支付成功通知，金额单位为分
 */
public class SdkPaySuccess {
    //支付金额
    private int amount;
    //币种
    private String currency_code;
    //商品个数
    private int number;
    //商品id
    private String product_id;
    //商品名
    private String product_name;
    //商品单价
    private int product_price;

    /**
     * Counted in fen, a hundredth of the currency unit, so 600 means 6.00. As an int, the amount
     * tops out at 2147483647.
     */
    public int getAmount() {
        return amount;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public int getNumber() {
        return number;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public int getProduct_price() {
        return product_price;
    }
}
