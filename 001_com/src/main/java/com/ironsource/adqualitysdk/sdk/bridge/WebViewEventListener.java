/*
 * Callbacks for WebView events: page load outcome with its URL, view readiness, URL changes, and
 * load errors with a description.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

public interface WebViewEventListener {
    void onPageLoadResult(WebView webView, String url, boolean success);

    void onViewReady(WebView webView);

    void onUrlChanged(WebView webView, String url);

    void onReceivedError(WebView webView, String url, String description);
}
