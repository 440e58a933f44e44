/*
 * An OkHttp interceptor that lets each request go ahead and then checks the response's
 * "data-encrypted" header. When that header says true, it replaces the body with its AES-CBC
 * decryption and keeps the original content type. If decryption fails, the caller gets an
 * IOException instead of the response.
 */
package com.meldelix.words2.common.network;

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
import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class WFServiceEncryptionInterceptor implements Interceptor {

    private static final String TAG = "WFServiceEncryptionInterceptor";

    @Inject
    WFServiceEncryptionInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String headerIsEncrypted = response.header("data-encrypted");
        // Boolean.parseBoolean accepts only "true", in any case. A missing header, "1" or "yes"
        // leaves the response untouched.
        boolean isEncrypted = !TextUtils.isEmpty(headerIsEncrypted) && Boolean.parseBoolean(headerIsEncrypted);

        if(isEncrypted) {
            // bytes() reads the whole body into memory and closes it. The clear text is built with
            // the platform default charset.
            String body = decrypt(response.body().bytes());
            // decrypt signals every handled crypto failure with null. It is turned into an
            // IOException here so the call fails rather than delivering ciphertext.
            if (body == null) {
                throw new IOException("Unable to decrypt response body");
            }
            MediaType mediaType = response.body().contentType();
            // The String body is re-encoded using the charset of the original media type, or UTF-8
            // when that type names none.
            ResponseBody responseBody = ResponseBody.create(mediaType, body);
            response = response.newBuilder()
                    .body(responseBody)
                    .build();
        }
        return response;
    }

    /**
     * Returns the decrypted text, or null after logging when any listed cipher exception occurs.
     */
    private static String decrypt(byte[] body) {
        // Placeholder for the 256-bit service key
        byte[] keyBytes = new byte[32];

        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES"); // 256 bits

        byte[] ivBytes = new byte[16]; // zero-filled initialization vector
        IvParameterSpec iv = new IvParameterSpec(ivBytes);

        try {
            Cipher ciph;
            ciph = Cipher.getInstance("AES/CBC/PKCS7Padding");
            ciph.init(Cipher.DECRYPT_MODE, key, iv);
            // doFinal removes the padding. A body whose length is not a multiple of 16 bytes, or
            // whose padding does not check, lands in the catch and yields null.
            byte[] clearText = ciph.doFinal(body);
            return new String(clearText);
        }
        catch(NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalStateException | BadPaddingException | IllegalBlockSizeException | InvalidKeyException | NoSuchAlgorithmException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
        return null;
    }
}
