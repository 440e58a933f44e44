/*
 * Click listener that enters tablet search mode: it hides the search button and sub-header
 * buttons, shows the search layout and side cover, then focuses the search edit and toggles the
 * soft keyboard.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

final class Words2UXActivity$47 implements View.OnClickListener {
  final Words2UXActivity activity;

  Words2UXActivity$47(final Words2UXActivity word2UXActivity) {
    this.activity = word2UXActivity;
  }

  @Override
  public final void onClick(final View view) {
    activity.searchButton.setVisibility(View.GONE);
    activity.tabletSubHeaderButtons.setVisibility(View.GONE);
    activity.searchLayout.setVisibility(View.VISIBLE);
    activity.tabletSideCover.setVisibility(View.VISIBLE);
    activity.tabletSearchEdit.requestFocus();
    activity.toggleSoftKeyboard();
  }
}
