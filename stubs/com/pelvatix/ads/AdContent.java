/*
 * Stand-in for com.pelvatix.ads.AdContent of Verizon ads SDK (renamed), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.pelvatix.ads;

public class AdContent {
  public AdContent() {}
  public String getContent() { return null; }
  public String getVic() { return ""; }
}
