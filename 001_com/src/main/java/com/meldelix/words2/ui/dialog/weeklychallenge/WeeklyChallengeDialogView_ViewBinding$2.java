/*
 * Click listener the dialog binding attaches to the opt-out text view; clicks that pass the
 * debouncing base class go to the dialog's opt-out handler, and the clicked view is not passed on.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WeeklyChallengeDialogView_ViewBinding$2 extends DebouncingOnClickListener {
  final WeeklyChallengeDialogView_ViewBinding binding;

  final WeeklyChallengeDialogView dialogView;

  WeeklyChallengeDialogView_ViewBinding$2(WeeklyChallengeDialogView_ViewBinding binding,
      WeeklyChallengeDialogView dialogView) {
    this.binding = binding;
    this.dialogView = dialogView;
  }

  @Override
  public final void doClick(View view) {
    this.dialogView.onOptOutPressed();
  }
}
