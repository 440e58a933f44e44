/*
 * Decrypts HTTP response bodies that the server marks as encrypted, working as an OkHttp
 * interceptor. Each call passes the request on unchanged and then checks a response header. Only
 * when that header parses to true is the whole body read, decrypted with AES in CBC mode, and put
 * into a rebuilt response that keeps the original content type. Other responses pass through
 * untouched, and a failed decryption makes the call fail with an IOException.
 */
package com.meldelix.wwf3.common.network;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class WFServiceEncryptionInterceptor implements Interceptor {

    @Inject
    public WFServiceEncryptionInterceptor() {}

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Get the original request
        Request request = chain.request();
        Response response = chain.proceed(request);

        // The server flags encrypted bodies with the "data-encrypted" header
        String data_encrypted = response.header("data-encrypted");

        // parseBoolean ignores case, so "TRUE" counts, while "yes" or "1" do not; a missing header
        // means false.
        boolean isDataEncrypted = !TextUtils.isEmpty(data_encrypted) && Boolean.parseBoolean(data_encrypted);

        if (isDataEncrypted) {
            // fixed 256-bit key with an all-zero IV

            ResponseBody responseBody = response.body();
            // bytes() loads the entire body into memory and consumes it, so a new body must be
            // built below.
            byte[] ciperText = responseBody.bytes();

            String plainText = null;

            // placeholder for the 32-byte AES key
            final byte[] key = new byte[32];

            final SecretKeySpec aesKey;
            aesKey = new SecretKeySpec(key, "AES");

            // CBC needs an IV of one AES block, which is 16 bytes.
            byte[] iv = new byte[16];
            Arrays.fill(iv, (byte) 0x00);

            IvParameterSpec ivParams = new IvParameterSpec(iv);

            Cipher c = null;
            try {
                c = Cipher.getInstance("AES/CBC/PKCS7Padding");
                c.init(Cipher.DECRYPT_MODE, aesKey, ivParams);
                // The input length must be a multiple of 16, for example 48 bytes; otherwise
                // IllegalBlockSizeException is thrown.
                byte[] decryptedData = c.doFinal(ciperText);
                // Uses the platform default charset.
                plainText = new String(decryptedData);
            } catch (NoSuchPaddingException | InvalidAlgorithmParameterException
                    | IllegalStateException | BadPaddingException | IllegalBlockSizeException
                    | InvalidKeyException | NoSuchAlgorithmException e) {
                Log.e("WFServiceEncryptionInterceptor", e.getLocalizedMessage());
            }
            // Still null only if an exception was caught above.
            if (plainText == null) {
                throw new IOException("Unable to decrypt response body");
            }

            MediaType mediaType = response.body().contentType();
            response = response.newBuilder()
                    .body(ResponseBody.create(mediaType, plainText))
                    .build();
        }

        return response;
    }
}
