package com.meldelix.sdk.mobileads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldelix.sdk.mobileads.util.AdLog;

/**
 * Web view client of the ads SDK's web views: logs load errors and lets the view load every URL
 * itself; subclasses handle their own commands first.
 */
public class DefaultWebViewClient extends WebViewClient {

    private static final String LOG_TAG = DefaultWebViewClient.class.getSimpleName();

    @Override
    public void onPageFinished(WebView view, String url) {
        // Only calls through; kept as a hook for subclasses.
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The message is built only when logging is on.
        if (AdLog.isEnabled()) {
            AdLog.w(LOG_TAG, "Error " + errorCode + " (" + description + ") loading " + failingUrl);
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // false means no URL is intercepted here; the view loads it.
        return false;
    }
}
