/*
 * Stand-in for com.applovin.exoplayer2.d.h, a DRM session manager of the ExoPlayer copy inside the AppLovin SDK (not served here).
 * The program names it only as a type (and its session reference a, whose b is the empty one), so it has no members.
 */
package com.applovin.exoplayer2.d;

public class h {
  public static class a {
    public static final a b = new a();
  }
}
