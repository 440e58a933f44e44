/*
 * Supplies arrays of media extractors to the player library through a single shared instance. The
 * no-argument form returns the result of a static call in the library's extractor package, and the
 * Uri form passes the Uri and map on unchanged.
 */
package com.chartboost.heliumsdk.impl;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

/**
 * Shared stateless instance; the Uri overload delegates to ExtractorFactoryHelper with this
 * factory.
 */
public final class DefaultExtractorsFactory4 implements com.applovin.exoplayer2.e.l {
    public static final DefaultExtractorsFactory4 instance = new DefaultExtractorsFactory4();

    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorFactoryHelper.createExtractors(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.c.b();
    }
}
