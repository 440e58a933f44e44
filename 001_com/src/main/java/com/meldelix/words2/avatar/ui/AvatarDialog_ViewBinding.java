/*
 * ButterKnife binding for AvatarDialog. It finds the layout, the avatar view and the close image
 * by id, stores them in the dialog's fields, and unbind clears them. The one-argument constructor,
 * which ButterKnife.bind(this) uses for a Dialog, searches from the window's decor view, so the
 * content view must already be set.
 */
package com.meldelix.words2.avatar.ui;
import com.meldelix.wwf3.avatar.ui.AvatarView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class AvatarDialog_ViewBinding implements Unbinder {
  private AvatarDialog target;

  @UiThread
  public AvatarDialog_ViewBinding(AvatarDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarDialog_ViewBinding(AvatarDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_avatar_dialog, "field 'mLayout'", ViewGroup.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview_avatar_dialog, "field 'mAvatarView'", AvatarView.class);
    target.mImageDismiss = Utils.findRequiredViewAsType(source, R.id.image_avatar_dialog_x, "field 'mImageDismiss'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarDialog target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mAvatarView = null;
    target.mImageDismiss = null;
  }
}
