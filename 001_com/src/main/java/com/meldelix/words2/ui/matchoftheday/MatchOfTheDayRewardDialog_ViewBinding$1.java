/*
 * Click listener for the collect button. ButterKnife's debouncing base class drops clicks that
 * arrive in quick succession, and each accepted click calls the dialog's onCollectClicked.
 */
package com.meldelix.words2.ui.matchoftheday;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MatchOfTheDayRewardDialog_ViewBinding$1 extends DebouncingOnClickListener {
  MatchOfTheDayRewardDialog_ViewBinding$1(MatchOfTheDayRewardDialog_ViewBinding binding, MatchOfTheDayRewardDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view) {
    this.dialog.onCollectClicked();
  }

  final MatchOfTheDayRewardDialog_ViewBinding binding;

  final MatchOfTheDayRewardDialog dialog;
}
