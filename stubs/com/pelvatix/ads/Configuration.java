/*
 * Stand-in for com.pelvatix.ads.Configuration of Verizon ads SDK (renamed), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.pelvatix.ads;

public class Configuration {
  public Configuration() {}
  public static Object getInt(String p0, String p1, int p2) { return null; }
}
