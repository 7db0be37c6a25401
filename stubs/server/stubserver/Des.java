/*
 * Encrypts and decrypts with DES/ECB/PKCS5Padding plus Base64 under a des.key read once from a
 * classpath resource or a local file, and hashes strings to lowercase-hex MD5; without a key,
 * every cipher call fails.
 */
package stubserver;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Properties;

/**
 * DES/ECB/PKCS5Padding + Base64 (no line wraps) with the key shared with the app's utils.DESUtil: classpath
 * resource /jywanju-des.properties, key des.key (file src/main/resources/jywanju-des.properties as fallback).
 * Also MD5 as the app's MD5Util sends passwords (lowercase hex of UTF-8).
 */
public final class Des {
    private static String key;

    private Des() {
    }

    static synchronized String key() {
        if (key != null) return key;
        Properties p = new Properties();
        try (InputStream in = Des.class.getResourceAsStream("/jywanju-des.properties")) {
            if (in != null) p.load(in);
        } catch (Exception ignored) {
        }
        if (p.getProperty("des.key") == null) {
            File f = new File("src/main/resources/jywanju-des.properties");
            if (f.isFile()) try (InputStream in = new FileInputStream(f)) {
                p.load(in);
            } catch (Exception ignored) {
            }
        }
        key = p.getProperty("des.key");
        if (key == null) throw new IllegalStateException("des.key not found in /jywanju-des.properties");
        key = key.trim();
        return key;
    }

    private static Cipher cipher(int mode) throws Exception {
        SecretKeyFactory f = SecretKeyFactory.getInstance("DES");
        Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
        c.init(mode, f.generateSecret(new DESKeySpec(key().getBytes(StandardCharsets.UTF_8))));
        return c;
    }

    public static String encrypt(String plain) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String base64) {
        try {
            byte[] b = Base64.getMimeDecoder().decode(base64.trim());
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(b), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail("加密信息无法解析");
        }
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
