/*
 * Connects the gender holder's text view field to the view with the gender id at construction; the
 * Butter Knife lookup fails if that view is absent or of another type. unbind clears the field and
 * the stored target, and a second unbind throws IllegalStateException.
 */
package com.meldelix.words2.editprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class EditProfileGenderViewHolder_ViewBinding implements Unbinder {
  private EditProfileGenderViewHolder target;

  @UiThread
  public EditProfileGenderViewHolder_ViewBinding(EditProfileGenderViewHolder target, View view) {
    this.target = target;

    target.mTextViewGender = Utils.findRequiredViewAsType(view, R.id.edit_profile_gender, "field 'mTextViewGender'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileGenderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewGender = null;
  }
}
