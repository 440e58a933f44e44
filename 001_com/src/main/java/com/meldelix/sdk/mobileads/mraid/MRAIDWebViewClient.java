/*
 * Sends WebView page events to MRAIDWebView: a finished page goes to onPageFinished, a load error
 * goes to onFailedToStart, and each URL navigation first goes to the bridge's overrideUrlLoading.
 * Base class handling still runs afterwards, except that navigation is cancelled as soon as the
 * bridge claims the URL.
 */
package com.meldelix.sdk.mobileads.mraid;

import android.webkit.WebView;

import com.meldelix.sdk.mobileads.DefaultWebViewClient;

public class MRAIDWebViewClient extends DefaultWebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
        if(view instanceof MRAIDWebView) {
            ((MRAIDWebView) view).onPageFinished(url);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if(view instanceof MRAIDWebView) {
            ((MRAIDWebView)view).onFailedToStart();
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean overrideLoading = false;
        if(view instanceof MRAIDWebView) {
            overrideLoading = ((MRAIDWebView) view).getBridge().overrideUrlLoading(url);
        }

        // The base handler is not consulted when the bridge already handled the URL, because of
        // short-circuit evaluation.
        return overrideLoading || super.shouldOverrideUrlLoading(view, url);
    }
}
