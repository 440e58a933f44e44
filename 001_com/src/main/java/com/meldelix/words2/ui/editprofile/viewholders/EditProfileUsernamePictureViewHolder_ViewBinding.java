/*
 * Attaches the username holder's EditText_Museo and AvatarView from the inflated layout and
 * detaches them. Each lookup is by id and fails, naming the field in the message, if the view is
 * missing or of another type. unbind clears both fields and the target reference, so calling it
 * twice throws IllegalStateException.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.words2.ui.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfileUsernamePictureViewHolder_ViewBinding<T extends EditProfileUsernamePictureViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EditProfileUsernamePictureViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mEditTextUsername = Utils.findRequiredViewAsType(source, R.id.edit_profile_username, "field 'mEditTextUsername'", EditText_Museo.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.edit_profile_avatarview, "field 'mAvatarView'", AvatarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditTextUsername = null;
    target.mAvatarView = null;

    this.target = null;
  }
}
