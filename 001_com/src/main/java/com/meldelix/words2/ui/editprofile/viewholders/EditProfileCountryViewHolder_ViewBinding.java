/*
 * Finds the country label and zip field in an inflated layout, assigns them to the view holder,
 * and clears them on unbind.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfileCountryViewHolder_ViewBinding<T extends EditProfileCountryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EditProfileCountryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required; a missing view or one of the wrong type throws and names the field.
    target.mTextViewCountry = Utils.findRequiredViewAsType(source, R.id.edit_profile_country, "field 'mTextViewCountry'", TextView.class);
    target.mEditTextZip = Utils.findRequiredViewAsType(source, R.id.edit_profile_zip, "field 'mEditTextZip'", EditText_Museo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextViewCountry = null;
    target.mEditTextZip = null;

    // Clearing target is what makes a later unbind call fail.
    this.target = null;
  }
}
