/*
 * Click listener for the see-badges container; each click passing the debouncing base class calls
 * the dialog's positive-button handler, so here the positive action comes from that container, not
 * the okay button.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WeeklyChallengeDialogView_ViewBinding$3 extends DebouncingOnClickListener {
  final WeeklyChallengeDialogView_ViewBinding binding;

  final WeeklyChallengeDialogView dialogView;

  WeeklyChallengeDialogView_ViewBinding$3(WeeklyChallengeDialogView_ViewBinding binding,
      WeeklyChallengeDialogView dialogView) {
    this.binding = binding;
    this.dialogView = dialogView;
  }

  @Override
  public final void doClick(View view) {
    this.dialogView.onPositiveButtonPressed();
  }
}
