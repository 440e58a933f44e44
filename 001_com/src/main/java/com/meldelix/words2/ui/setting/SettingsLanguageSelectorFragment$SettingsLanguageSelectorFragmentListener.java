package com.meldelix.words2.ui.setting;

/**
 * Receives the result when the user leaves the language selector.
 */
public interface SettingsLanguageSelectorFragment$SettingsLanguageSelectorFragmentListener {
    void onSettingsLanguageSelectorExit();
    /**
     * Called instead of the exit callback when no language is selected. Nothing has been saved at
     * that point.
     */
    void onSettingsLanguageSelectorNoLanguagesSelected();
}
