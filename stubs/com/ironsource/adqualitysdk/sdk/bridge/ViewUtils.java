package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the ad-quality SDK's internal view helpers (not in the first commit): a WebView's current
 * clients, whether the SDK already hooked its client, and the Activity a view belongs to.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static WebViewClient getWebViewClient(WebView webView) {
        return webView.getWebViewClient();
    }

    public static WebChromeClient getChromeClient(WebView webView) {
        return webView.getWebChromeClient();
    }

    /** Whether the WebView's client is already one of the SDK's delegating clients. */
    public static boolean isProcessed(WebView webView) {
        return webView.getWebViewClient() instanceof WebViewClientProvider;
    }

    public static Activity findActivity(ViewGroup view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
