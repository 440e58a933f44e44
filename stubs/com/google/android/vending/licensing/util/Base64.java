/*
 * Stand-in for com.google.android.vending.licensing.util.Base64 of Google Play licensing library, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. It encodes and decodes standard Base64 (the
 * JDK's codec), as the encrypted request bodies of AESEncryptionHelper need.
 */
package com.google.android.vending.licensing.util;

public class Base64 {
  public Base64() {}
  public static byte[] decode(String p0) { return java.util.Base64.getMimeDecoder().decode(p0); }
  public static String encode(byte[] p0) { return java.util.Base64.getEncoder().encodeToString(p0); }
}
