/*
 * Stand-in for com.applovin.exoplayer2.e.e.d, one of the container extractors of the ExoPlayer copy inside the AppLovin SDK (not
 * served here). Only what the program calls: i(), the factory that yields one new extractor of this kind.
 */
package com.applovin.exoplayer2.e.e;

public class d implements com.applovin.exoplayer2.e.h_2 {
  public static com.applovin.exoplayer2.e.h_2[] i() {
    return new com.applovin.exoplayer2.e.h_2[] {new d()};
  }
}
