package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Stand-in for the ad-quality SDK's internal WebChromeClient wrapper (not in the first commit): set on a
 * tracked WebView in place of its own chrome client, it tells both the original client and the SDK's of the
 * page's progress, title and console messages; the original's answer counts.
 */
public final class ChromeClientWrapper extends WebChromeClient implements ClientCallbacks.Callback2 {
    private final WebChromeClient original;
    private final WebChromeClient client;

    public ChromeClientWrapper(WebChromeClient original, WebChromeClient client) {
        this.original = original;
        this.client = client;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (original != null) {
            original.onProgressChanged(view, newProgress);
        }
        if (client != null) {
            client.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (original != null) {
            original.onReceivedTitle(view, title);
        }
        if (client != null) {
            client.onReceivedTitle(view, title);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (client != null) {
            client.onConsoleMessage(consoleMessage);
        }
        return original != null ? original.onConsoleMessage(consoleMessage) : super.onConsoleMessage(consoleMessage);
    }
}
