/*
 * Stand-in for com.tapjoy.TJError of Tapjoy SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.tapjoy;

public class TJError {
  public TJError() {}
}
