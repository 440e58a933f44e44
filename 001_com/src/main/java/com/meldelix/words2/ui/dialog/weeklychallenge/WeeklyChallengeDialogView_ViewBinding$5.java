/*
 * Click listener for the dialog container view; a click that passes the debouncing base class runs
 * the same negative-button handler as the okay button and the dismiss view.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WeeklyChallengeDialogView_ViewBinding$5 extends DebouncingOnClickListener {
  final WeeklyChallengeDialogView_ViewBinding binding;

  final WeeklyChallengeDialogView dialogView;

  WeeklyChallengeDialogView_ViewBinding$5(WeeklyChallengeDialogView_ViewBinding binding,
      WeeklyChallengeDialogView dialogView) {
    this.binding = binding;
    this.dialogView = dialogView;
  }

  @Override
  public final void doClick(View view) {
    this.dialogView.onNegativeButtonPressed();
  }
}
