/*
 * Click listener that leaves tablet search mode by calling resetTabletSubHeader, the same call a
 * submitted search makes in Words2UXActivity$48.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

final class Words2UXActivity$49 implements View.OnClickListener {
  final Words2UXActivity activity;

  Words2UXActivity$49(final Words2UXActivity word2UXActivity) {
    this.activity = word2UXActivity;
  }

  @Override
  public final void onClick(final View view) {
    activity.resetTabletSubHeader();
  }
}
