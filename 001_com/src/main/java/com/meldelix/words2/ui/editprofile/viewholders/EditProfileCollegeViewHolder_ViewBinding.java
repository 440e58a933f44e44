/*
 * Finds the college auto-complete field in an inflated layout, assigns it to the view holder, and
 * clears it on unbind.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.widget.AutoCompleteText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfileCollegeViewHolder_ViewBinding<T extends EditProfileCollegeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EditProfileCollegeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks this view or holds another type there, naming the field in the
    // message.
    target.mEditTextCollege = Utils.findRequiredViewAsType(source, R.id.edit_profile_college, "field 'mEditTextCollege'", AutoCompleteText_Museo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditTextCollege = null;

    this.target = null;
  }
}
