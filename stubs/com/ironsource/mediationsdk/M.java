/*
 * Stand-in for com.ironsource.mediationsdk.M of IronSource SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.ironsource.mediationsdk;

public class M {
  public M() {}
  public java.util.Map<String, Object> a(com.ironsource.mediationsdk.adunit.adapter.utility.AdData p0) { return new java.util.HashMap<>(); }
  public boolean h() { return false; }
  public int l() { return 0; }
  public int n() { return 0; }
}
