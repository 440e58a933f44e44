/*
 * Wires a PersonalityPickerDialogView to its inflated layout. bind finds both text views by
 * resource id and stores them in the view's fields, then attaches one click listener to each of
 * the three personality buttons. unbind clears only the two text fields; the listeners stay on the
 * buttons.
 */
package com.meldelix.words2.ui.dialog.personalitypicker;

import android.view.View;
import android.widget.TextView;

import butterfork.ButterFork;

import com.meldelix.wwf2.free.R;

public class PersonalityPickerDialogView$$ViewBinder<T extends PersonalityPickerDialogView> implements ButterFork.ViewBinder<T> {

  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field or method, so a failed lookup or cast can be
    // traced to it; castView checks that the view fits the field's type.
    view = (View) finder.findRequiredView(source, R.id.textview_personality_dialog_title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.textview_personality_dialog_title, "field 'mTitle'");

    view = (View) finder.findRequiredView(source, R.id.textview_personality_dialog_subtitle, "field 'mSubTitle'");
    target.mSubTitle = (TextView) finder.castView(view, R.id.textview_personality_dialog_subtitle, "field 'mSubTitle'");

    // The buttons are not stored in fields; each one only gets a listener that holds the target
    // view.
    view = (View) finder.findRequiredView(source, R.id.competitive_button, "method 'onCompetitiveSelected'");
    view.setOnClickListener(
      new PersonalityPickerDialogView$$ViewBinder$1(this, target)
    );

    view = (View) finder.findRequiredView(source, R.id.mental_challenge_button, "method 'onMentalChallengeSelected'");
    view.setOnClickListener(
      new PersonalityPickerDialogView$$ViewBinder$2(this, target)
    );

    view = (View) finder.findRequiredView(source, R.id.socialize_button, "method 'onSocialSelected'");
    view.setOnClickListener(
      new PersonalityPickerDialogView$$ViewBinder$3(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mSubTitle = null;
  }
}
