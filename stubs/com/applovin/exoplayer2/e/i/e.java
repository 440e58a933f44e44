/*
 * Stand-in for com.applovin.exoplayer2.e.i.e, one of the container extractors of the ExoPlayer copy inside the AppLovin SDK (not
 * served here). Only what the program calls: d(), the factory that yields one new extractor of this kind.
 */
package com.applovin.exoplayer2.e.i;

public class e implements com.applovin.exoplayer2.e.h_2 {
  public static com.applovin.exoplayer2.e.h_2[] d() {
    return new com.applovin.exoplayer2.e.h_2[] {new e()};
  }
}
