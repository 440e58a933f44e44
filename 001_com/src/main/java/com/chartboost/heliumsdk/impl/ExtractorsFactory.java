/*
 * Stateless extractor factory shared as one instance. The no-argument call returns an array from a
 * static call, and the Uri-and-map overload hands this factory to ExtractorFactoryHelper.
 */
package com.chartboost.heliumsdk.impl;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

/**
 * Extractors factory whose extractor list comes from the bundled player library.
 */
public final class ExtractorsFactory implements com.applovin.exoplayer2.e.l {
    public static final ExtractorsFactory INSTANCE;

    @Override
    public h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.c.b.g();
    }
    
    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorFactoryHelper.createExtractors(this, uri, map);
    }

    static {
        INSTANCE = new ExtractorsFactory();
    }
    
}
