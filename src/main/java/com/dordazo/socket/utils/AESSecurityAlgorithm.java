package com.dordazo.socket.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The field encryption shared with the server (sent with enc=1, and used for the chat socket):
 * AES/ECB/PKCS5Padding, keyed with the UTF-8 bytes of the system property "dordazo.aes.key"
 * (default "dordazo-aes-key!"), carried as standard Base64 text.
 */
public class AESSecurityAlgorithm {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private static SecretKeySpec getKey() {
        String key = System.getProperty("dordazo.aes.key", "dordazo-aes-key!");
        return new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }

    /**
     * Encrypts the UTF-8 bytes of the text and returns them as Base64 without line breaks.
     */
    public static String encrypt(String plainText) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getKey());
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    /**
     * Decrypts Base64 ciphertext. Text that is not valid ciphertext under the key comes back
     * unchanged: AuthenticationPasswordChange decrypts the stored user id, which is kept in plain
     * text.
     */
    public static String decrypt(String encryptedText) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, getKey());
            byte[] decrypted = cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return encryptedText;
        }
    }
}
