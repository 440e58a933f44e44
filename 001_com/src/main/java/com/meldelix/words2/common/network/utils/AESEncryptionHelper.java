/*
 * Encrypts and decrypts strings with AES in CBC mode, carrying data as Base64 text whose first 16
 * decoded bytes are the random IV. encrypt builds that layout and decrypt splits it apart again,
 * so both must agree on the 16-byte IV prefix. getAESKeyWithSha256 supplies a key that changes
 * with the UTC calendar day, so both ends must derive it on the same day for a round trip to
 * succeed.
 */
package com.meldelix.words2.common.network.utils;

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
    private static byte[] generateIv() {
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            // 16 bytes matches the AES block size, which CBC needs for its IV; a fresh IV per call
            // makes equal plaintexts encrypt differently.
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            return iv;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //Takes an unencrypted message as bytes and a key and produces a base64 result with the IV prefixed.
    public static String encrypt(byte[] aesKey, byte[] unencryptedBytes) throws Exception {
        byte[] iv = generateIv();
        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        SecretKeySpec skeySpec = new SecretKeySpec(aesKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);

        byte[] cipherBytes = cipher.doFinal(unencryptedBytes);

        // Payload is the IV followed by the ciphertext; PKCS7 padding always fills whole 16-byte
        // blocks, so 5 input bytes give 16 cipher bytes and a 32-byte payload.
        byte[] payload = new byte[iv.length + cipherBytes.length];

        for (int i = 0; i < iv.length; ++i) {
            payload[i] = iv[i];
        }

        for (int i = 0; i < cipherBytes.length; ++i) {
            payload[iv.length + i] = cipherBytes[i];
        }
        return Base64.encode(payload);
    }

    //Expects a base64 encoded string as input that was encoded by AESEncryptionHelper.encrypt.
    public static String decrypt(byte[] aesKey, String base64CipherText)  throws Exception {
        byte[] value = Base64.decode(base64CipherText);

        // The first 16 decoded bytes are taken as the IV; decoded input shorter than 16 bytes
        // throws an index exception here.
        byte[] iv = new byte[16];
        for (int i = 0; i < 16; ++i) {
            iv[i] = value[i];
        }

        byte[] cipherBytes = new byte[(value.length - iv.length)];
        for (int i = 0; i < cipherBytes.length; ++i) {
            cipherBytes[i] = value[i + iv.length];
        }

        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        SecretKeySpec skeySpec = new SecretKeySpec(aesKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
        byte[] clearBytes = cipher.doFinal(cipherBytes);
        // Bytes are read back as UTF-8, so text survives a round trip only if encrypt was given
        // its UTF-8 bytes.
        String clearString = new String(clearBytes, "UTF-8");
        return clearString;
    }

    //Derives a 16-byte key from the SHA-256 of the text followed by the current UTC date.
    public static byte[] getAESKeyWithSha256(String aesShaKeyText) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        // Pattern dMyyyy has no padding or separators, so day 5 of month 3 gives "53" followed by
        // the four-digit year; UTC keeps every device on the same day string.
        SimpleDateFormat formatter = new SimpleDateFormat("dMyyyy");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        String aesShaKeyFormatted;
        byte [] result;
        aesShaKeyFormatted = aesShaKeyText + formatter.format(new Date());
        try {
            md.update(aesShaKeyFormatted.getBytes("UTF-8"));
            result = md.digest();
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        // Keeps only the first 16 of the 32 SHA-256 bytes, giving a 128-bit AES key.
        byte[] buffer = new byte[16];
        for (int i = 0; i < 16; ++i) {
            buffer[i] = result[i];
        }
        return buffer;
    }
}
