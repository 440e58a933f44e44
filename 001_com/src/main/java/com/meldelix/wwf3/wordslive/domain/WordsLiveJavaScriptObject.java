package com.meldelix.wwf3.wordslive.domain;

import android.webkit.JavascriptInterface;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

/**
 * Bridge class for communication between the WebView running WordsLive and the Android native code.
 */
@AutoFactory
public class WordsLiveJavaScriptObject {
    private Words2WebViewBridgeInterface webViewBridge;
    private WordsLiveManager wordsLiveManager;

    /**
     * The manager is injected; the bridge is supplied at creation through
     * WordsLiveJavaScriptObjectFactory.
     */
    public WordsLiveJavaScriptObject(@Provided WordsLiveManager wordsLiveManager,
                                     Words2WebViewBridgeInterface words2WebViewBridge) {
        this.wordsLiveManager = wordsLiveManager;
        this.webViewBridge = words2WebViewBridge;
    }

    /**
     * Called by JavaScript on a WebView thread, not the main thread; the message is only passed on
     * to the manager's relay.
     */
    @JavascriptInterface
    public void javaScriptBridgeCall(String message) {
        this.wordsLiveManager.webViewMessageRelay.call(message);
    }

    public void initialize() {
        this.wordsLiveManager.attachWebView(this.webViewBridge);
    }

    /**
     * Once this runs, any further bridge call from JavaScript hits a null manager, so the object
     * must be detached from the WebView first.
     */
    public void cleanUp() {
        // The manager keeps no per-web-view game state (no game info, state, start time or
        // written-game record): its current game comes from the manifest and outlives the web view.
        WordsLiveManager manager = this.wordsLiveManager;
        manager.webViewBridge = null;
        if (manager.responseHandlers != null) {
            manager.responseHandlers.clear();
            manager.responseHandlers = null;
        }
        if (manager.webViewMessageSubscription != null) {
            manager.webViewMessageSubscription.unsubscribe();
            manager.webViewMessageSubscription = null;
        }
        // Runs after the callbacks and subscription are cleared, so it cannot reach the detached
        // web view.
        manager.unscheduleInlineNotification();
        this.wordsLiveManager = null;
        this.webViewBridge = null;
    }
}
