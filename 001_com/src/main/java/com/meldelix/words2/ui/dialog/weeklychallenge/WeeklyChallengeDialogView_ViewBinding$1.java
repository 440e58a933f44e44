/*
 * Click listener that the weekly challenge dialog binding attaches to the okay button; each click
 * its debouncing base class lets through is forwarded to the dialog's negative-button handler.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WeeklyChallengeDialogView_ViewBinding$1 extends DebouncingOnClickListener {
  final WeeklyChallengeDialogView_ViewBinding binding;

  final WeeklyChallengeDialogView dialogView;

  WeeklyChallengeDialogView_ViewBinding$1(WeeklyChallengeDialogView_ViewBinding binding,
      WeeklyChallengeDialogView dialogView) {
    this.binding = binding;
    this.dialogView = dialogView;
  }

  @Override
  public final void doClick(View view) {
    this.dialogView.onNegativeButtonPressed();
  }
}
