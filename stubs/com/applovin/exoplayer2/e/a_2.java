/*
 * Stand-in for com.applovin.exoplayer2.e.a_2, a extractor helper of the ExoPlayer copy inside the AppLovin SDK (not served here).
 * The program names it only as a type (and its event f), so it has no members.
 */
package com.applovin.exoplayer2.e;

public class a_2 {
  public static class f {
  }
}
