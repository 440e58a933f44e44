package com.chartboost.heliumsdk.impl;

import java.io.IOException;

/**
 * Static forms of the two shorter read and sample calls of {@link com.applovin.exoplayer2.e.x},
 * which forward to the full calls with 0 as the last argument.
 */
public final class ExtractorHelper {

    public static int readFromSource(
            com.applovin.exoplayer2.e.x extractor,
            com.applovin.exoplayer2.k.g source, int maxBytes, boolean allowEndOfInput) throws IOException {
        // Always passes 0 as the last argument; callers that need another value call extractor.a
        // directly.
        return extractor.a(source, maxBytes, allowEndOfInput, 0);
    }

    public static void appendSample(com.applovin.exoplayer2.e.x extractor, com.applovin.exoplayer2.l.y buffer, int length) {
        // Same rule here: the last argument is always 0.
        extractor.a(buffer, length, 0);
    }
}
