/*
 * Stand-in for com.jirbo.adcolony.AdColonyAd of AdColony SDK (old), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.jirbo.adcolony;

public class AdColonyAd {
  public AdColonyAd() {}
  public boolean canceled() { return false; }
  public boolean noFill() { return false; }
  public boolean notShown() { return false; }
  public boolean shown() { return false; }
  public boolean skipped() { return false; }
}
