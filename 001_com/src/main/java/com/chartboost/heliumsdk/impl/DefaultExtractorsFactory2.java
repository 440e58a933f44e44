/*
 * A stateless singleton. The URI-and-map overload passes itself, the URI and the map to
 * ExtractorFactoryHelper.createExtractors, and the no-argument overload returns an extractor array
 * from a static library call.
 */
package com.chartboost.heliumsdk.impl;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class DefaultExtractorsFactory2 implements com.applovin.exoplayer2.e.l {
    public static final DefaultExtractorsFactory2 INSTANCE = new DefaultExtractorsFactory2();

    @Override // com.applovin.exoplayer2.e.l
    public h_2[] a(Uri uri, Map map) {
        return ExtractorFactoryHelper.createExtractors(this, uri, map);
    }

    @Override // com.applovin.exoplayer2.e.l
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.h.c.d();
    }
}
