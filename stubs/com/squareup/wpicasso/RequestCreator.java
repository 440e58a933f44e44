/*
 * Stand-in for com.squareup.wpicasso.RequestCreator of Picasso (repackaged), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.squareup.wpicasso;

public class RequestCreator {
  public RequestCreator() {}
  public Object resize(int p0, int p1) { return null; }
}
