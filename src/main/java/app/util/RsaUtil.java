/*
 * Every call parses the key again and builds a new Cipher, so nothing is cached and concurrent
 * callers share no state. Any failure, from bad Base64 to a bad key or oversized input, is thrown
 * to the caller.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with the server's public key (Base64 X.509), RSA/ECB/PKCS1Padding, Base64 result.
 */
public class RsaUtil {

    public static String encrypt(String plain, String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // doFinal encrypts a single block, so with PKCS#1 padding the UTF-8 text may be at most
        // the key size in bytes minus 11 (117 bytes for a 1024-bit key). NO_WRAP keeps the Base64
        // result on one line.
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
