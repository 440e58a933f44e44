/*
 * Singleton extractor factory. createExtractors returns the array from a static call, and the
 * overload that takes a URI and a header map delegates to a helper, passing this factory along.
 */
package com.chartboost.heliumsdk.impl;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class DefaultExtractorsFactory5 implements com.applovin.exoplayer2.e.l {
  public static final DefaultExtractorsFactory5 INSTANCE = new DefaultExtractorsFactory5();

  @Override
  public h_2[] a(Uri uri, Map map) {
    return ExtractorFactoryHelper.createExtractors(this, uri, map);
  }

  @Override
  public final h_2[] createExtractors() {
    return com.applovin.exoplayer2.e.i.e.d();
  }
}
