/*
 * Operations the dictionary presenter calls on its fragment view: delivering definitions and
 * word-frequency data, switching between search, definition, no-definition and highest-scoring
 * states, and reporting connectivity. Through FragmentView it also supplies getActivity, which the
 * presenter uses as its Context.
 */
package com.meldelix.wwf3.dictionary.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

/**
 * Interface for generic dictionary view to use
 */
public interface W3DictionaryView extends FragmentView {
    void setDictionaryData(DictionaryDefinitions defs);
    void onDictionaryRequestSearch();
    void onWordFrequency(DictionaryFrequencies frequencyData);
    void onDictionaryRequestWithDefinition();
    void onConnected();
    void onDisconnected();
    void onHighestScoringState();
    void onHighestScoringNullState();
    void onDictionaryRequestNoDefinition(boolean hasWordsPlayed);
}
