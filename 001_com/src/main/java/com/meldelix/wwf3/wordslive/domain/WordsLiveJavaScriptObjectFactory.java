/*
 * Creates one WordsLiveJavaScriptObject per web view bridge: the caller supplies the bridge, and
 * the manager is fetched from the injected provider on each create call rather than once at
 * construction.
 */
package com.meldelix.wwf3.wordslive.domain;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WordsLiveJavaScriptObjectFactory {
    private final Provider<WordsLiveManager> wordsLiveManagerProvider;

    @Inject
    public WordsLiveJavaScriptObjectFactory(Provider<WordsLiveManager> wordsLiveManagerProvider) {
        this.wordsLiveManagerProvider = wordsLiveManagerProvider;
    }

    public final WordsLiveJavaScriptObject create(Words2WebViewBridgeInterface words2WebViewBridge) {
        return new WordsLiveJavaScriptObject(this.wordsLiveManagerProvider.get(), words2WebViewBridge);
    }
}
