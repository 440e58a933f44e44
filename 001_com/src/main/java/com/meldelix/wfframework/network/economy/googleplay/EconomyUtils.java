/*
 * Computes the hex text of a SHA-1 digest; the purchase verifier uses it to build an identifier
 * from a purchase token when no order id exists.
 */
package com.meldelix.wfframework.network.economy.googleplay;

import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.economy.util.HashCodeUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EconomyUtils {
    private static final String logTag = EconomyUtils.class.getSimpleName();

    /**
     * Feeds the UTF-8 encoding into the digest, using the string's char count as the length, then
     * hex-encodes the result; both checked exceptions are logged and rethrown as
     * IllegalStateException, so callers need no try block, and a null argument fails with
     * NullPointerException.
     */
    public static String computeHash(String clearText) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(clearText.getBytes("UTF-8"), 0, clearText
                    .length());
            return HashCodeUtils.bytesToHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            EconomyLog.e(logTag, "SHA-1 is an invalid algorithm", e);
            throw new IllegalStateException("Could not generate signature", e);
        } catch (UnsupportedEncodingException e) {
            EconomyLog.e(logTag, "UTF-8 encoding is unsupported", e);
            throw new IllegalStateException("Could not generate signature", e);
        }
    }
}
