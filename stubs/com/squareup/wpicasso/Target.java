/*
 * Stand-in for com.squareup.wpicasso.Target of Picasso (repackaged), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.squareup.wpicasso;

public class Target {
  public Target() {}
}
