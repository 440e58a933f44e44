/*
 * Attaches the gender holder's text view from the inflated layout and detaches it again. The
 * constructor looks the view up by id and fails if it is missing or is not a TextView. unbind can
 * run only once; a second call throws.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class EditProfileGenderViewHolder_ViewBinding<T extends EditProfileGenderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EditProfileGenderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextViewGender = Utils.findRequiredViewAsType(source, R.id.edit_profile_gender, "field 'mTextViewGender'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextViewGender = null;

    this.target = null;
  }
}
