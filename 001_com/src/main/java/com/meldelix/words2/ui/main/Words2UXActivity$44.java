/*
 * Click listener that forwards each tap to the activity's selectChat method, using the activity
 * reference given at construction.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

final class Words2UXActivity$44 implements View.OnClickListener {
  final Words2UXActivity activity;

  Words2UXActivity$44(final Words2UXActivity word2UXActivity) {
    this.activity = word2UXActivity;
  }

  @Override
  public final void onClick(final View view) {
    activity.selectChat();
  }
}
