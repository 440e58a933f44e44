package com.chartboost.heliumsdk.impl;

import android.net.Uri;

import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;

import java.util.Map;

/**
 * Shared stateless instance; the Uri overload delegates to ExtractorsFactoryCompat with this
 * factory.
 */
public final class DefaultExtractorsFactory4 implements ExtractorsFactory {
    public static final DefaultExtractorsFactory4 instance = new DefaultExtractorsFactory4();

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryCompat.createExtractors(this, uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        return com.applovin.exoplayer2.e.i.c.b();
    }
}
