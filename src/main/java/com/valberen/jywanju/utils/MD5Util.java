/*
 * Computes the lowercase hexadecimal MD5 digest of a string's UTF-8 bytes.
 */
package com.valberen.jywanju.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具类（密码提交前加密）
 */
public class MD5Util {

    /**
     * @return 32 位小写十六进制 MD5（UTF-8）
     */
    public static String encodeByMD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending. %02x keeps leading
                // zeros, so the 16 digest bytes always give 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on Java platforms, so this path signals a broken runtime
            // rather than bad input.
            throw new IllegalStateException(e);
        }
    }
}
