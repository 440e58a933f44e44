/*
 * A shared singleton extractor factory: the uri-and-map overload hands itself, the uri and the map
 * to ExtractorFactoryHelper.createExtractors, and the no-argument overload returns
 * ExtractorFactoryHelper.createEmptyExtractors().
 */
package com.chartboost.heliumsdk.impl;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class DefaultExtractorFactory implements com.applovin.exoplayer2.e.l {
    public static final DefaultExtractorFactory INSTANCE = new DefaultExtractorFactory();

    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorFactoryHelper.createExtractors(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return ExtractorFactoryHelper.createEmptyExtractors();
    }
}
