/*
 * Contract for submitting found words, keyed by string, together with a locale.
 */
package com.meldelix.words2.suggestedwords.data;

import java.util.Map;

public interface SuggestedWordsProvider {

    void suggestWord(Map<String, String> words, String locale);

}
