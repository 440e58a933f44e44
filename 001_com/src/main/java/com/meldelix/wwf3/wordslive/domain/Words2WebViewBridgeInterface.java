package com.meldelix.wwf3.wordslive.domain;

import android.webkit.ValueCallback;

/**
 * Simple interface to decouple the bridge used for javascript invocation of methods for WordsLive
 * (notably closeWebView ).
 */
public interface Words2WebViewBridgeInterface {
    /**
     * Returns a boolean so callers can tell whether the script was handed to the web view.
     */
    boolean evaluateJavaScript(String script, ValueCallback<String> callback);

    void closeWebView();
}
