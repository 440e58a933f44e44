/*
 * Click listener that opens the tablet chat panel by handing each tap to the activity's
 * showTabletChat method.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

final class Words2UXActivity$43 implements View.OnClickListener {
  final Words2UXActivity activity;

  Words2UXActivity$43(final Words2UXActivity word2UXActivity) {
    this.activity = word2UXActivity;
  }

  @Override
  public final void onClick(final View view) {
    activity.showTabletChat();
  }
}
