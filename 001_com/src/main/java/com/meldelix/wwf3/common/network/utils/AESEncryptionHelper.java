/*
 * Encrypts and decrypts Base64 strings with AES in CBC mode, and derives a daily 16-byte key from
 * a string. encrypt writes a random 16-byte IV followed by the cipher text, and decrypt splits its
 * input at the same 16-byte mark, so the two methods must keep that layout in step.
 */
package com.meldelix.wwf3.common.network.utils;

import com.google.android.vending.licensing.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryptionHelper {
    public static String decrypt(byte[] seed, String encrypted)
            throws Exception {
        byte[] iv;
        byte[] encryptedBytes;
        String decryptedString;

        // Input is expected as Base64 of IV plus cipher text, as encrypt produces; fewer than 16
        // decoded bytes throws when the IV is copied.
        byte[] encryptedData = Base64.decode(encrypted);

        iv = new byte[16];
        for (int i = 0; i < 16; i++) {
            iv[i] = encryptedData[i];
        }

        encryptedBytes = new byte[encryptedData.length - 16];

        for (int i = 0; i < encryptedBytes.length; i++) {
            encryptedBytes[i] = encryptedData[i + 16];
        }
        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        // The seed parameter is used directly as the AES key bytes, so it must be a valid AES key
        // length, such as the 16 bytes getAESKeyWithSha256 returns.
        SecretKeySpec skeySpec = new SecretKeySpec(seed, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);

        byte[] decrypted = cipher.doFinal(encryptedBytes);

        // A wrong key or altered data can fail in doFinal with a padding exception instead of
        // yielding text.
        decryptedString = new String(decrypted, "UTF-8");
        return decryptedString;
    }

    public static String encrypt(byte[] seed, byte[] cleartext) throws Exception {
        byte[] iv = null;

        try {
            final SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            iv = new byte[16];
            random.nextBytes(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }

        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        SecretKeySpec skeySpec = new SecretKeySpec(seed, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
        // PKCS7 padding always adds 1 to 16 bytes, so 20 bytes of cleartext become 32 of cipher
        // text, and 48 bytes with the IV before Base64.
        byte[] encrypted = cipher.doFinal(cleartext);

        // prepend the IV to the cipher text
        byte[] byteIvAndPassword = new byte[iv.length + encrypted.length];
        for (int i = 0; i < iv.length; i++) {
            byteIvAndPassword[i] = iv[i];
        }

        for (int i = 0; i < encrypted.length; i++) {
            byteIvAndPassword[iv.length + i] = encrypted[i];
        }
        return Base64.encode(byteIvAndPassword);
    }

    public static byte[] getAESKeyWithSha256(String seed) {
        // the AES key is the SHA-256 sum of the provided string and the current UTC date as "dMyyyy"
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        byte[] digest = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dMyyyy");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The key changes at UTC midnight, so text encrypted under one day's key will not
            // decrypt with a key derived on the next day.
            md.update((seed + dateFormat.format(new Date())).getBytes("UTF-8"));
            digest = md.digest();
        } catch (UnsupportedEncodingException e) {
            return null;
        }

        // truncate the key to 16 bytes
        byte[] part = new byte[16];

        for (int i = 0; i < 16; i++) {
            part[i] = digest[i];
        }
        return part;
    }
}
