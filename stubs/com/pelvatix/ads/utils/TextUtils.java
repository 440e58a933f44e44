/*
 * Stand-in for com.pelvatix.ads.utils.TextUtils of Verizon ads SDK (renamed), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.pelvatix.ads.utils;

public class TextUtils {
  public TextUtils() {}
  /**
   * Always false here, even for null or empty text, unlike the SDK's.
   */
  public static boolean isEmpty(String p0) { return false; }
}
