/*
 * Stand-in for com.jirbo.adcolony.AdColonyV4VCAd of AdColony SDK (old), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.jirbo.adcolony;

public class AdColonyV4VCAd {
  private com.jirbo.adcolony.AdColonyAdListener listener;
  public AdColonyV4VCAd() {}
  public com.jirbo.adcolony.AdColonyV4VCAd withListener(com.jirbo.adcolony.AdColonyAdListener listener) { this.listener = listener; return this; }
  public AdColonyV4VCAd(String p0) {}
  public java.util.List<Object> getRewardAmount() { return new java.util.ArrayList<>(); }
  public Object show() { return null; }
}
