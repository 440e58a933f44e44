/*
 * Singleton that passes submitted words and the locale unchanged to the injected
 * SuggestedWordsProvider, with no state besides that provider.
 */
package com.meldelix.words2.suggestedwords.data;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SuggestedWordsRepository {

    private SuggestedWordsProvider suggestedWordsProvider;

    @Inject
    public SuggestedWordsRepository(SuggestedWordsProvider suggestedWordsProvider) {
        this.suggestedWordsProvider = suggestedWordsProvider;
    }

    public void submitWords(Map<String, String> foundWords, String locale) {
        suggestedWordsProvider.suggestWord(foundWords, locale);
    }

}
