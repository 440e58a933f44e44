/*
 * Click listener for the competitive button. Each click that reaches doClick calls
 * onCompetitiveSelected on the bound view, which passes COMPETITIVE to the presenter.
 */
package com.meldelix.words2.ui.dialog.personalitypicker;

import android.view.View;

import butterfork.internal.DebouncingOnClickListener;

final class PersonalityPickerDialogView$$ViewBinder$1 extends DebouncingOnClickListener {
  PersonalityPickerDialogView$$ViewBinder$1(PersonalityPickerDialogView$$ViewBinder binder, PersonalityPickerDialogView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public final void doClick(View v) {
    view.onCompetitiveSelected();
  }

  private final PersonalityPickerDialogView$$ViewBinder binder;

  private final PersonalityPickerDialogView view;
}
