/*
 * Connects an AvatarView to its child views by resource id and later releases those references.
 * The constructor looks up six required views under a root view and assigns them to the view's
 * fields; unbind() nulls the same fields and works once per binding.
 */
package com.meldelix.wwf3.avatar.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class AvatarView_ViewBinding implements Unbinder {
  public AvatarView target;

  @UiThread
  public AvatarView_ViewBinding(AvatarView target) {
    // Uses the AvatarView itself as the root to search, so its children must already be inflated.
    this(target, target);
  }

  @UiThread
  public AvatarView_ViewBinding(AvatarView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class fails here instead of at
    // first use, and the quoted field name appears in that error.
    target.mImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_avatar, "field 'mImageViewAvatar'", ImageView.class);
    target.mTextViewAvatarLetter = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_normal_avatar_letter, "field 'mTextViewAvatarLetter'", TextView.class);
    target.mTextEditOverlay = Utils.findRequiredViewAsType(source, R.id.textview_common_section_edit_overlay, "field 'mTextEditOverlay'", TextView.class);
    target.mImageViewPresence = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_presence, "field 'mImageViewPresence'", ImageView.class);
    target.mImageViewProfileFrame = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_profile_frame, "field 'mImageViewProfileFrame'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarView target = this.target;
    // The target reference is cleared before the fields are, so a second unbind() throws instead
    // of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewAvatar = null;
    target.mTextViewAvatarLetter = null;
    target.mTextEditOverlay = null;
    target.mImageViewPresence = null;
    target.mImageViewProfileFrame = null;
    target.mProgressBar = null;
  }
}
