package com.meldelix.words2.ui.addwords;

import java.util.ArrayList;

/**
 * Implemented by the activity hosting AddWordsFragment, so the page can drive the surrounding
 * flow.
 */
public interface AddWordsFragment$AddWordsFragmentListener {
    /**
     * Callback method: Go Cancel out of this AddWords page
     */
    void cancelFromAddWordsPage();

    /**
     * Callback method: go to the next UI state
     */
    void uiPageForward();

    /**
     * Callback method: Update the active word list in the wrapper class
     */
    void updateActiveWordList(ArrayList<String> listOfWords);
}
