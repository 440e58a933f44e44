/*
 * Stand-in for com.applovin.exoplayer2.e.l, the ExtractorsFactory type of the ExoPlayer copy inside the AppLovin
 * SDK (not served here): the extractors to try on a media, and the same for a media's Uri and headers (a).
 */
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface l {
  h_2[] createExtractors();

  h_2[] a(Uri uri, Map map);
}
