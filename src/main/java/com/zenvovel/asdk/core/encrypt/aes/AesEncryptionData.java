/*
 * Holds the three parts of one AES result; the fields are package-private and are set only by the
 * constructor.
 */
package com.zenvovel.asdk.core.encrypt.aes;

/**
 * AES加密结果，Gson序列化后的字段名即JSON的键：
 * iv(Base64的IV)、value(Base64的密文)、mac(十六进制的HMAC-SHA256)。
 */
public class AesEncryptionData {
    String iv;
    String value;
    String mac;

    public AesEncryptionData(String iv, String value, String mac) {
        this.iv = iv;
        this.value = value;
        this.mac = mac;
    }
}
