/*
 * Stand-in for com.pelvatix.ads.utils.ThreadUtils of Verizon ads SDK (renamed), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.pelvatix.ads.utils;

public class ThreadUtils {
  public ThreadUtils() {}
  public static Object postOnUiThread(Runnable p0) { return null; }
}
