/*
 * Editor-action listener for the tablet search field that runs a dictionary search on the trimmed
 * text, shows page 2 of the side pager, marks definition as selected and restores the sub-header.
 */
package com.meldelix.words2.ui.main;

import android.view.KeyEvent;
import android.widget.TextView;

final class Words2UXActivity$48 implements TextView.OnEditorActionListener {
  final Words2UXActivity activity;

  Words2UXActivity$48(final Words2UXActivity word2UXActivity) {
    this.activity = word2UXActivity;
  }

  @Override
  public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
    boolean handled = true;
    // Actions 3, 6 and 2 are the IME search, done and go actions, and key code 66 is Enter, so a
    // hardware Enter also submits; any other action returns false.
    if (actionId != 3 && actionId != 6 && actionId != 2 && (keyEvent == null || keyEvent
            .getKeyCode() != 66)) {
      handled = false;
    } else if (textView.getText() != null && textView.getText().toString().trim().length() > 0) {
      activity.dictionaryFragment.searchWithWord(textView.getText().toString().trim());
      activity.tabletSidePager.setCurrentItem(2, false);
      activity.setSelectedButton(activity.definitionButton, activity.historyButton);
      activity.tabletSearchEdit.clearFocus();
      activity.resetTabletSubHeader();
    } else {
      handled = false;
    }
    return handled;
  }
}
