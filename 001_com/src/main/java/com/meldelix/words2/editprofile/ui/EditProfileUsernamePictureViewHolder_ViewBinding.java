/*
 * Finds the username field and the avatar view inside the cell's inflated layout and assigns them
 * to the holder's fields. unbind clears both fields and may run only once per binding.
 */
package com.meldelix.words2.editprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfileUsernamePictureViewHolder_ViewBinding implements Unbinder {
  private EditProfileUsernamePictureViewHolder target;

  @UiThread
  public EditProfileUsernamePictureViewHolder_ViewBinding(
      EditProfileUsernamePictureViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // the quoted field name goes into the message.
    target.mEditTextUsername = Utils.findRequiredViewAsType(source,
        R.id.edit_profile_username, "field 'mEditTextUsername'", EditText_Museo.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source,
        R.id.edit_profile_avatarview, "field 'mAvatarView'", AvatarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileUsernamePictureViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextUsername = null;
    target.mAvatarView = null;
  }
}
