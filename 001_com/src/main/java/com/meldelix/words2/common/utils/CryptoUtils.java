package com.meldelix.words2.common.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils {

  public static String sha1HexHash(String text)
      throws NoSuchAlgorithmException, UnsupportedEncodingException {
    final MessageDigest md = MessageDigest.getInstance("SHA-1");
    // The whole encoded buffer is hashed; a surrogate pair encodes to a single byte, so the char
    // count can exceed the byte count.
    md.update(text.getBytes("iso-8859-1"));
    final byte[] sha1hash = md.digest();
    final StringBuilder builder = new StringBuilder();
    // Each byte gives two lowercase hex digits, high nibble first; 0x3a gives "3a" and the full
    // hash is 40 characters.
    for (int i = 0; i < sha1hash.length; i++) {
      int v = ((sha1hash[i] >>> 4) & 0xf);
      for (int j = 0; j <= 1; j++) {
        if (v >= 0 && v <= 9) {
          builder.append((char) (v + '0'));
        } else {
          builder.append((char) (v - 10 + 'a'));
        }
        v = (sha1hash[i] & 0xf);
      }
    }
    return builder.toString(); 
}
}
