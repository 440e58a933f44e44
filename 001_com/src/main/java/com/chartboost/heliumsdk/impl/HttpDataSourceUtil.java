/*
 * Static helper that asks an HTTP data-source factory for a new DataSource and returns it
 * unchanged.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

public final class HttpDataSourceUtil {

    public static DataSource createDataSource(HttpDataSource.Factory factory) {
        return factory.createDataSource();
    }
}
