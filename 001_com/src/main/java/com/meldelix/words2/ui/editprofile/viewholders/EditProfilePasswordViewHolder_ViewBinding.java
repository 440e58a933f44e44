/*
 * Attaches the password holder's two EditText_Museo fields from the inflated layout and detaches
 * them. Lookup is by id and fails with an error naming the field if a view is missing or has
 * another type. unbind nulls both fields and the target, so it can run only once; a second call
 * throws IllegalStateException.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfilePasswordViewHolder_ViewBinding<T extends EditProfilePasswordViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EditProfilePasswordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.edit_profile_password, "field 'mEditTextPassword'", EditText_Museo.class);
    target.mEditTextVerify = Utils.findRequiredViewAsType(source, R.id.edit_profile_verify, "field 'mEditTextVerify'", EditText_Museo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditTextPassword = null;
    target.mEditTextVerify = null;

    this.target = null;
  }
}
