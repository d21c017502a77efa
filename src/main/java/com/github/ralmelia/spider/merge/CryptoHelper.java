package com.github.ralmelia.spider.merge;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The site protocol's encodings: the Base64 site config and AES/CBC with the server.
 */
public final class CryptoHelper {

    /** Base64 text to UTF-8, as the host hands the site config "address|key|iv[|option]". */
    public static String decode(String ext) {
        return new String(Base64.decode(ext, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String encrypt(String text, String key, String iv) {
        byte[] data = run(Cipher.ENCRYPT_MODE, key, iv, text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** Throws IllegalArgumentException when the data, key or IV does not fit. */
    public static String decrypt(String data, String key, String iv) {
        byte[] plain = run(Cipher.DECRYPT_MODE, key, iv, Base64.decode(data, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, String key, String iv, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
