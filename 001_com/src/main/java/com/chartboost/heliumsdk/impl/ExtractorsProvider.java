/*
 * Singleton extractor provider. The no-argument method returns a static factory's array, and the
 * URI-and-map variant passes this provider to ExtractorFactoryHelper.
 */
package com.chartboost.heliumsdk.impl;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class ExtractorsProvider implements com.applovin.exoplayer2.e.l {
    public static final ExtractorsProvider INSTANCE = new ExtractorsProvider();

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.a.a.e();
    }

    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorFactoryHelper.createExtractors(this, uri, map);
    }
}
