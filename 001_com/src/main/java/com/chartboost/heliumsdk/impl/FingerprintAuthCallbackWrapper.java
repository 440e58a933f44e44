/*
 * Adapts the platform FingerprintManager callback to the AndroidX FingerprintManagerCompat
 * callback it wraps. Error, failure and help events pass through unchanged; success needs its
 * crypto object rebuilt in the compat type.
 */
package com.chartboost.heliumsdk.impl;

import android.hardware.fingerprint.FingerprintManager;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public class FingerprintAuthCallbackWrapper extends FingerprintManager.AuthenticationCallback {
    /**
     * Compat callback that receives every forwarded event; it must be non-null, since each method
     * calls it without a check.
     */
    public final FingerprintManagerCompat.AuthenticationCallback callback;

    public FingerprintAuthCallbackWrapper(FingerprintManagerCompat.AuthenticationCallback authenticationCallback) {
        this.callback = authenticationCallback;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        this.callback.onAuthenticationError(errMsgId, errString);
    }

    @Override
    public void onAuthenticationFailed() {
        this.callback.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        this.callback.onAuthenticationHelp(helpMsgId, helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        FingerprintManagerCompat.AuthenticationCallback authenticationCallback = this.callback;
        FingerprintManagerCompat.CryptoObject cryptoObj;
        FingerprintManager.CryptoObject cryptoObject = result.getCryptoObject();
        if (cryptoObject != null) {
            if (cryptoObject.getCipher() != null) {
                Cipher cipher = cryptoObject.getCipher();
                cryptoObj = new FingerprintManagerCompat.CryptoObject(cipher);
            } else if (cryptoObject.getSignature() != null) {
                Signature signature = cryptoObject.getSignature();
                cryptoObj = new FingerprintManagerCompat.CryptoObject(signature);
            } else if (cryptoObject.getMac() != null) {
                Mac mac = cryptoObject.getMac();
                cryptoObj = new FingerprintManagerCompat.CryptoObject(mac);
            } else {
                cryptoObj = null;
            }
        } else {
            cryptoObj = null;
        }
        // A success result is delivered in every case, even when no crypto object was attached.
        authenticationCallback.onAuthenticationSucceeded(new FingerprintManagerCompat.AuthenticationResult(cryptoObj));
    }
}
