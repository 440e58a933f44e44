/*
 * Click listener the binding attaches to the dismiss view; like the okay button and the dialog
 * container, a click passing the debouncing base class runs the dialog's negative-button handler.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WeeklyChallengeDialogView_ViewBinding$4 extends DebouncingOnClickListener {
  final WeeklyChallengeDialogView_ViewBinding binding;

  final WeeklyChallengeDialogView dialogView;

  WeeklyChallengeDialogView_ViewBinding$4(WeeklyChallengeDialogView_ViewBinding binding,
      WeeklyChallengeDialogView dialogView) {
    this.binding = binding;
    this.dialogView = dialogView;
  }

  @Override
  public final void doClick(View view) {
    this.dialogView.onNegativeButtonPressed();
  }
}
