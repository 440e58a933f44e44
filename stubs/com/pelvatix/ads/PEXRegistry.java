/*
 * Stand-in for com.pelvatix.ads.PEXRegistry of Verizon ads SDK (renamed), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.pelvatix.ads;

public class PEXRegistry {
  public PEXRegistry() {}
  public static com.pelvatix.ads.PEXHandler getHandler(Object p0) { return new com.pelvatix.ads.PEXHandler(); }
}
