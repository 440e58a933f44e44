/*
 * Stand-in for com.ironsource.sdk.controller.A of IronSource SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.ironsource.sdk.controller;

public interface A {
  Object a_20 = null;
  int a_31 = 0;

  public interface v {
    void a(String p0, Object p1, Object p2);
  }
}
