/*
 * Stand-in for com.applovin.exoplayer2.e.a.a, one of the container extractors of the ExoPlayer copy inside the AppLovin SDK (not
 * served here). Only what the program calls: e(), the factory that yields one new extractor of this kind.
 */
package com.applovin.exoplayer2.e.a;

public class a implements com.applovin.exoplayer2.e.h_2 {
  public static com.applovin.exoplayer2.e.h_2[] e() {
    return new com.applovin.exoplayer2.e.h_2[] {new a()};
  }
}
