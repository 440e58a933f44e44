/*
 * ButterKnife binding that finds the row's views in the inflated layout, assigns them to the view
 * holder's fields and clears them again on unbind.
 */
package com.meldelix.words2.editprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfileBaseCellViewHolder_ViewBinding implements Unbinder {
  private EditProfileBaseCellViewHolder target;

  @UiThread
  public EditProfileBaseCellViewHolder_ViewBinding(EditProfileBaseCellViewHolder target, View source) {
    this.target = target;

    // The edit text is required, so a missing view throws with the field name in the message; the
    // spacer uses a plain lookup and may stay null.
    target.mEditTextProfileField = Utils.findRequiredViewAsType(source, R.id.edit_profile_edittext, "field 'mEditTextProfileField'", EditText_Museo.class);
    target.mTopSpacer = source.findViewById(R.id.edit_profile_spacer);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileBaseCellViewHolder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null){
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mEditTextProfileField = null;
    target.mTopSpacer = null;
  }
}
