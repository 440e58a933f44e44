/*
 * Stand-in for com.applovin.exoplayer2.g.a_2, a media source helper of the ExoPlayer copy inside the AppLovin SDK (not served here).
 * The program names it only as a type (and its media period id a), so it has no members.
 */
package com.applovin.exoplayer2.g;

public class a_2 {
  public static class a {
  }
}
