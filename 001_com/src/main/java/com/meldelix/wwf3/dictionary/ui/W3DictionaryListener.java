/*
 * Callbacks for the dictionary screen's state changes: connectivity, search, loading, results with
 * or without a definition, highest-scoring states and scrolling to top.
 */
package com.meldelix.wwf3.dictionary.ui;

public interface W3DictionaryListener {
    void onConnected();
    void onDictionaryRequestSearch();
    void onDictionaryRequestWithDefinition();
    void onDisconnected();
    void onHighestScoringState();
    void onHighestScoringNullState();
    void onDictionaryRequestLoading();
    void onDictionaryRequestNoDefinition(boolean hasWordsPlayed);
    void scrollToTop(boolean shouldAnimate);
}
