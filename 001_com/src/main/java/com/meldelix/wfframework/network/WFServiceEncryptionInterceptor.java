/*
 * Decrypts response bodies after the call has proceeded and leaves requests untouched. When the
 * data-encrypted header parses as true (case-insensitive), the whole body is read and run through
 * AES in CBC mode with PKCS7 padding. The body is then replaced with the plaintext under its
 * original content type. Because decrypt returns null on any cipher error, that case becomes an
 * IOException, so the call fails rather than passing undecrypted bytes downstream.
 */
package com.meldelix.wfframework.network;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The Interceptor's responsibility is to decrypt response bodies that the server
 * flags as encrypted.
 */

public class WFServiceEncryptionInterceptor implements Interceptor {

    /**
     * Used only to tag the error log written when decryption fails.
     */
    private static final String TAG = WFServiceEncryptionInterceptor.class.getSimpleName();

    public WFServiceEncryptionInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response response = chain.proceed(originalRequest);
        boolean hasEncryptionHeader = false;
        String isEncrypted = response.header("data-encrypted");
        // A missing or empty header counts as unencrypted, and so does any value other than "true"
        // in any letter case.
        if (!TextUtils.isEmpty(isEncrypted)) {
            hasEncryptionHeader = Boolean.parseBoolean(isEncrypted);
        }
        if (hasEncryptionHeader) {
            // bytes() consumes the body, which is why a new body has to be built below.
            String decryptedContent = decrypt(response.body().bytes());
            if (decryptedContent == null) {
                throw new IOException("Unable to decrypt response body");
            }
            // The content type is still read from the original body after consumption, so the
            // rebuilt body keeps the server's media type.
            MediaType contentType = response.body().contentType();
            ResponseBody decryptedBody = ResponseBody.create(contentType, decryptedContent);
            response = response.newBuilder().body(decryptedBody).build();
        }
        return response;
    }

    private static String decrypt(byte[] encryptedResponse) {
        Byte[] decryptionKeyChars = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Unboxes the Byte array into the primitive byte[] that SecretKeySpec needs; its 32
        // entries give a 256-bit AES key.
        byte[] keyBytes = new byte[decryptionKeyChars.length];
        for (int i = 0; i < decryptionKeyChars.length; i++) {
            keyBytes[i] = (byte)decryptionKeyChars[i];
        }
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");

        // CBC needs an IV of exactly one 16-byte AES block, which this array's length provides.
        byte []ivKeyChars = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
        IvParameterSpec iv = new IvParameterSpec(ivKeyChars);
        String decryptedResponse = null;

        try {

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
            // doFinal also strips the padding, so a wrong key or corrupted data typically surfaces
            // as BadPaddingException.
            byte[] results = cipher.doFinal(encryptedResponse);
            // The plaintext is decoded with the platform default charset.
            decryptedResponse = new String(results);

        } catch (NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalStateException |
                BadPaddingException | IllegalBlockSizeException | InvalidKeyException |
                NoSuchAlgorithmException e){
            // Every failure is logged and then swallowed, leaving the result null for the caller
            // to detect.
            Log.e(TAG, e.getLocalizedMessage());
        }

        return decryptedResponse;
    }
}
