package com.selvono.rxb.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps the saved login password unreadable on the device: AES (CBC, PKCS5 padding) with a random
 * key that the callers store once under "studentCard", the cipher text under "USREPWD".
 * The stored form is Base64 of IV (16 bytes) followed by the cipher text.
 */
public final class EncryptUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    private EncryptUtil() {
    }

    /**
     * A new random AES-128 key, Base64 encoded (no line breaks).
     */
    public static String generateSecretKey() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128, RANDOM);
            return Base64.encodeToString(generator.generateKey().getEncoded(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES is not available", e);
        }
    }

    /**
     * Encrypts the text with the Base64 key from generateSecretKey. A null text is taken as "".
     * Throws IllegalArgumentException when the key is missing or not a valid AES key.
     */
    public static String encrypt(String data, String secretKey) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(secretKey), new IvParameterSpec(iv));
            byte[] plain = (data == null ? "" : data).getBytes(StandardCharsets.UTF_8);
            byte[] encrypted = cipher.doFinal(plain);
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("cannot encrypt with this key", e);
        }
    }

    /**
     * Reverses encrypt. Gives "" when there is nothing to decrypt or the text does not open with
     * this key (for example after the key was cleared on logout), so the caller sends an empty
     * password and the server refuses the login.
     */
    public static String decrypt(String data, String secretKey) {
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(secretKey)) {
            return "";
        }
        try {
            byte[] all = Base64.decode(data, Base64.NO_WRAP);
            if (all.length <= IV_LENGTH) {
                return "";
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key(secretKey), new IvParameterSpec(all, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    private static SecretKeySpec key(String secretKey) {
        if (TextUtils.isEmpty(secretKey)) {
            throw new IllegalArgumentException("no key");
        }
        byte[] raw = Base64.decode(secretKey, Base64.NO_WRAP);
        if (raw.length != 16 && raw.length != 24 && raw.length != 32) {
            throw new IllegalArgumentException("not an AES key");
        }
        return new SecretKeySpec(raw, "AES");
    }
}
