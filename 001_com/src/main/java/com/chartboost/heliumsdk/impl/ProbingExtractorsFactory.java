/*
 * Shared factory instance with no state. The no-argument createExtractors returns what w.b()
 * gives, and the two-argument variant passes this factory, the URI and the map to
 * ExtractorFactoryHelper.createExtractors.
 */
package com.chartboost.heliumsdk.impl;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class ProbingExtractorsFactory implements com.applovin.exoplayer2.e.l {
    public static final ProbingExtractorsFactory INSTANCE = new ProbingExtractorsFactory();

    @Override // com.applovin.exoplayer2.e.l
    public h_2[] a(Uri uri, Map map) {
        h_2[] extractorsFor;
        extractorsFor = ExtractorFactoryHelper.createExtractors(this, uri, map);
        return extractorsFor;
    }

    @Override // com.applovin.exoplayer2.e.l
    public final h_2[] createExtractors() {
        h_2[] extractors;
        extractors = com.applovin.exoplayer2.e.i.w.b();
        return extractors;
    }
}
