/*
 * Click listener for the definition button that shows the dictionary, refreshed with the latest
 * word from the history fragment, on page 2 of the tablet side pager.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

final class Words2UXActivity$45 implements View.OnClickListener {
  final Words2UXActivity activity;

  Words2UXActivity$45(final Words2UXActivity word2UXActivity) {
    this.activity = word2UXActivity;
  }

  @Override
  public final void onClick(final View view) {
    // When page 2 is already showing, the tap does nothing, so repeated taps don't reload the
    // dictionary.
    if (activity.tabletSidePager.getCurrentItem() != 2) {
      activity.setSelectedButton(
              activity.definitionButton, activity.historyButton);
      activity.dictionaryFragment.refreshWithWord(
              activity.wordHistoryFragment.getLatestWord());
      activity.tabletSidePager.setCurrentItem(2, false);
    }
  }
}
