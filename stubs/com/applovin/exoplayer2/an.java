/*
 * Stand-in for com.applovin.exoplayer2.an, a player of the ExoPlayer copy inside the AppLovin SDK (not served here).
 * The program names it only as a type (and its events a, listener b, commands c, position info e), so it has no members.
 */
package com.applovin.exoplayer2;

public interface an {
  class a {
  }

  interface b {
  }

  class c {
  }

  class e {
  }
}
