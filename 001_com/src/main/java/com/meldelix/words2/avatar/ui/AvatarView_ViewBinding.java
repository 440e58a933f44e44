/*
 * Binds AvatarView's child views by resource id when constructed and clears them on unbind. The
 * one-argument constructor searches the view's own hierarchy, and the two-argument one searches a
 * given source view. Every field except the level emblem is required, so a missing id or a wrong
 * view type fails at binding with a message naming the field. The emblem may be absent and is then
 * left null.
 */
package com.meldelix.words2.avatar.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class AvatarView_ViewBinding implements Unbinder {
  private AvatarView target;

  @UiThread
  public AvatarView_ViewBinding(AvatarView target) {
    this(target, target);
  }

  @UiThread
  public AvatarView_ViewBinding(AvatarView target, View source) {
    this.target = target;

    target.mImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_avatar, "field 'mImageViewAvatar'", ImageView.class);
    target.mTextViewAvatarLetter = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_normal_avatar_letter, "field 'mTextViewAvatarLetter'", TextView.class);
    target.mTextEditOverlay = Utils.findRequiredViewAsType(source, R.id.textview_common_section_edit_overlay, "field 'mTextEditOverlay'", TextView.class);
    target.mImageViewPresence = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_presence, "field 'mImageViewPresence'", ImageView.class);
    target.mImageViewProfileFrame = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_profile_frame, "field 'mImageViewProfileFrame'", ImageView.class);
    // Optional lookup: a layout without this id leaves mLevelEmblem null, so code that uses it has
    // to handle null.
    target.mLevelEmblem = Utils.findOptionalViewAsType(source, R.id.avatarview_level_emblem, "field 'mLevelEmblem'", AchievementLevelEmblem.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarView target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws instead of
    // clearing the same view twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewAvatar = null;
    target.mTextViewAvatarLetter = null;
    target.mTextEditOverlay = null;
    target.mImageViewPresence = null;
    target.mImageViewProfileFrame = null;
    target.mLevelEmblem = null;
    target.mProgressBar = null;
  }
}
