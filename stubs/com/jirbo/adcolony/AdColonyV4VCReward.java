/*
 * Stand-in for com.jirbo.adcolony.AdColonyV4VCReward of AdColony SDK (old), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.jirbo.adcolony;

public class AdColonyV4VCReward {
  public AdColonyV4VCReward() {}
  public Object amount() { return null; }
  public String name() { return ""; }
  public boolean success() { return false; }
}
