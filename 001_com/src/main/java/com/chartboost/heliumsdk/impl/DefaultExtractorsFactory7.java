package com.chartboost.heliumsdk.impl;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

/**
 * Shared singleton implementing l. The two-argument a passes itself, the uri and the map to
 * ExtractorFactoryHelper.createExtractors, and the no-argument createExtractors returns a static
 * call's result.
 */
public final class DefaultExtractorsFactory7 implements com.applovin.exoplayer2.e.l {

    public static final DefaultExtractorsFactory7 INSTANCE = new DefaultExtractorsFactory7();

    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorFactoryHelper.createExtractors(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.a.b();
    }
}
