/*
 * Converts between bytes and lowercase hex text with no outside library, and decodeHex reverses
 * encodeHex.
 */
package com.zenvovel.asdk.core.encrypt.aes;

/**
 * 十六进制编解码
 */
public class HexUtils {

    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 字节数组转小写十六进制字符，每个字节两个字符
     */
    public static char[] encodeHex(byte[] data) {
        char[] out = new char[data.length << 1];
        for (int i = 0, j = 0; i < data.length; i++) {
            // Masking with 0xF0 before the unsigned shift keeps the sign bits out: byte -1 (0xFF)
            // gives index 15 twice, which is "ff".
            out[j++] = DIGITS_LOWER[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS_LOWER[0x0F & data[i]];
        }
        return out;
    }

    /**
     * 十六进制字符(大小写均可)转字节数组
     *
     * @throws IllegalArgumentException 字符数为奇数或含非十六进制字符
     */
    public static byte[] decodeHex(char[] data) {
        if ((data.length & 0x01) != 0) {
            throw new IllegalArgumentException("Odd number of characters.");
        }
        byte[] out = new byte[data.length >> 1];
        // i indexes output bytes while j moves two chars per byte; for example "a1" gives (10 <<
        // 4) | 1 = 161, which is stored as byte -95.
        for (int i = 0, j = 0; j < data.length; i++) {
            int f = toDigit(data[j], j) << 4;
            j++;
            f = f | toDigit(data[j], j);
            j++;
            out[i] = (byte) (f & 0xFF);
        }
        return out;
    }

    private static int toDigit(char ch, int index) {
        int digit = Character.digit(ch, 16);
        // Character.digit returns -1 for any char that isn't a radix-16 digit, so a bad char fails
        // with its index and no partial array is returned.
        if (digit == -1) {
            throw new IllegalArgumentException("Illegal hexadecimal character " + ch + " at index " + index);
        }
        return digit;
    }
}
