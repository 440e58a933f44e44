/*
 * Single-method source of an Android WebViewClient instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebViewClient;

public interface WebViewClientProvider {

    android.webkit.WebViewClient getWebViewClient();
}
