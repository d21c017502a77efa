/*
 * Decrypts Base64 text with a private key parsed from PKCS#8 bytes, using the key algorithm named
 * in keyAlgorithm and a cipher transformation chosen by the caller, and returns the plaintext as
 * UTF-8.
 */
package com.github.ralmelia.spider.merge.common;

import android.util.Base64;

import com.github.ralmelia.spider.merge.TextCodec;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class RsaDecryptor {
    public static final String keyAlgorithm = com.github.ralmelia.spider.merge.codec.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String decryptRsa(String data, String transformation) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Each call rebuilds the key from TextCodec's output, so nothing is cached between calls.
        byte[] keyBytes = Base64.decode(TextCodec.decode(""), Base64.NO_WRAP);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(keyAlgorithm);
        PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
        // The transformation must name a cipher the platform supports that fits the key type, or
        // getInstance or init throws. All checked exceptions reach the caller unchanged.
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // The data must be Base64 text, and doFinal throws BadPaddingException when the ciphertext
        // does not fit this key or padding.
        byte[] decrypted = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
