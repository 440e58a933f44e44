/*
 * Stand-in for com.google.android.vending.licensing.util.Base64 of Google Play licensing library, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.vending.licensing.util;

public class Base64 {
  public Base64() {}
  public static byte[] decode(String p0) { return null; }
  public static String encode(byte[] p0) { return ""; }
}
