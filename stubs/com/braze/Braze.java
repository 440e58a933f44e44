/*
 * Stand-in for com.braze.Braze of Braze SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.braze;

public class Braze {
  public Braze() {}
}
