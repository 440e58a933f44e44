/*
 * Acts as one shared stateless extractor factory. The no-argument method returns the array from
 * ac.l(), and the URI-and-map variant hands off to ExtractorFactoryHelper along with this factory.
 */
package com.chartboost.heliumsdk.impl;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.i.ac;

import java.util.Map;

public final class DefaultExtractorsFactory3 implements com.applovin.exoplayer2.e.l {
    public static final DefaultExtractorsFactory3 INSTANCE = new DefaultExtractorsFactory3();

    @Override // com.applovin.exoplayer2.e.l
    public h_2[] a(Uri uri, Map map) {
        return ExtractorFactoryHelper.createExtractors(this, uri, map);
    }

    @Override // com.applovin.exoplayer2.e.l
    public final h_2[] createExtractors() {
        return ac.l();
    }
}
