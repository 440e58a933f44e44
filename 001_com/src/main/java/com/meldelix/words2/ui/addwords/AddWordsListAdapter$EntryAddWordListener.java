/*
 * Callback the adapter calls with the word whose row was tapped.
 */
package com.meldelix.words2.ui.addwords;

public interface AddWordsListAdapter$EntryAddWordListener {
  void toggleWordSelection(String word);
}
