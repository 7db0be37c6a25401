/*
 * Encrypts and decrypts strings with DES/ECB/PKCS5Padding and carries the ciphertext as Base64.
 * The key is loaded once from a classpath properties resource and cached in a static field. Each
 * encrypt or decrypt call builds a fresh Cipher from that key.
 */
package com.valberen.jywanju.utils;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加解密（EncryptSubmitInfo 提交 / EncryptInfo 返回）：DES/ECB/PKCS5Padding，Base64 不换行。
 * 密钥与后台共用：classpath 资源 /jywanju-des.properties 中的 des.key
 */
public class DESUtil {

    private static final String KEY_RESOURCE = "/jywanju-des.properties";
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    /**
     * Cached trimmed key, filled on first use by getKey.
     */
    private static String desKey;

    /**
     * Synchronized so the resource is read at most once even under concurrent first calls. A
     * missing resource or a read error leaves the properties empty, and that surfaces as the
     * IllegalStateException below rather than as a null key.
     */
    private static synchronized String getKey() {
        if (desKey == null) {
            Properties properties = new Properties();
            try (InputStream in = DESUtil.class.getResourceAsStream(KEY_RESOURCE)) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            String key = properties.getProperty("des.key");
            if (key == null) {
                throw new IllegalStateException("des.key not found in " + KEY_RESOURCE);
            }
            desKey = key.trim();
        }
        return desKey;
    }

    private static Cipher getCipher(int mode) throws Exception {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // DESKeySpec takes the first 8 bytes of the UTF-8 key. A key shorter than 8 bytes fails
        // here with an exception.
        cipher.init(mode, keyFactory.generateSecret(new DESKeySpec(getKey().getBytes(StandardCharsets.UTF_8))));
        return cipher;
    }

    /**
     * 加密
     *
     * @param data 明文（JSON）
     * @return Base64 密文
     */
    public static String encryptByDes(String data) {
        try {
            // Every failure, including a null input or a missing key, is rethrown as
            // IllegalStateException. Callers get no fallback value.
            byte[] bytes = getCipher(Cipher.ENCRYPT_MODE).doFinal(data.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 text on one line with no line breaks.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("DES加密失败", e);
        }
    }

    /**
     * 解密
     *
     * @param data Base64 密文
     * @return 明文（JSON）
     */
    public static String decryptByDes(String data) {
        try {
            // DEFAULT decoding also accepts input that contains line breaks. Malformed Base64 or a
            // wrong key or padding ends in the IllegalStateException below.
            byte[] bytes = getCipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("DES解密失败", e);
        }
    }
}
