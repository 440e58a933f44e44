/*
 * Stand-in for com.applovin.exoplayer2.e.i.ac, one of the container extractors of the ExoPlayer copy inside the AppLovin SDK (not
 * served here). Only what the program calls: l(), the factory that yields one new extractor of this kind.
 */
package com.applovin.exoplayer2.e.i;

public class ac implements com.applovin.exoplayer2.e.h_2 {
  public static com.applovin.exoplayer2.e.h_2[] l() {
    return new com.applovin.exoplayer2.e.h_2[] {new ac()};
  }
}
