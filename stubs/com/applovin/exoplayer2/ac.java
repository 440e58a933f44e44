/*
 * Stand-in for com.applovin.exoplayer2.ac, a media metadata of the ExoPlayer copy inside the AppLovin SDK (not served here).
 * The program names it only as a type (and its builder, a), so it has no members.
 */
package com.applovin.exoplayer2;

public class ac {
  public static class a {
  }
}
