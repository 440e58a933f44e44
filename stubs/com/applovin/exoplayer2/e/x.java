/*
 * Stand-in for com.applovin.exoplayer2.e.x, the TrackOutput type of the ExoPlayer copy inside the AppLovin SDK
 * (not served here): where an extractor writes sample data, from a data reader (a(input, length, allowEnd, part))
 * or from a byte array (a(data, length, part)).
 */
package com.applovin.exoplayer2.e;

import java.io.IOException;

public interface x {
  int a(com.applovin.exoplayer2.k.g input, int length, boolean allowEndOfInput, int part) throws IOException;

  void a(com.applovin.exoplayer2.l.y data, int length, int part);
}
