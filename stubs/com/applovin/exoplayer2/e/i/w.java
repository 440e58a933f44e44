/*
 * Stand-in for com.applovin.exoplayer2.e.i.w, one of the container extractors of the ExoPlayer copy inside the AppLovin SDK (not
 * served here). Only what the program calls: b(), the factory that yields one new extractor of this kind.
 */
package com.applovin.exoplayer2.e.i;

public class w implements com.applovin.exoplayer2.e.h_2 {
  public static com.applovin.exoplayer2.e.h_2[] b() {
    return new com.applovin.exoplayer2.e.h_2[] {new w()};
  }
}
