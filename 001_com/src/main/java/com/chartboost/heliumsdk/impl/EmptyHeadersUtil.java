package com.chartboost.heliumsdk.impl;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

public final class EmptyHeadersUtil {
    // A data source has no response headers by default.
    public static Map getResponseHeaders(DataSource dataSource) {
        return Collections.emptyMap();
    }
}
