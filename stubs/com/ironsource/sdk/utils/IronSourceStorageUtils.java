/*
 * Stand-in for com.ironsource.sdk.utils.IronSourceStorageUtils of IronSource SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.ironsource.sdk.utils;

public class IronSourceStorageUtils {
  public IronSourceStorageUtils() {}
  public static String makeDir(String p0) { return ""; }
}
