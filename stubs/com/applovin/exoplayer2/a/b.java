/*
 * Stand-in for com.applovin.exoplayer2.a.b, a analytics listener of the ExoPlayer copy inside the AppLovin SDK (not served here).
 * The program names it only as a type (and its event time a, events b_2), so it has no members.
 */
package com.applovin.exoplayer2.a;

public interface b {
  class a {
  }

  class b_2 {
  }
}
