package com.meldelix.wwf3.dictionarypreview.ui;

/**
 * The loading, result and no-definition states of one dictionary preview card.
 */
public interface W3DictionaryPreviewListener {
    /**
     * Shown while the word's entry is still being fetched.
     */
    void onDictionaryRequestLoading();
    void onDictionaryRequestWithDefinition();
    void onDictionaryRequestNoDefinition();
}
