/*
 * Contract for sending a map of suggested words with a locale.
 */
package com.meldelix.wfframework.network.suggestedwords;

import java.util.Map;

public interface SuggestedWordsProvider {
    void suggestWord(Map<String, String> words, String locale);
}
