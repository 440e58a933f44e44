/*
 * Callbacks a SectionDefinition host implements for pronounce, share, rarity, share-dialog and
 * scroll requests.
 */
package com.meldelix.words2.ui.dictionary;

public interface SectionDefinition$SectionDefinitionListener {
    void onPronounceClicked(String word);

    void onShareClicked(String word);

    void onWordRarityUpdated(float rarity);

    void requestShowFacebookShareDialog(String word);

    void scrollToTop(boolean collapsed);
}
