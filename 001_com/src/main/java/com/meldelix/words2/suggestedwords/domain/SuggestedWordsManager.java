/*
 * Domain-level singleton through which callers submit found words; it passes the map and locale
 * straight to SuggestedWordsRepository.
 */
package com.meldelix.words2.suggestedwords.domain;

import com.meldelix.words2.suggestedwords.data.SuggestedWordsRepository;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SuggestedWordsManager {

    private SuggestedWordsRepository repository;


    @Inject
    public SuggestedWordsManager(SuggestedWordsRepository repository) {
        this.repository = repository;
    }

    /**
     * Accepts only a HashMap, although the repository takes any Map.
     */
    public void submitWords(HashMap<String, String> foundWords, String locale) {
        this.repository.submitWords(foundWords, locale);
    }

}
