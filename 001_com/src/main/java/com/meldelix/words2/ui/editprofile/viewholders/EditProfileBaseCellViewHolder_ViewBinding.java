/*
 * Looks up the base cell's views in an inflated layout, assigns them to the view holder's fields,
 * and clears them again on unbind.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfileBaseCellViewHolder_ViewBinding<T extends EditProfileBaseCellViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EditProfileBaseCellViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mEditTextProfileField = Utils.findRequiredViewAsType(source, R.id.edit_profile_edittext, "field 'mEditTextProfileField'", EditText_Museo.class);
    // Plain findViewById leaves mTopSpacer null when the layout has no spacer, whereas the
    // required lookup above throws instead.
    target.mTopSpacer = source.findViewById(R.id.edit_profile_spacer);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditTextProfileField = null;
    target.mTopSpacer = null;

    this.target = null;
  }
}
