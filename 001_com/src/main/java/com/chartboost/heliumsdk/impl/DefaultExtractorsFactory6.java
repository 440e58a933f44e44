/*
 * Singleton extractor factory. The no-argument method returns the array from
 * com.applovin.exoplayer2.e.f.d.g(), and the Uri-and-map overload passes this instance on to
 * ExtractorFactoryHelper.createExtractors.
 */
package com.chartboost.heliumsdk.impl;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class DefaultExtractorsFactory6 implements com.applovin.exoplayer2.e.l {
    public static final DefaultExtractorsFactory6 INSTANCE = new DefaultExtractorsFactory6();

    @Override // com.applovin.exoplayer2.e.l
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.f.d.g();
    }

    @Override // com.applovin.exoplayer2.e.l
    public h_2[] a(Uri uri, Map map) {
        return ExtractorFactoryHelper.createExtractors(this, uri, map);
    }
}
