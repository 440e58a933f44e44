package com.meldelix.toybox.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils {

    /**
     *
     * @param inputString      String to be binHash'ed following conversion
     *                         to an ISO-8859-1 byte sequence
     * @return                 The binHash as a human readable hex string.
     * @throws java.security.NoSuchAlgorithmException
     */
    public static String sha1HexHash(final String inputString)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        // The result is 40 lowercase hex characters: 20 digest bytes times 2 nibbles each.
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
        final byte[] buffer = inputString.getBytes("iso-8859-1");
        // Pass the encoded byte length, which can be shorter than the char count because a
        // surrogate pair is encoded as a single byte.
        messageDigest.update(buffer, 0, buffer.length);
        final byte[] binHash = messageDigest.digest();

        // binHash is a binary buffer, we need it printable for display.
        final StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < binHash.length; i++) {
            // The do-while runs exactly twice per byte: first the high nibble, then the low
            // nibble. For example, 0x3f yields "3f".
            int count = 0;
            int binHashByte = (binHash[i] >>> 4) & 0xf;

            // Convert and add this character
            do {
                if (binHashByte >= 0 && binHashByte <= 9) {
                    char ch = (char) ('0' + binHashByte);
                    stringBuilder.append(ch);
                } else {
                    // Nibbles 10 to 15 map to 'a' to 'f'.
                    char ch = (char) ('a' + binHashByte - 10);
                    stringBuilder.append(ch);
                }
                binHashByte = binHash[i] & 0xf;
            } while (count++ < 1);
        }
        return stringBuilder.toString();
    }

}
