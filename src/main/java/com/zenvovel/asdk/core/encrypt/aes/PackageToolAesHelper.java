/*
 * Supplies a fixed key to the Aes base class through getAesKey; encryption and decryption are
 * inherited from Aes, and callers such as OkHttpUtil reach them through getInstance.
 */
package com.zenvovel.asdk.core.encrypt.aes;

/**
 * 工具包使用的AES：密钥固定在包内，用于解密 assets 中的配置文件和加密/解密与服务端往来的数据。
 * 单例，首次 getInstance 时创建。
 */
public class PackageToolAesHelper extends Aes {

    /**
     * Base64编码的16字节密钥(AES-128，同时作为HMAC-SHA256的密钥)。
     * Aes的字段初始化先于本类构造执行，所以密钥必须是常量，不能依赖实例字段。
     */
    private static final String AES_KEY = "wK2Oz51bGKf3jtHGEf9opW==";

    private PackageToolAesHelper() {
        super();
    }

    /**
     * The holder class defers construction until the first getInstance, and class initialisation
     * makes that thread-safe.
     */
    private static class PackageToolAesHelperHolder {
        private static final PackageToolAesHelper instance = new PackageToolAesHelper();
    }

    public static PackageToolAesHelper getInstance() {
        return PackageToolAesHelperHolder.instance;
    }

    @Override
    public String getAesKey() {
        return AES_KEY;
    }
}
