/*
 * Receives the word and its resolved WordType when a definition lookup finishes.
 */
package com.meldelix.words2.ui.dictionary;

public interface SectionDefinition$SectionDefinitionLoadedListener {
    public void onDefinitionLoadedOnComplete(String word, SectionDefinition$WordType wordType);
}
