/*
 * Stand-in for com.burstly.lib.util.LoggerExt of Burstly SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.burstly.lib.util;

public class LoggerExt {
  public LoggerExt() {}
  public static Object setLogLevel(int p0) { return null; }
}
