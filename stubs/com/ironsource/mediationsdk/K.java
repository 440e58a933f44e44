/*
 * Stand-in for com.ironsource.mediationsdk.K of IronSource SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.ironsource.mediationsdk;

public class K {
  public Object a_12;
  public Object a_15;
  public Object a_9;
  public Object b_4;
  public boolean b_5;
  public Object b_6;
  public Object c_4;
  public K() {}
  public Object e(int p0, com.ironsource.mediationsdk.M p1, Object[][] p2, boolean p3) { return null; }
  public Object f(int p0, Object p1, boolean p2) { return null; }
  public Object k(java.util.HashMap<String, Object> p0, java.util.ArrayList<String> p1, String p2) { return null; }
  public boolean p(com.ironsource.mediationsdk.M p0) { return false; }
}
