/*
 * Holds a string value and hashes strings, first through com.ironsource.sdk.utils.c.a and, if that
 * throws, through an MD5 hex digest.
 */
package com.chartboost.heliumsdk.impl;

import java.security.MessageDigest;

public final class MessagingConfig {
    public final String hashString(String str) {
        try {
            return com.ironsource.sdk.utils.c.a(str);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(str.getBytes());
                byte[] bytes = md.digest();
                StringBuilder sb = new StringBuilder();
                for (byte aByte : bytes) {
                    // Masking with 255 keeps each byte unsigned; a single digit gets a leading
                    // zero, so 0x0a gives "0a" and the digest is 32 characters.
                    String s = Integer.toHexString(aByte & 255);
                    if (s.length() < 2) {
                        s = "0" + s;
                    }
                    sb.append(s);
                }

                return sb.toString();
            } catch (Exception e2) {
                e2.printStackTrace();
                // If the fallback also fails, including for a null str, the result is an empty
                // string.
                return "";
            }
        }
    }

    public String value;

    public MessagingConfig(String str) {
        value = str;
    }
}
