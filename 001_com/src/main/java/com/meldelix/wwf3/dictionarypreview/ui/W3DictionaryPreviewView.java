package com.meldelix.wwf3.dictionarypreview.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;

/**
 * What W3DictionaryPreviewPresenter asks of its preview card (W3DictionaryPreviewFragment).
 */
public interface W3DictionaryPreviewView extends FragmentView {
    /**
     * Looks the word up through the presenter, handing it the card's result callback.
     */
    void setDictionaryData(String word);
    /**
     * Each lookup result reaches exactly one of these two; null results and errors always end in
     * setNoDefinitionData.
     */
    void onDictionaryRequestWithDefinition();
    void setNoDefinitionData();
    void setIfFromPreview(boolean fromPreview);
    void setDefinitionSize(int definitionSize);
    /**
     * Called only after a non-null entry has been applied.
     */
    void setupDefinitionContainerHeightObserver();
    void expandDefinition();
    void onShareClicked();
    void onFullDefinitionFragmentClicked();
}
