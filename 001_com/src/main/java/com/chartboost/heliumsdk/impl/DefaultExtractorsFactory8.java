/*
 * Singleton implementation of interface l whose two methods hand extractor creation off to other
 * code.
 */
package com.chartboost.heliumsdk.impl;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class DefaultExtractorsFactory8 implements com.applovin.exoplayer2.e.l {
    public static final DefaultExtractorsFactory8 instance = new DefaultExtractorsFactory8();

    @Override // com.applovin.exoplayer2.e.l
    public h_2[] a(Uri uri, Map map) {
        // The two-argument form delegates to ExtractorFactoryHelper and passes this instance as
        // the first argument.
        return ExtractorFactoryHelper.createExtractors(this, uri, map);
    }

    @Override // com.applovin.exoplayer2.e.l
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.j.a.d();
    }
}
