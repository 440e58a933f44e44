/*
 * Stand-in for com.squareup.wpicasso.Picasso of Picasso (repackaged), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.squareup.wpicasso;

public class Picasso {
  public Picasso() {}
  public Object cancelRequest(com.squareup.wpicasso.Target p0) { return null; }
  /**
   * Real Picasso's load returns a RequestCreator, not this.
   */
  public com.squareup.wpicasso.Picasso load(String p0) { return this; }
  public com.squareup.wpicasso.Picasso noPlaceholder() { return this; }
  public static Object setSingletonInstance(com.squareup.wpicasso.Picasso p0) { return null; }
  public com.squareup.wpicasso.RequestCreator stableKey(String p0) { return new com.squareup.wpicasso.RequestCreator(); }

  public static class Builder {
    public Builder() {}
  }

  public static class LoadedFrom {
    public LoadedFrom() {}
  }
}
