package com.meldelix.wwf2.free;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torroza.android.internal.TorrozaAdLayout;

/**
 * Hands the ad page's mm4rm URLs (expand, collapse, click) to its layout and marks the layout
 * loaded once the page is.
 */
public class TorrozaWebViewClient extends WebViewClient {
    private final TorrozaAdLayout layout;

    public TorrozaWebViewClient(TorrozaAdLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading a mm4rm URL and hands it to the layout
        // instead. Other URLs load normally.
        if (url.indexOf("mm4rm=") > 0) {
            TorrozaAdLayout.handleUrl(layout, view, url);
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs on every finished page, so the layout is marked loaded again after any later
        // navigation.
        TorrozaAdLayout.setLoaded(layout, true);
    }
}
