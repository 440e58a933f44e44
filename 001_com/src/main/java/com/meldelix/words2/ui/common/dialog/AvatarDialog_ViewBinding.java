/*
 * Connects AvatarDialog's three view fields to views found under the given source view, and clears
 * them again on unbind. The constructor looks up each id with findRequiredViewAsType, which fails
 * if the view is missing or has another type. unbind nulls the fields and the stored target.
 */
package com.meldelix.words2.ui.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.wwf2.free.R;

public class AvatarDialog_ViewBinding<T extends AvatarDialog> implements Unbinder {
  protected T target;

  @UiThread
  public AvatarDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_avatar_dialog, "field 'mLayout'", ViewGroup.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview_avatar_dialog, "field 'mAvatarView'", AvatarView.class);
    target.mImageDismiss = Utils.findRequiredViewAsType(source, R.id.image_avatar_dialog_x, "field 'mImageDismiss'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayout = null;
    target.mAvatarView = null;
    target.mImageDismiss = null;

    this.target = null;
  }
}
