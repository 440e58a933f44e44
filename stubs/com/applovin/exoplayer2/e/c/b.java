/*
 * Stand-in for com.applovin.exoplayer2.e.c.b, one of the container extractors of the ExoPlayer copy inside the AppLovin SDK (not
 * served here). Only what the program calls: g(), the factory that yields one new extractor of this kind.
 */
package com.applovin.exoplayer2.e.c;

public class b implements com.applovin.exoplayer2.e.h_2 {
  public static com.applovin.exoplayer2.e.h_2[] g() {
    return new com.applovin.exoplayer2.e.h_2[] {new b()};
  }
}
