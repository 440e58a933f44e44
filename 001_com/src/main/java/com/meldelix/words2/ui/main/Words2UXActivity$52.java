/*
 * Click listener for a confirmation dialog whose click only dismisses the dialog it belongs to,
 * found through getDialog.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;

final class Words2UXActivity$52 extends ConfirmationDialogBuilder.DialogClickListener {
  final Words2UXActivity activity;

  Words2UXActivity$52(final Words2UXActivity word2UXActivity) {
    super();
    this.activity = word2UXActivity;
  }

  public final void onClick(final View view) {
    this.getDialog().dismiss();
  }
}
