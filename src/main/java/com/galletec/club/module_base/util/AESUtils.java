/*
 * Turns text into Base64 cipher text and back with one shared cipher setup. encrypt and decrypt
 * each build a fresh Cipher through cipher(mode), so no Cipher instance is shared between threads.
 * Both return null instead of throwing, for null input and for any failure, so callers must check
 * for null.
 */
package com.galletec.club.module_base.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with a fixed key and IV; the cipher text travels as Base64.
 */
public class AESUtils {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] KEY = "gT7#kQ2@vLm9xP4w".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "r8Zc1NfB6sJ0yHe3".getBytes(StandardCharsets.UTF_8);

    /**
     * Both modes use the same key and IV, which is what lets decrypt reverse encrypt. A new
     * instance is made on every call because a Cipher keeps state between init and doFinal.
     */
    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    /**
     * Base64 of the encrypted UTF-8 text; null for a null text.
     */
    public static String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            // UTF-8 is fixed on both sides, so non-ASCII text comes back unchanged after decrypt.
            byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The plain text, or null when the text is not Base64 of something encrypted with this key.
     */
    public static String decrypt(String b64) {
        if (b64 == null) {
            return null;
        }
        try {
            // trim drops surrounding whitespace, such as a trailing newline, which the basic
            // Base64 decoder would reject.
            byte[] data = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(b64.trim()));
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, wrong padding and corrupted data all end here silently, unlike encrypt,
            // which prints the stack trace.
            return null;
        }
    }
}
