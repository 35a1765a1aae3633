/*
 * Encrypts and decrypts strings with AES-CBC under a Base64 key supplied by the subclass, and
 * authenticates each message with HMAC-SHA256 keyed by the same key bytes. encrypt draws a fresh
 * random IV, MACs the Base64 IV text followed by the Base64 ciphertext text, packs IV, ciphertext
 * and hex MAC into an AesEncryptionData, serialises it with Gson and Base64-encodes the JSON.
 * decrypt(body) undoes the two outer layers and passes the three fields to decrypt(iv, value,
 * mac), which checks the MAC before decrypting. Every failure is printed and returned as null.
 */
package com.zenvovel.asdk.core.encrypt.aes;

import android.util.Base64;

import com.google.gson.Gson;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class Aes {
    /**
     * This runs during superclass field initialisation, before any subclass field is assigned, so
     * getAesKey must not depend on subclass instance state.
     */
    private String aesKey = getAesKey();
    private static Key key;
    private byte[] bytesKey = Base64.decode(aesKey.getBytes(), Base64.NO_WRAP);
    private Cipher enCipher;
    byte[] iv;
    private SecretKeySpec secretKeySpec;
    private Gson gson = new Gson();

    /**
     * The decoded key must be 16, 24 or 32 bytes. Any other length makes init throw
     * InvalidKeyException, which is only printed, and leaves secretKeySpec null, so the MAC steps
     * later fail and both encrypt and decrypt return null.
     */
    protected Aes() {
        key = new SecretKeySpec(bytesKey, "AES");
        try {
            enCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            enCipher.init(Cipher.ENCRYPT_MODE, key);
            iv = enCipher.getIV();
            secretKeySpec = new SecretKeySpec(bytesKey, "HmacSHA256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
    }


    public abstract String getAesKey();

    public String encrypt(String text) {
        String enBodyToB64 = null;
        if (text == null) {
            return null;
        }
        try {
            byte[] bText = text.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] iv = cipher.getIV();
            byte[] encVal = cipher.doFinal(bText);
            // Example: a 5-byte plaintext pads to one 16-byte block, so the 16-byte IV and the
            // ciphertext each Base64-encode to 24 characters.
            String enValToB64 = Base64.encodeToString(iv, Base64.NO_WRAP);
            String valToB64 = Base64.encodeToString(encVal, Base64.NO_WRAP);
            Mac hmacSha256 = Mac.getInstance("HmacSHA256");
            hmacSha256.init(secretKeySpec);
            hmacSha256.update(Base64.encode(iv, Base64.NO_WRAP));
            // The MAC covers the Base64 text, not the raw bytes, so a verifier must hash the
            // strings exactly as they appear in the JSON; the 32-byte result becomes 64 hex
            // characters.
            byte[] calcMac = hmacSha256.doFinal(valToB64.getBytes("UTF-8"));
            String enMac = new String(HexUtils.encodeHex(calcMac));
            AesEncryptionData encryptionData =
                    new AesEncryptionData(enValToB64, valToB64, enMac);
            enBodyToB64 = Base64.encodeToString(gson.toJson(encryptionData).getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enBodyToB64;
    }

    public String decrypt(String body) {
        String dencBody = null;
        if (body == null) {
            return null;
        }
        try {
            String bodyDe = new String(Base64.decode(body.getBytes("UTF-8"), Base64.NO_WRAP), "UTF-8");
            AesEncryptionData encryptionData = gson.fromJson(bodyDe, AesEncryptionData.class);
            dencBody = decrypt(encryptionData.iv, encryptionData.value, encryptionData.mac);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dencBody;

    }


    public String decrypt(String iv, String value, String mac) {
        String decryptString = null;
        try {
            byte[] bIV = Base64.decode(iv.getBytes("UTF-8"), Base64.NO_WRAP);
            byte[] bValue = Base64.decode(value.getBytes("UTF-8"), Base64.NO_WRAP);
            Mac hmacSha256 = Mac.getInstance("HmacSHA256");
            hmacSha256.init(secretKeySpec);
            // The transmitted strings are hashed in the same order as in encrypt, IV then value,
            // so the recomputed MAC matches only if neither string was altered.
            hmacSha256.update(iv.getBytes("UTF-8"));
            byte[] calcMac = hmacSha256.doFinal(value.getBytes("UTF-8"));
            byte[] mac1 = HexUtils.decodeHex(mac.toCharArray());
            // On a mismatch nothing is decrypted and null is returned.
            if (!Arrays.equals(calcMac, mac1)) {
                return null;
            } else {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(bIV));
                byte[] decrypt = cipher.doFinal(bValue);
                decryptString = new String(decrypt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptString;
    }
}
