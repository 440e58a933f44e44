/*
 * Static helpers for economy code: a hex SHA-1 digest of a string, and checks that sort package
 * identifiers into bundle or offer packages. The methods share no state.
 */
package com.meldelix.words2.economy;

import android.util.Log;

import com.meldelix.words2.config.domain.Words2Config;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

public class EconomyUtils {
    private static final String TAG = "EconomyUtils";

    public static String computeHash(String input) {
        try {
            // Lookup failures are logged and rethrown as IllegalStateException, so callers never
            // see a checked exception. A null input throws NullPointerException.
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] inputBytes = input.getBytes("UTF-8");
            digest.update(inputBytes, 0, inputBytes.length);
            byte[] sha1hash = digest.digest();
            Formatter formatter = new Formatter();
            for (byte b : sha1hash) {
                // %02x pads to two lowercase hex digits and prints a negative byte as unsigned, so
                // 0x0a gives "0a" and -1 gives "ff". The 20-byte digest yields 40 characters.
                formatter.format("%02x", b);
            }
            return formatter.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "SHA-1 is an invalid algorithm", e);
            throw new IllegalStateException("Could not generate signature", e);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UTF-8 encoding is unsupported", e);
            throw new IllegalStateException("Could not generate signature", e);
        }
    }

    public static boolean isBundlePackage(com.meldelix.words2.economy.domain.Package pkg){
        // This is a substring match, so an identifier containing "wwf3_bundle" anywhere counts.
        return pkg.packageIdentifier().contains("wwf3_bundle");
    }

    public static boolean isBundlePackage(String packageIdentifier){
        return packageIdentifier.contains("wwf3_bundle");
    }

    public static boolean isOffersPackage(String packageIdentifier){
        // Each entry is compared with exact, case-sensitive equality. An empty list returns false.
        for (String packageId : Words2Config.getOffersValidPackages()) {
            if (packageIdentifier.equals(packageId)) {
                return true;
            }
        }
        return false;
    }
}
