/*
 * Stand-in for com.fyber.ads.internal.Offer of Fyber SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.fyber.ads.internal;

public class Offer {
  public Offer() {}
}
