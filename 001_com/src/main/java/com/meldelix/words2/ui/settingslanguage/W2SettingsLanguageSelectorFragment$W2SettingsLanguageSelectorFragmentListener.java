/*
 * Callbacks the language selector fragment makes to its host when the user leaves.
 */
package com.meldelix.words2.ui.settingslanguage;

public interface W2SettingsLanguageSelectorFragment$W2SettingsLanguageSelectorFragmentListener
{
  void onSettingsLanguageSelectorExit();
  
  void onSettingsLanguageSelectorNoLanguagesSelected();
}
