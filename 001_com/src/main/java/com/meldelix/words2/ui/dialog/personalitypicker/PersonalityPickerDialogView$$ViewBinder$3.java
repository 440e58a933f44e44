/*
 * Click listener for the socialize button. Each click that reaches doClick calls onSocialSelected
 * on the bound view, which passes SOCIAL to the presenter.
 */
package com.meldelix.words2.ui.dialog.personalitypicker;

import android.view.View;

import butterfork.internal.DebouncingOnClickListener;

final class PersonalityPickerDialogView$$ViewBinder$3 extends DebouncingOnClickListener {
  PersonalityPickerDialogView$$ViewBinder$3(PersonalityPickerDialogView$$ViewBinder binder, PersonalityPickerDialogView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public final void doClick(View v) {
    view.onSocialSelected();
  }

  private final PersonalityPickerDialogView$$ViewBinder binder;

  private final PersonalityPickerDialogView view;
}
