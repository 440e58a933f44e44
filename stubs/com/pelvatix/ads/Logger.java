/*
 * Stand-in for com.pelvatix.ads.Logger of Verizon ads SDK (renamed), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.pelvatix.ads;

public class Logger {
  public static int DEBUG;
  public Logger() {}
  public Object d(String p0) { return null; }
  public Object e(String p0) { return null; }
  public Object e(String p0, Object p1) { return null; }
  public static com.pelvatix.ads.Logger getInstance(Object p0) { return new com.pelvatix.ads.Logger(); }
  public static boolean isLogLevelEnabled(int p0) { return false; }
  public java.util.List<Object> w(String p0) { return new java.util.ArrayList<>(); }
}
