/*
 * Touch listener on the dialog background that hands every motion event to the dialog's
 * consumeTouchEvent and returns its answer; returning true tells Android the event is consumed, so
 * the background view's own touch handling is skipped.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.view.MotionEvent;
import android.view.View;

final class WeeklyChallengeDialogView_ViewBinding$6 implements View.OnTouchListener {
  final WeeklyChallengeDialogView_ViewBinding binding;

  final WeeklyChallengeDialogView dialogView;

  WeeklyChallengeDialogView_ViewBinding$6(WeeklyChallengeDialogView_ViewBinding binding,
      WeeklyChallengeDialogView dialogView) {
    this.binding = binding;
    this.dialogView = dialogView;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    return this.dialogView.consumeTouchEvent();
  }
}
