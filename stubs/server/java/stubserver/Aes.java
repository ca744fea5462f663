// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's field encryption (enc=1): AES/ECB/PKCS5Padding with the UTF-8 bytes of system property
 * "dordazo.aes.key" (default "dordazo-aes-key!") as key, Base64 (standard alphabet) as text.
 */
public final class Aes {

    private Aes() {
    }

    private static SecretKeySpec key() {
        String k = System.getProperty("dordazo.aes.key", "dordazo-aes-key!");
        return new SecretKeySpec(k.getBytes(StandardCharsets.UTF_8), "AES");
    }

    /** Decrypts Base64 text (line breaks allowed, as Android's Base64.DEFAULT adds them); throws when it is not valid. */
    public static String decrypt(String base64) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, key());
        return new String(c.doFinal(Base64.getMimeDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }

    public static String encrypt(String plain) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, key());
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    /** A field as sent: decrypted when enc is "1", else as it is; null when decryption fails. */
    public static String field(String value, String enc) {
        if (!"1".equals(enc == null ? "" : enc.trim())) return value;
        try {
            return decrypt(value);
        } catch (Exception e) {
            return null;
        }
    }
}
