/*
 * Click listener for the history button that marks history as selected over definition and jumps
 * the tablet side pager to page 3 without animation, whatever page is showing.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

final class Words2UXActivity$46 implements View.OnClickListener {
  final Words2UXActivity activity;

  Words2UXActivity$46(final Words2UXActivity word2UXActivity) {
    this.activity = word2UXActivity;
  }

  @Override
  public final void onClick(final View view) {
    activity.setSelectedButton(activity.historyButton, activity.definitionButton);
    activity.tabletSidePager.setCurrentItem(3, false);
  }
}
