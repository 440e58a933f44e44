package com.chartboost.heliumsdk.impl;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

/**
 * A stateless shared instance, so both methods just delegate.
 */
public final class DefaultExtractorsFactory implements com.applovin.exoplayer2.e.l {
   public static final DefaultExtractorsFactory INSTANCE = new DefaultExtractorsFactory();

   @Override
   public h_2[] a(Uri uri, Map map) {
      // Extractor choice for a URI with response headers goes to a helper that takes this factory
      // as the fallback.
      return ExtractorFactoryHelper.createExtractors(this, uri, map);
   }

   @Override
   public final h_2[] createExtractors() {
      return com.applovin.exoplayer2.e.e.d.i();
   }
}
