/*
 * Stand-in for com.ironsource.mediationsdk.utils.IronSourceUtils of IronSource SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
  public IronSourceUtils() {}
  public static Object getTimestamp() { return null; }
}
