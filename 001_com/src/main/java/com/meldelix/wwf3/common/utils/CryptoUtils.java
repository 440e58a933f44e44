package com.meldelix.wwf3.common.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utility class for crypto methods
 */
public class CryptoUtils {
    /** Bytes to hex digits for print functions */
    private static final char HEX_DIGITS[] ={
        '0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'
    };

    /**
     * Calculates the sha1 of a string and return it as a hex string.
     *
     * @param data
     *            The input string
     *
     * @return A string representing the SHA1
     */
    public static String sha1HexHash(String data) throws NoSuchAlgorithmException, UnsupportedEncodingException {

        // get the digest algorithm
        MessageDigest md = MessageDigest.getInstance("SHA-1");

        // encode the string in this encoding
        md.update(data.getBytes("iso-8859-1"), 0, data.length());

        // find the SHA1 digest for the string
        byte[] sha1 = md.digest();

        // Each digest byte becomes two lowercase hex digits. A SHA-1 digest is 20 bytes, so the
        // result is always 40 characters.
        StringBuilder output = new StringBuilder();

        // The shift is unsigned and masked, so a negative byte such as 0xAB still maps to 'a' then
        // 'b'.
        for (int i = 0; i < sha1.length; ++i) {

            // high hex digit bits
            output.append(HEX_DIGITS[(sha1[i] >>> 4) & 0x0F]);

            // low hex digit bits
            output.append(HEX_DIGITS[sha1[i] & 0x0F]);

        }//end for i = 0..n

        return output.toString();
    }

}
