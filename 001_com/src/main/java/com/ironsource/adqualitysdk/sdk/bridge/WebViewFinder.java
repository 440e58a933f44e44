/*
 * Collects WebView instances found from a given object and returns them as a list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.List;

public interface WebViewFinder {

    List<WebView> findWebViews(Object view);
}
